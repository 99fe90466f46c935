/*
 * A custom on-screen letter keyboard. It inflates a four-row key layout into itself, collects each
 * row's Button children and routes their clicks to a listener supplied by the host. Keys have no
 * click handling until setOnImeItemOnClickListener is first called, which gathers the buttons and
 * registers this view as their OnClickListener. In onClick, untagged buttons are reported as
 * characters. Buttons tagged UPPERCASE, BLANK_SPACE or BACK_SPACE toggle letter case, report a
 * space or report a delete. The case toggle rewrites the text of the first three rows and flips
 * isLowerCase, which both the rewrite and the toggle label read.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.wiget;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class IMEKeyBoard extends FrameLayout implements View.OnClickListener {
    private static final String TAG = "IMEKeyBoard";

    protected LayoutInflater mInflater;
    private RelativeLayout mRootView;

    LinearLayout mImeChar1, mImeChar2, mImeChar3, mImeChar4;

    /**
     * Buttons of each row, filled once by findImeItems. They stay empty until a listener is first
     * set, and an empty first list is what marks the collection as not yet done.
     */
    private List<Button> mImeChar1List = new ArrayList<Button>();
    private List<Button> mImeChar2List = new ArrayList<Button>();
    private List<Button> mImeChar3List = new ArrayList<Button>();
    private List<Button> mImeChar4List = new ArrayList<Button>();
    private Button mLowerCaseBtn;//大小写转换


    /**
     * True while the letter keys show lowercase. lowerCaseChar reads it to choose the conversion
     * and then flips it, and the toggle label is set from the new value.
     */
    private boolean isLowerCase = true;
    private onImeItemOnClickListener mOnImeItemOnClickListener;

    public interface onImeItemOnClickListener {
        void onImeItemClick(Button mString);

        void omImeDeleteClick(Button mDeleteButton);

        void omImeBlankClick(Button mBlankButton);
    }

    public IMEKeyBoard(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public IMEKeyBoard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IMEKeyBoard(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public IMEKeyBoard(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mInflater = LayoutInflater.from(context);
        // With a null parent the layout_ attributes of the XML root are dropped, so addView gives
        // the root default FrameLayout params.
        mRootView = (RelativeLayout) mInflater.inflate(R.layout.include_guanqia3_ime, null);
        addView(mRootView);
        mImeChar1 = (LinearLayout) mRootView.findViewById(R.id.m_ime_char1);
        mImeChar2 = (LinearLayout) mRootView.findViewById(R.id.m_ime_char2);
        mImeChar3 = (LinearLayout) mRootView.findViewById(R.id.m_ime_char3);
        mImeChar4 = (LinearLayout) mRootView.findViewById(R.id.m_ime_char4);
        // The case key is found by its tag in the fourth row, so one button there must carry the
        // tag UPPERCASE; otherwise the label update in onClick fails on null.
        mLowerCaseBtn = (Button) mImeChar4.findViewWithTag("UPPERCASE");
    }

    /**
     * Only direct children that are Buttons are collected, in child order, and other views in a
     * row are skipped. Calling it again would append the same buttons a second time, which
     * setOnImeItemOnClickListener avoids.
     */
    private void findImeItems() {
        Button mChildBtn;
        View mChild;
        int mChildCount = mImeChar1.getChildCount();
        for (int i = 0; i < mChildCount; i++) {
            mChild = mImeChar1.getChildAt(i);
            if (mChild instanceof Button) {
                mChildBtn = (Button) mChild;
                mImeChar1List.add(mChildBtn);
            }
        }

        mChildCount = mImeChar2.getChildCount();
        for (int i = 0; i < mChildCount; i++) {
            mChild = mImeChar2.getChildAt(i);
            if (mChild instanceof Button) {
                mChildBtn = (Button) mChild;
                mImeChar2List.add(mChildBtn);
            }
        }

        mChildCount = mImeChar3.getChildCount();
        for (int i = 0; i < mChildCount; i++) {
            mChild = mImeChar3.getChildAt(i);
            if (mChild instanceof Button) {
                mChildBtn = (Button) mChild;
                mImeChar3List.add(mChildBtn);
            }
        }

        mChildCount = mImeChar4.getChildCount();
        for (int i = 0; i < mChildCount; i++) {
            mChild = mImeChar4.getChildAt(i);
            if (mChild instanceof Button) {
                mChildBtn = (Button) mChild;
                mImeChar4List.add(mChildBtn);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // With no listener set the click is only logged, so even the case toggle does nothing.
        if (mOnImeItemOnClickListener == null) {
            LogUtil.e(TAG, view);
            return;
        }

        if (view instanceof Button) {
            Button mChildBtn = (Button) view;
            if (mChildBtn.getTag() != null) {
                // The tag is cast to String, so any tag set on a key must be a String. Tags other
                // than the three handled here make the key do nothing.
                String mTag = (String) mChildBtn.getTag();
                switch (mTag) {
                    //大小写转换
                    case "UPPERCASE":
                        lowerCaseChar();
                        // Runs after lowerCaseChar has flipped the flag. Starting lowercase, one
                        // press uppercases the letters, sets isLowerCase false and sets the label
                        // to 小写; a second press reverses both.
                        mLowerCaseBtn.setText(isLowerCase ? "大写" : "小写");
                        break;
                    //空格键
                    case "BLANK_SPACE":
                        mOnImeItemOnClickListener.omImeBlankClick(mChildBtn);
                        break;
                    //删除按钮
                    case "BACK_SPACE":
                        mOnImeItemOnClickListener.omImeDeleteClick(mChildBtn);
                        break;

                    default:
                        break;
                }
            } else {
                mOnImeItemOnClickListener.onImeItemClick(mChildBtn);
            }
        }
    }

    /**
     * Only rows one to three are converted. The fourth row, which holds the case key, keeps its
     * text.
     */
    private void lowerCaseChar() {
        for (Button mButton : mImeChar1List) {
            mButton.setText(isLowerCase ? StringUtils.upperCase(mButton.getText().toString()) : StringUtils.lowerCase(mButton.getText().toString()));
        }

        for (Button mButton : mImeChar2List) {
            mButton.setText(isLowerCase ? StringUtils.upperCase(mButton.getText().toString()) : StringUtils.lowerCase(mButton.getText().toString()));
        }

        for (Button mButton : mImeChar3List) {
            mButton.setText(isLowerCase ? StringUtils.upperCase(mButton.getText().toString()) : StringUtils.lowerCase(mButton.getText().toString()));
        }

        isLowerCase = !isLowerCase;
    }

    public void setOnImeItemOnClickListener(IMEKeyBoard.onImeItemOnClickListener mOnImeItemOnClickListener) {
        this.mOnImeItemOnClickListener = mOnImeItemOnClickListener;

        // An empty first-row list marks the first call. Later calls only swap the listener, so
        // buttons are not collected or wired twice.
        if (CollectionUtils.isEmpty(mImeChar1List)) {
            findImeItems();
            performImeClick();
        }
    }

    /**
     * Every collected button, including the tagged ones in row four, gets this view as its click
     * handler.
     */
    private void performImeClick() {
        for (Button mButton : mImeChar1List) {
            mButton.setOnClickListener(this);
        }

        for (Button mButton : mImeChar2List) {
            mButton.setOnClickListener(this);
        }

        for (Button mButton : mImeChar3List) {
            mButton.setOnClickListener(this);
        }

        for (Button mButton : mImeChar4List) {
            mButton.setOnClickListener(this);
        }
    }

}
