/*
 * Shows a centered dialog with a message that touching outside cannot cancel, but by default it
 * closes itself whenever its window loses focus. The three-argument constructor can switch that
 * off.
 */
package com.norrotia.app.wenwen.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norrotia.app.wenwen.R;

public class ProcessingDialog extends Dialog {

    /**
     * 是否失去焦点就自动dismiss
     */
    private boolean isAutoDismiss = true;

    public ProcessingDialog(Context context, int theme, String strMessage) {
        super(context, theme);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_processing_layout, null);
        this.setContentView(layout);
        this.getWindow().getAttributes().gravity = Gravity.CENTER;
        TextView tvMsg = layout.findViewById(R.id.tv_loadingmsg);
        // The message is shown only if the layout provides tv_loadingmsg.
        if (tvMsg != null) {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(strMessage);
        }
        // Outside touches do nothing here; with isAutoDismiss on, losing focus still closes the
        // dialog.
        this.setCanceledOnTouchOutside(false);
    }

    public ProcessingDialog(Context context, String strMessage) {
        this(context, R.style.CustomProgressDialog, strMessage);
    }

    public ProcessingDialog(Context context, String strMessage, boolean isAutoDismiss) {
        this(context, R.style.CustomProgressDialog, strMessage);

        // Assigned after the delegated constructor, which leaves the default of true in place.
        this.isAutoDismiss = isAutoDismiss;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (!hasFocus && isAutoDismiss) {
            this.dismiss();
        }
    }

}
