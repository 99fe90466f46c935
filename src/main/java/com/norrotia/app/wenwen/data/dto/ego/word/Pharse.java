/*
 * Mutable holder of three StartAndEnd values, stat, content and source, each with a plain getter
 * and setter. All three start null, and the class does not implement Serializable.
 */
package com.norrotia.app.wenwen.data.dto.ego.word;

public class Pharse {

    private StartAndEnd stat;
    private StartAndEnd content;
    private StartAndEnd source;

    public StartAndEnd getStat() {
        return stat;
    }

    public void setStat(StartAndEnd stat) {
        this.stat = stat;
    }

    public StartAndEnd getContent() {
        return content;
    }

    public void setContent(StartAndEnd content) {
        this.content = content;
    }

    public StartAndEnd getSource() {
        return source;
    }

    public void setSource(StartAndEnd source) {
        this.source = source;
    }
}
