/*
 * Word-book progress figures with two percentage getters, each of which returns 0 rather than
 * dividing by zero.
 */
package com.norrotia.app.wenwen.data.dto.ego;

import com.norrotia.app.wenwen.base.util.LogUtil;

import java.io.Serializable;

/**
 * 功能：单词书统计数据
 */
public class BookStatisticsDTO implements Serializable {

    private static final String TAG = "BookStatisticsDTO";
    /**
     * 当前学习的课程id
     */
    public String id;

    /**
     * 当前学习的课程小节
     */
    public int curSection;

    /**
     * 当前学习课程的总小节数
     */
    public int totalSection;

    /**
     * 当前学习的单词量
     */
    public int wordNum;

    /**
     * 当前已掌握的单词量
     */
    public int memoryNum;

    /**
     * 获取当前学习进度
     *
     * @return
     */
    public float getSectionPercent() {
        // Section progress is curSection over totalSection times 100; for example, 6 of 24 gives
        // 25.0. The ints go through strings to floats, so the division is not integer division.
        return totalSection == 0 ? 0 :
                ((Float.parseFloat(curSection + "")) / (Float.parseFloat(totalSection + "")) * 100);
    }

    /**
     * 获取当前已掌握进度
     *
     * @return
     */
    public float getMemoryPercent() {
        LogUtil.e(TAG, "wordNum: " + wordNum + ", memoryNum: " + memoryNum);
        // Returns the share not yet mastered as (wordNum - memoryNum) / wordNum * 100; for
        // example, 40 words with 10 mastered gives 75.0.
        return wordNum == 0 ? 0 :
                ((Float.parseFloat((wordNum - memoryNum) + "")) / (Float.parseFloat(wordNum + "")) * 100);
    }

}
