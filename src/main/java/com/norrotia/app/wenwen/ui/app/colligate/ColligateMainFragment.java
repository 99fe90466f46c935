/*
 * Acts as a menu page: it inflates its layout, and each of three tappable layouts opens a
 * different screen through the router by code. Clicks reach itemClickHandler through the generated
 * view binding, which wires exactly these three ids.
 */
package com.norrotia.app.wenwen.ui.app.colligate;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.fragment.BaseFragment;

public class ColligateMainFragment extends BaseFragment{

    @OnClick({R.id.colligate_dictionary_layout, R.id.colligate_homework_layout, R.id.colligate_match_layout})
    public void itemClickHandler(View v) {
        // Only the three ids in the annotation are wired, so the switch has no default.
        switch (v.getId()) {
            case R.id.colligate_dictionary_layout:
                Routers.open(getActivityInstance(), ROUTER_CODE.EGO_WORD_SEARCH.code);
                break;
            case R.id.colligate_homework_layout:
                Routers.open(getActivityInstance(), ROUTER_CODE.APP_HOMEWORK_MAIN.code);
                break;
            case R.id.colligate_match_layout:
                Routers.open(getActivityInstance(), ROUTER_CODE.APP_MATCH_BLANK.code);
                break;
        }
    }

    @Override
    public View initViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_colligate_main, container, false);
    }

    @Override
    public void initData() {

    }
}
