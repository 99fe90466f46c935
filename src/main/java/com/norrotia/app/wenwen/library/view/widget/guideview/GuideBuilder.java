/*
 * Collects overlay settings through chained setters, each returning this, and hands itself to the
 * Guide that createGuide makes. Fields are package-private so Guide reads them directly. Because
 * the Guide keeps this object, setters called after createGuide still affect later layout, drawing
 * and touch handling.
 */
package com.norrotia.app.wenwen.library.view.widget.guideview;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导层的配置：遮罩透明度、高亮目标及其圆角/留白、点击行为和提示内容，createGuide 生成 {@link Guide}。
 */
public class GuideBuilder {

    /**
     * onShown fires after the mask is attached; onDismiss fires after it is removed.
     */
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    /**
     * Default opacity is 150 out of 255.
     */
    int mAlpha = 150;
    /**
     * Looked up with findViewById when show runs; if no view has this id, show does nothing.
     */
    int mTargetViewId;
    float mCorner;
    float mPadding;
    boolean mOverlayTarget;
    /**
     * On by default, so any tap closes the guide.
     */
    boolean mAutoDismiss = true;
    boolean mOutsideTouchable;
    OnVisibilityChangedListener mListener;
    /**
     * Hints become children in the order they are added, so later ones draw on top.
     */
    final List<Component> mComponents = new ArrayList<>();

    /**
     * @param alpha 遮罩不透明度 0-255
     */
    public GuideBuilder setAlpha(int alpha) {
        mAlpha = alpha;
        return this;
    }

    public GuideBuilder setTargetViewId(int id) {
        mTargetViewId = id;
        return this;
    }

    public GuideBuilder setHighTargetCorner(float corner) {
        mCorner = corner;
        return this;
    }

    public GuideBuilder setHighTargetPadding(float padding) {
        mPadding = padding;
        return this;
    }

    /**
     * @param overlayTarget true 时目标也被遮罩盖住（不挖出高亮区域）
     */
    public GuideBuilder setOverlayTarget(boolean overlayTarget) {
        mOverlayTarget = overlayTarget;
        return this;
    }

    /**
     * @param autoDismiss true 时点击任意处关闭；false 时只有点击高亮区域才关闭
     */
    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        mAutoDismiss = autoDismiss;
        return this;
    }

    /**
     * @param touchable true 时高亮区域以外的触摸透传给下面的界面
     */
    public GuideBuilder setOutsideTouchable(boolean touchable) {
        mOutsideTouchable = touchable;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        mListener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        mComponents.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }
}
