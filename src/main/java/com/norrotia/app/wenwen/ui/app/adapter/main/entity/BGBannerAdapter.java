/*
 * Drives a BGABanner by loading each string model as an image and routing taps to the click
 * handler of the matching entry.
 */
package com.norrotia.app.wenwen.ui.app.adapter.main.entity;

import android.content.Context;
import android.widget.ImageView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.util.image.imageloader.ImageLoaderUtil;
import com.norrotia.app.wenwen.library.view.widget.bgabanner.BGABanner;
import com.norrotia.app.wenwen.ui.app.adapter.main.adapter.SectionConst;

import java.util.List;

public class BGBannerAdapter implements BGABanner.Delegate<ImageView, String>, BGABanner.Adapter<ImageView, String> {
    private Context mContext;
    private List<BannerEntity> bannerEntities;

    public BGBannerAdapter(List<BannerEntity> bannerEntities, Context context) {
        this.bannerEntities = bannerEntities;
        this.mContext = context;
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // Uses the banner placeholder resource as the image while the model is loading.
        ImageLoaderUtil.getInstance().loadImage(model, R.mipmap.img_placeholder_banner_default, itemView);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
        // Looks up the tapped entry by its position in bannerEntities, so that list must match the
        // banner models in count and order.
        SectionConst.handleClickEvent(mContext, bannerEntities.get(position).actionBean);
    }
}
