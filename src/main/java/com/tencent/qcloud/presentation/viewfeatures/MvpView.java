package com.tencent.qcloud.presentation.viewfeatures;

/**
 * MVP模式中View的基类接口
 */
public interface MvpView {
}
