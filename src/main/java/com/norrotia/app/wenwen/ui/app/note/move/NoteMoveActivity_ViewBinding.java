/*
 * Attaches the activity's four views, found by id in the source view, to its fields when the
 * binding is constructed. A view that is missing or of the wrong type makes the constructor throw.
 * unbind sets those fields and the stored target to null, so a second call throws
 * IllegalStateException.
 */
package com.norrotia.app.wenwen.ui.app.note.move;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class NoteMoveActivity_ViewBinding<T extends NoteMoveActivity> implements Unbinder {
    protected T target;

    @UiThread
    public NoteMoveActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_note_recycle_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mtools = Utils.findRequiredViewAsType(source, R.id.item_tool, "field 'mtools'", RadioGroup.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is cleared only after the first successful unbind, and this check turns a
        // repeated call into an explicit error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.mToolbarTitle = null;
        target.mRecyclerView = null;
        target.mtools = null;

        this.target = null;
    }
}
