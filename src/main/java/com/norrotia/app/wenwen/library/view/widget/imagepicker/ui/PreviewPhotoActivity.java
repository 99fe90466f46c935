/*
 * Shows a pager of full-size images from the Intent's item list, loading each with Glide when its
 * page is created. The page indicator is set once after jumping to the start position and again on
 * each page change. Tapping any image or the back button closes the screen.
 */
package com.norrotia.app.wenwen.library.view.widget.imagepicker.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norrotia.app.wenwen.library.R;
import com.norrotia.app.wenwen.library.view.widget.imagepicker.NorrotiaImagePicker;
import com.norrotia.app.wenwen.library.view.widget.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * 大图预览：左右滑动查看 EXTRA_IMAGE_ITEMS 中的图片，从 SELECTED_IMAGE_POSITION 开始，顶部显示"当前/总数"。
 */
public class PreviewPhotoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagepicker_activity_preview);
        ArrayList<ImageItem> items = getIntent().getParcelableArrayListExtra(NorrotiaImagePicker.EXTRA_IMAGE_ITEMS);
        // A missing extra becomes an empty list, so the pager shows no pages and the indicator
        // stays blank.
        final ArrayList<ImageItem> images = items == null ? new ArrayList<ImageItem>() : items;
        final TextView index = (TextView) findViewById(R.id.ip_index);
        findViewById(R.id.ip_back).setOnClickListener(v -> finish());
        ViewPager pager = (ViewPager) findViewById(R.id.ip_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the ImageView itself, so an identity comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                // fitCenter scales the whole image inside the page without cropping.
                Glide.with(PreviewPhotoActivity.this).load(images.get(position).getPath()).fitCenter().into(image);
                image.setOnClickListener(v -> finish());
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages that leave the pager's kept range are removed, and a revisited page is
                // loaded again by instantiateItem.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index.setText((position + 1) + "/" + images.size());
            }
        });
        // ViewPager clamps a position outside the page range into it.
        pager.setCurrentItem(getIntent().getIntExtra(NorrotiaImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0));
        // Set explicitly because onPageSelected need not fire for the initial page, such as
        // position 0. Example: starting at position 2 of 5 images shows 3/5.
        index.setText(images.isEmpty() ? "" : (pager.getCurrentItem() + 1) + "/" + images.size());
    }
}
