/*
 * Two recitation modes, each pairing a string code, "1" or "2", with a display description.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci;

public enum  RECITE_TYPE {
    SECTION("1", "记忆闯关"),
    YUEBAO("2", "越背越薄"),
    ;

    public String code;
    public String describe;

    RECITE_TYPE(String code, String describe) {
        this.code = code;
        this.describe = describe;
    }
}
