/*
 * Connects MatchActivity's two view fields to the views in its layout and clears them again on
 * unbind, keeping the activity reference only between those two steps.
 */
package com.norrotia.app.wenwen.ui.app.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class MatchActivity_ViewBinding<T extends MatchActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MatchActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted field name only
        // appears in that error message.
        target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", FrameLayout.class);
        target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.main_bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // A second unbind fails here rather than silently clearing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mainContainer = null;
        target.bottomNavigationView = null;

        // Dropping the reference lets the activity be collected and marks this binding as used.
        this.target = null;
    }
}
