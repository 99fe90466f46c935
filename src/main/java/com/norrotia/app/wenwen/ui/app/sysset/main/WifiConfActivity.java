/*
 * Shows a Wi-Fi screen with two buttons. One asks WifiManager to enable Wi-Fi; the other fills
 * mWifiInfos with the current connection's details and the last scan results, which a RecyclerView
 * renders as one text row per string. initView sets up the manager, the adapter over that shared
 * list, and both click handlers. getWifiInfo rebuilds the list and then notifies the adapter.
 */
package com.norrotia.app.wenwen.ui.app.sysset.main;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseSimpleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * WiFi设置: 打开WiFi, 查看当前连接和附近的WiFi
 */
public class WifiConfActivity extends BaseSimpleActivity {

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.open_wifi)
    Button mOpenWifiButton;
    @BindView(R.id.get_wifi_info)
    Button mGetWifiInfoButton;
    @BindView(R.id.wifi_info_detail)
    RecyclerView mWifiInfoRecyclerView;

    /**
     * Set in initView; both click handlers use it, so they work only after initView has run.
     */
    private WifiManager mWifiManager;
    /**
     * Shared with the adapter, which reads it directly, so any change must be followed by
     * notifyDataSetChanged.
     */
    private List<String> mWifiInfos = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_sysset_wifi_conf;
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());
        // Fetched from the application context, so the system service is not tied to this
        // activity.
        mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mWifiInfoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mWifiInfoRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps a
                // platform one-line list item; that item's text1 view receives each string.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(mWifiInfos.get(position));
            }

            @Override
            public int getItemCount() {
                return mWifiInfos.size();
            }
        });
        mOpenWifiButton.setOnClickListener(v -> {
            mWifiManager.setWifiEnabled(true);
            showMsg("WiFi已打开");
        });
        mGetWifiInfoButton.setOnClickListener(v -> getWifiInfo());
    }

    /**
     * 当前连接的WiFi信息在前, 扫描到的WiFi在后
     */
    private void getWifiInfo() {
        // Clearing first keeps repeated taps from stacking old rows. When Wi-Fi is off the list
        // stays empty, so the refresh below blanks the display.
        mWifiInfos.clear();
        if (!mWifiManager.isWifiEnabled()) {
            showMsg("WiFi未打开");
        } else {
            WifiInfo mWifiInfo = mWifiManager.getConnectionInfo();
            mWifiInfos.add("SSID: " + mWifiInfo.getSSID());
            mWifiInfos.add("BSSID: " + mWifiInfo.getBSSID());
            // formatIpAddress turns the int address into dotted form; an address of 0 prints as
            // 0.0.0.0.
            mWifiInfos.add("IP: " + Formatter.formatIpAddress(mWifiInfo.getIpAddress()));
            mWifiInfos.add("速度: " + mWifiInfo.getLinkSpeed() + "Mbps");
            mWifiInfos.add("信号: " + mWifiInfo.getRssi() + "dBm");
            // Lists whatever results the system already holds, since no scan is started here. With
            // the five connection rows above, three scan results give eight rows in all.
            for (ScanResult mScanResult : mWifiManager.getScanResults()) {
                mWifiInfos.add(mScanResult.SSID + "  " + mScanResult.level + "dBm");
            }
        }
        // Runs on both branches so the view always matches the list just rebuilt.
        mWifiInfoRecyclerView.getAdapter().notifyDataSetChanged();
    }
}
