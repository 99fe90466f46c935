/*
 * Connects PackageFragment's annotated fields and handlers to the views of its inflated layout,
 * and later disconnects them. The constructor looks up each view by id, assigns it to the
 * fragment's field, and attaches listeners that forward editor actions, text changes and clicks to
 * onSearchKeyClick, onSearchTextChange and onViewClicked. It keeps its own view and watcher
 * references so that unbind can remove exactly those listeners after clearing the fields. unbind
 * works once per binding.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting.all.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.statebutton.StateButton;

public class PackageFragment_ViewBinding<T extends PackageFragment> implements Unbinder {
    /**
     * The fragment being bound; it is set to null by unbind, which is how a second unbind is
     * detected.
     */
    protected T target;

    /**
     * Kept here so unbind can still reach the views after it has nulled the fragment's fields.
     */
    private View orgCodeTextView;
    private TextWatcher orgCodeTextWatcher;
    private View searchBtnView;

    @UiThread
    public PackageFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView fails when the id is missing from the layout; the message lists every
        // member that needs this view.
        View orgCodeTextView = Utils.findRequiredView(source, R.id.m_org_code_text, "field 'mOrgCodeText', method 'onSearchKeyClick', and method 'onSearchTextChange'");
        target.mOrgCodeText = Utils.castView(orgCodeTextView, R.id.m_org_code_text, "field 'mOrgCodeText'", EditText.class);

        this.orgCodeTextView = orgCodeTextView;

        ((TextView) orgCodeTextView).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                return target.onSearchKeyClick(p0, p1, p2);
            }
        });
        // Only onTextChanged is forwarded; the other two callbacks are required by TextWatcher and
        // left empty.
        orgCodeTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onSearchTextChange(p0, p1, p2, p3);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) orgCodeTextView).addTextChangedListener(orgCodeTextWatcher);

        View searchBtnView = Utils.findRequiredView(source, R.id.m_search_btn, "field 'mSearchBtn' and method 'onViewClicked'");
        target.mSearchBtn = Utils.castView(searchBtnView, R.id.m_search_btn, "field 'mSearchBtn'", StateButton.class);

        this.searchBtnView = searchBtnView;
        // DebouncingOnClickListener ignores clicks that follow too soon after an earlier one, so a
        // quick double tap on search starts one refresh.
        searchBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // These three views get no listeners, so they are only looked up and cast.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mNoContentTitle = Utils.findRequiredViewAsType(source, R.id.m_no_content_title, "field 'mNoContentTitle'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        final T target = this.target;
        // A second unbind is rejected, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Fields are cleared first; removing the listeners below uses the saved view references,
        // not these fields.
        target.mOrgCodeText = null;
        target.mSearchBtn = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mNoContentTitle = null;

        ((TextView) orgCodeTextView).setOnEditorActionListener(null);
        ((TextView) orgCodeTextView).removeTextChangedListener(orgCodeTextWatcher);
        orgCodeTextWatcher = null;
        orgCodeTextView = null;

        // Removing the click listener stops the view from holding the fragment through the
        // anonymous listener.
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;


        this.target = null;
    }
}
