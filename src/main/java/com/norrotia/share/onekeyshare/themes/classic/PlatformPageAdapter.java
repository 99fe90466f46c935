/*
 * Grid adapter over the platform list: item and id lookups go by position, and getView builds a
 * vertical cell whose icon and label are chosen by the platform's name. numColumns is fixed by the
 * subclass and read by PlatformPage for the GridView.
 */
package com.norrotia.share.onekeyshare.themes.classic;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.norrotia.share.R;
import com.norrotia.share.ShareSDKConstant;

import java.util.ArrayList;

/**
 * 平台列表的适配器：每格为平台图标和名称，横竖屏子类决定每行的格数
 */
public abstract class PlatformPageAdapter extends BaseAdapter {
    private final PlatformPage page;
    private final ArrayList<Object> platformList;
    private final int numColumns;

    protected PlatformPageAdapter(PlatformPage page, ArrayList<Object> platformList, int numColumns) {
        this.page = page;
        this.platformList = platformList;
        this.numColumns = numColumns;
    }

    int getNumColumns() {
        return numColumns;
    }

    @Override
    public int getCount() {
        return platformList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returned as Object; PlatformPage casts it back to Platform before sharing.
        return platformList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Items must be Platform instances, as PlatformPage adds them.
        Platform platform = (Platform) platformList.get(position);
        // A new cell is built on each call, so convertView plays no part.
        LinearLayout cell = new LinearLayout(page.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(page.getContext());
        TextView label = new TextView(page.getContext());
        label.setGravity(Gravity.CENTER);
        // Case labels must be compile-time constants, so the ShareSDKConstant values are constant
        // strings.
        switch (platform.getName()) {
            case ShareSDKConstant.SHARE_WECHAT:
                icon.setImageResource(R.drawable.ssdk_oks_classic_wechat);
                label.setText("微信好友");
                break;
            case ShareSDKConstant.SHARE_WECHATMOMENTS:
                icon.setImageResource(R.drawable.ssdk_oks_classic_wechatmoments);
                label.setText("朋友圈");
                break;
            case ShareSDKConstant.SHARE_QQ:
                icon.setImageResource(R.drawable.ssdk_oks_classic_qq);
                label.setText("QQ");
                break;
            case ShareSDKConstant.SHARE_QZONE:
                icon.setImageResource(R.drawable.ssdk_oks_classic_qzone);
                label.setText("空间");
                break;
            // Unknown names get no icon and show the raw name as the label.
            default:
                label.setText(platform.getName());
                break;
        }
        cell.addView(icon);
        cell.addView(label);
        return cell;
    }
}
