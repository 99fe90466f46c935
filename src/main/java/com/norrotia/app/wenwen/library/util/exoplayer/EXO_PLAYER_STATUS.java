/*
 * Player status values, each with a string code and a text description; the only constant marks
 * that audio playback has finished.
 */
package com.norrotia.app.wenwen.library.util.exoplayer;

/**
 * Exo Player 播放状态
 *
 */

public enum EXO_PLAYER_STATUS {
    STAUS_FINISH_PLAY("EXO_PLAYER_STAUS_FINISH_PLAY", "播放音频完毕");

    //code
    public String code;
    //描述
    public String describe;

    //构造
    EXO_PLAYER_STATUS(String code, String describe) {
        this.code = code;
        this.describe = describe;
    }
}
