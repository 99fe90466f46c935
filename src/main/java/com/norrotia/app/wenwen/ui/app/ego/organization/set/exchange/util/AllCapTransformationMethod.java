/*
 * Changes only how text is shown: ReplacementTransformationMethod swaps each character found in
 * getOriginal for the one at the same index in getReplacement, so with allCaps set 'b' (index 1)
 * shows as 'B'. With allCaps false both arrays are the same and nothing changes.
 */
package com.norrotia.app.wenwen.ui.app.ego.organization.set.exchange.util;

import android.text.method.ReplacementTransformationMethod;

/**
 * 输入框显示转换: allCaps 为 true 时小写字母显示成大写(输入的内容本身不变)
 */
public class AllCapTransformationMethod extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    private final boolean allCaps;

    public AllCapTransformationMethod(boolean allCaps) {
        this.allCaps = allCaps;
    }

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return allCaps ? UPPER : LOWER;
    }
}
