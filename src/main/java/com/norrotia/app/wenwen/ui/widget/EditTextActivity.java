/*
 * Single-field text entry screen configured through intent extras: line count, maximum length,
 * title, hint, initial text and an optional confirmation dialog. The commit menu item trims the
 * input and shows a message if the result is empty. Otherwise it returns the text as RESULT_OK
 * under CONTENT_VALUE, and also posts it on mRxManager when the caller supplied a key. When
 * ALERT_DIALOG is true, that result is sent only after the user confirms the dialog.
 */
package com.norrotia.app.wenwen.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.norrotia.app.wenwen.PARCELABLE_KEY;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseSimpleActivity;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.dialog.AlertDialogUtil;
import com.norrotia.app.wenwen.library.util.dialog.OnAlertDialogClickListener;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

public class EditTextActivity extends BaseSimpleActivity {

  public static final String LINES = "LINES";
  public static final String MAX_LENGTH = "MAX_LENGTH";
  public static final String TITLE = "TITLE";
  public static final String HINT = "HINT";
  public static final String CONTENT_VALUE = "CONTENT_VALUE";
  public static final String ALERT_DIALOG = "ALERT_DIALOG";
  public static final String ALERT_TITLE = "ALERT_TITLE";
  public static final String ALERT_MSG = "ALERT_MSG";
  public static final String INPUT_TYPE = "INPUT_TYPE";
  /**
   * Filled from the EDIT_TEXT_FILL_DONE extra; an empty value means the text is returned only
   * through the activity result.
   */
  private String OBSERVABLE_CODE_KEY = "";
  private Boolean mAlertDialog = false;
  private String mAlertTitle;
  private String mAlertMsg;
  private String title;
  @BindView(R.id.m_edit_text)
  public EditText mEditText;
  @BindView(R.id.m_toolbar)
  Toolbar mToolbar;
  @BindView(R.id.m_toolbar_title)
  TextView mToolbarTitle;

  @Override
  public int getLayoutId() {
    return R.layout.activity_edit_text;
  }

  @Override
  public void initView() {
    Intent intent = getIntent();
    Bundle bundle = intent.getExtras();
    // With neither extra set, the field is one line tall and capped at 50 characters.
    int lines = bundle.getInt(LINES, 1);
    int maxLength = bundle.getInt(MAX_LENGTH, 50);
    title = bundle.getString(TITLE, "");
    // The current field values are used as defaults, so absent keys leave the dialog off and its
    // title and message null.
    mAlertDialog = bundle.getBoolean(ALERT_DIALOG, mAlertDialog);
    mAlertTitle = bundle.getString(ALERT_TITLE, mAlertTitle);
    mAlertMsg = bundle.getString(ALERT_MSG, mAlertMsg);
    OBSERVABLE_CODE_KEY = bundle.getString(PARCELABLE_KEY.EDIT_TEXT_FILL_DONE.code, "");
    // A blank or missing hint falls back to a prompt built from the title; for example, title
    // "Name" gives "请输入Name".
    String hint = StringUtils.isBlank(bundle.getString(HINT, "")) ? "请输入"+title : bundle.getString(HINT);
    String textValue = bundle.getString(CONTENT_VALUE, "");
    setSupportActionBar(mToolbar);
    mToolbar.setNavigationOnClickListener(view -> finish());
    mToolbar.setTitle("");
    mToolbarTitle.setText(title);
    // Setting both the exact and the maximum line count fixes the field's height at that many
    // lines.
    mEditText.setLines(lines);
    mEditText.setMaxLines(lines);
    mEditText.setText(textValue);
    // The filter is installed after setText, so it limits later edits but does not shorten the
    // initial text.
    mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    mEditText.setHint(hint);
    mEditText.setFocusable(true);
    imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    // toggleSoftInput flips the keyboard's current state rather than forcing it open.
    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    // Enter key-down events are consumed so Enter does not insert a newline; every other key and
    // action is passed through.
    mEditText.setOnKeyListener((view, keyCode, event) -> {
      boolean flag = false;
      switch (event.getAction()) {
        case KeyEvent.ACTION_DOWN:
          if (keyCode == KeyEvent.KEYCODE_ENTER) {
            flag = true;
            return flag;
          }
          break;
      }
      return flag;
    });
  }

  /**
   * Set in initView and used on commit to hide the keyboard before the result is returned.
   */
  InputMethodManager imm;

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_commit, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.m_commit_btn:
        if (imm != null) {
          imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
        // Trimming makes whitespace-only input count as empty; for example, "  " becomes "" and
        // shows the title followed by "不能为空".
        String textValue = StringUtils.trim(mEditText.getText().toString());
        if (StringUtils.isEmpty(textValue)) {
          showMsg(title+"不能为空", AppMsg.STYLE_CONFIRM);
        } else {
          Intent intent = new Intent();
          Bundle bundle = new Bundle();
          bundle.putCharSequence(CONTENT_VALUE, textValue);
          intent.putExtras(bundle);
          // Without the dialog, the result is set, optionally posted and the screen finished in a
          // single step.
          if (!mAlertDialog) {
            this.setResult(Activity.RESULT_OK, intent);
            if (!StringUtils.isEmpty(OBSERVABLE_CODE_KEY)) {
              mRxManager.post(OBSERVABLE_CODE_KEY, textValue);
            }
            finish();
          } else {
            // Confirming repeats the same set, post and finish steps; cancelling only dismisses
            // the dialog and leaves the screen open for further edits.
            AlertDialogUtil.showAlertDialog(this, mAlertTitle, mAlertMsg, "确定", "取消",
                new OnAlertDialogClickListener() {
                  @Override
                  public void onDismiss(AlertDialog mCompatDialog) {
                  }

                  @Override
                  public void onCommit(AlertDialog mCompatDialog) {
                    mCompatDialog.dismiss();
                    EditTextActivity.this.setResult(Activity.RESULT_OK, intent);
                    if (!StringUtils.isEmpty(OBSERVABLE_CODE_KEY)) {
                      mRxManager.post(OBSERVABLE_CODE_KEY, textValue);
                    }
                    EditTextActivity.this.finish();
                  }

                  @Override
                  public void onCancel(AlertDialog mCompatDialog) {
                    mCompatDialog.dismiss();
                  }
                });
          }
        }
        break;
      default:
        break;
    }
    return true;
  }
}
