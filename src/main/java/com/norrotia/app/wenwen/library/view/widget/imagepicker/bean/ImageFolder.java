/*
 * Groups ImageItems under a display name and directory path; images starts empty and the loader
 * fills it.
 */
package com.norrotia.app.wenwen.library.view.widget.imagepicker.bean;

import java.util.ArrayList;

/**
 * 一个图片文件夹（位置 0 为"全部图片"）及其中的图片。
 */
public class ImageFolder {

    public String name;
    public String path;
    public ArrayList<ImageItem> images = new ArrayList<>();

    public ImageFolder(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
