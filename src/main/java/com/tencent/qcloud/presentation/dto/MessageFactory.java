/*
 * Static factory that picks a `Message` subclass from the type of a `TIMMessage`'s first element;
 * later elements are not consulted.
 */
package com.tencent.qcloud.presentation.dto;

import com.tencent.imsdk.TIMMessage;

/**
 * Message生成的工厂类
 */
public class MessageFactory {

    private MessageFactory(){
    }

    public static Message getMessage(TIMMessage data){
        Message res;
        // `Text` and `Face` both map to `TextMessage`, and `Custom` maps to `CustomMessage`. Every
        // other type returns null, so callers must check the result.
        switch (data.getElement(0).getType()) {
            case Text:
                res = new TextMessage(data);
                break;
            case Face:
                res = new TextMessage(data);
                break;
            case GroupTips:
                res = new GroupTipMessage(data);
                break;
            case Custom:
                res = new CustomMessage(data);
                break;
            default:
                res = null;
                break;
        }
        return res;
    }
}
