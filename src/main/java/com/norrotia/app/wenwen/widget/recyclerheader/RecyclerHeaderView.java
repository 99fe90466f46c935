/*
 * Draws a section header card that shows either a title row or a background image, colours its
 * root from a string in the header data, and forwards clicks to SectionConst.handleClickEvent with
 * the header's action. Each constructor calls init, which inflates the card and finds its child
 * views. setmHeaderBean then binds one HeaderBean and can be called again for another, since it
 * resets visibilities and image alignment rules on each call. It rewrites a "0x"-prefixed colour
 * inside the bean itself, so the caller's bean is changed.
 */
package com.norrotia.app.wenwen.widget.recyclerheader;

import android.content.Context;
import android.graphics.Color;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.data.entity.main.HeaderBean;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.smartimageview.SmartImageView;
import com.norrotia.app.wenwen.ui.app.adapter.main.adapter.SectionConst;

public class RecyclerHeaderView extends FrameLayout {
    protected LayoutInflater mInflater;
    protected CardView mRootLayoutView;
    private TextView mTitleView;
    private ImageView mMoreIconView;
    private SmartImageView mBgImgView;
    protected PercentRelativeLayout mRootLayout;
    protected PercentRelativeLayout mTitleLayoutView;


    public RecyclerHeaderView(Context context) {
        super(context);
        init(context, null);
    }

    public RecyclerHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RecyclerHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        //获取LayoutInflater对象
        mInflater = LayoutInflater.from(context);
        // Inflated without a parent, so the card's own layout_ attributes from the XML are not
        // applied.
        mRootLayoutView = (CardView) mInflater.inflate(R.layout.section_recyclerview_header_view, null);
        addView(mRootLayoutView);

        mTitleView = (TextView) findViewById(R.id.m_title);
        mMoreIconView = (ImageView) findViewById(R.id.m_more_icon);
        mBgImgView = (SmartImageView) findViewById(R.id.m_img_bg);
        mRootLayout = (PercentRelativeLayout) findViewById(R.id.m_root_layout);
        mTitleLayoutView = (PercentRelativeLayout) findViewById(R.id.m_title_layout);

    }

    public void setmHeaderBean(final HeaderBean mHeaderBean) {
        // A colour such as "0xFF3366" becomes "#FF3366" for Color.parseColor, which throws
        // IllegalArgumentException on text it cannot parse; a value with neither prefix leaves the
        // background as it was.
        if (StringUtils.startsWith(mHeaderBean.backgroundColor, "0x")) {

            mHeaderBean.backgroundColor = "#" + mHeaderBean.backgroundColor.substring(2);
            mRootLayout.setBackgroundColor(Color.parseColor(mHeaderBean.backgroundColor));

        } else if (StringUtils.startsWith(mHeaderBean.backgroundColor, "#")) {
            mRootLayout.setBackgroundColor(Color.parseColor(mHeaderBean.backgroundColor));
        }

        mMoreIconView.setVisibility(mHeaderBean.hasMore ? View.VISIBLE : View.GONE);

        // The literal text "null" is treated like a missing image, so both cases show the title
        // row.
        if (StringUtils.isEmpty(mHeaderBean.image) || StringUtils.equals("null", mHeaderBean.image)) {
            mBgImgView.setVisibility(View.GONE);
            mTitleLayoutView.setVisibility(View.VISIBLE);
            mTitleView.setText(mHeaderBean.title);
            // Without a more link the root listener is cleared, so a rebound card doesn't keep a
            // previous header's action.
            if (mHeaderBean.hasMore) {
                mRootLayoutView.setOnClickListener(v -> {
                    SectionConst.handleClickEvent(getContext(), mHeaderBean.action);
                });
            } else {
                mRootLayoutView.setOnClickListener(null);
            }

        } else {
            mBgImgView.setVisibility(View.VISIBLE);
            mBgImgView.setImageUrl(mHeaderBean.image);
            mTitleLayoutView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBgImgView.getLayoutParams();
            // Passing 0 as the subject removes a rule, so alignment left over from an earlier
            // binding is dropped before one new rule is added; if imagePosition matches none of
            // the three codes, no alignment rule remains.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            if (StringUtils.equals(mHeaderBean.imagePosition, SectionConst.HEADER_IMG_POSITION.CENTER.code)) {
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            } else if (StringUtils.equals(mHeaderBean.imagePosition, SectionConst.HEADER_IMG_POSITION.LEFT.code)) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            } else if (StringUtils.equals(mHeaderBean.imagePosition, SectionConst.HEADER_IMG_POSITION.RIGHT.code)) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            // Setting the params again makes the view apply the changed rules.
            mBgImgView.setLayoutParams(layoutParams);
            // In image mode the image carries the click, with no check of hasMore.
            mBgImgView.setOnClickListener(v -> {
                SectionConst.handleClickEvent(getContext(), mHeaderBean.action);
            });
        }
    }


}
