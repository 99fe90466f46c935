package com.norrotia.app.wenwen.base.activity;

import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

/**
 * 页面基础视图接口
 */
public interface BaseView {

    /**
     * 隐藏加载
     */
    void hideLoadingLayout();

    /**
     * 显示错误
     */
    void showErrorLayout();

    /**
     * 显示消息
     */
    void showMsg(String msg);

    /**
     * 显示消息
     */
    void showMsg(String msg, AppMsg.Style style);

    /**
     * 结束页面
     */
    void finishActivity();

    /**
     * 跳转到登录页面并finish当前页面
     */
    void gotoLoginActivity();

    /**
     * 跳转到登录页面不finish当前页面
     */
    void gotoLoginActivity2();

    /**
     * 跳转到主页并finish当前页面
     */
    void gotoMainIndexActivity();
}
