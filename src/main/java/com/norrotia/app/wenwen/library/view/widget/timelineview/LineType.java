/*
 * Plain int constants from 0 to 3 that tag where a line sits in a timeline; the class holds no
 * state.
 */
package com.norrotia.app.wenwen.library.view.widget.timelineview;

public class LineType {
    public LineType() {
    }

    public static final int NORMAL = 0;
    public static final int BEGIN = 1;
    public static final int END = 2;
    public static final int ONLYONE = 3;
}
