/*
 * Plain holder for an extra share icon: a bitmap, its label text and a click listener, all public.
 */
package com.norrotia.share.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 自定义的Logo图标
 */
public class CustomerLogo {	   
    public Bitmap logo;
    public String label;
    public View.OnClickListener listener;
}
