/*
 * Mutable span holder whose length is end minus start. For example, start 3 and end 8 cover the
 * five characters at indexes 3 to 7.
 */
package com.norrotia.app.wenwen.data.dto.ego.word;

/**
 * 一段文字在拼接结果中的起止位置，start包含，end不包含
 */
public class StartAndEnd {

    private int start;
    private int end;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
