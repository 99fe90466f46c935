package com.norrotia.app.wenwen.library.view.widget.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * 引导层上的提示内容，摆放在高亮目标的旁边。
 * <p>
 * getAnchor：提示放在目标的哪一侧，1 左、2 上、3 右、4 下。
 * getFitPosition：沿该侧的对齐方式，16 与目标起始边对齐、32 与目标末尾边对齐、48 居中。
 * getXOffset / getYOffset：在此基础上再平移的 dp 数。
 */
public interface Component {

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
