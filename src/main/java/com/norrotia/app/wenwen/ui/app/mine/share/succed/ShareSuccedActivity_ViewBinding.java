/*
 * Connects the share-success activity's three view fields to its layout. The constructor looks up
 * each view by id in the source view and assigns it to the target. unbind nulls those fields and
 * the stored target, so it can run only once.
 */
package com.norrotia.app.wenwen.ui.app.mine.share.succed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

@SuppressWarnings("all")
public class ShareSuccedActivity_ViewBinding<T extends ShareSuccedActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ShareSuccedActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted string names the field in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mValue = Utils.findRequiredViewAsType(source, R.id.m_value, "field 'mValue'", TextView.class);
        target.mValueType = Utils.findRequiredViewAsType(source, R.id.m_value_type, "field 'mValueType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is cleared at the end of unbind, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.mValue = null;
        target.mValueType = null;

        this.target = null;
    }
}
