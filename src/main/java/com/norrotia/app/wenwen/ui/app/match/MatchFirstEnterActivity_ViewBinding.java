/*
 * Connects MatchFirstEnterActivity's name and level text fields to their layout views, and on
 * unbind clears them along with the held activity reference.
 */
package com.norrotia.app.wenwen.ui.app.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class MatchFirstEnterActivity_ViewBinding<T extends MatchFirstEnterActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MatchFirstEnterActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the view is absent or is not a TextView.
        target.matchNme = Utils.findRequiredViewAsType(source, R.id.match_first_enter_match_name_text, "field 'matchNme'", TextView.class);
        target.matchLevelName = Utils.findRequiredViewAsType(source, R.id.match_first_enter_match_level_text, "field 'matchLevelName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // A binding can be cleared once; calling unbind again throws.
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.matchNme = null;
        target.matchLevelName = null;

        // Releasing the target keeps the activity from being held after unbinding.
        this.target = null;
    }
}
