/*
 * Holds one app-wide TextToSpeech engine: initialTts creates it once, and speak sends text to it.
 */
package com.norrotia.library.tts.sdk;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * 系统TextToSpeech的封装：initialTts初始化中文语音引擎，speak朗读文本
 */
public class TTSCommon {
    private static TTSCommon instance;

    private TextToSpeech mTextToSpeech;

    public static synchronized TTSCommon getInstance(Context context) {
        if (instance == null) {
            instance = new TTSCommon();
        }
        return instance;
    }

    /**
     * 初始化语音引擎，已初始化时不再重复
     */
    public void initialTts(Context context) {
        if (mTextToSpeech != null) {
            return;
        }
        // The application context keeps the long-lived engine from holding on to an Activity.
        mTextToSpeech = new TextToSpeech(context.getApplicationContext(), status -> {
            // If start-up fails, the engine is kept without a language, and initialTts won't retry
            // because the field is already set.
            if (status == TextToSpeech.SUCCESS) {
                mTextToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
            }
        });
    }

    /**
     * 朗读文本，打断正在朗读的内容；未初始化时不朗读
     */
    public void speak(String content, Bundle params) {
        if (mTextToSpeech != null) {
            // The text also serves as the utterance ID.
            mTextToSpeech.speak(content, TextToSpeech.QUEUE_FLUSH, params, content);
        }
    }
}
