/*
 * Text message in two forms: one wraps a received `TIMMessage` for display, the other builds a new
 * `TIMMessage` with one text element for sending. `getString` concatenates the text of `Text`
 * elements in a list.
 */
package com.tencent.qcloud.presentation.dto;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.util.List;

/**
 * 文本消息
 */
public class TextMessage extends Message {

    /**
     * 用于显示消息
     */
    public TextMessage(TIMMessage message){
        this.message = message;
    }

    /**
     * 用于发送消息
     */
    public TextMessage(String text){
        message = new TIMMessage();
        TIMTextElem textElem = new TIMTextElem();
        textElem.setText(text);
        message.addElement(textElem);
    }

    /**
     * 获得文本消息内容
     * @param elems 消息子元素
     */
    public static StringBuilder getString(List<TIMElem> elems){
        // Only `Text` elements contribute; `Face` and all other types add nothing. A `Face`
        // followed by text "hi" yields "hi", and an empty list yields an empty builder.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i <elems.size() ; i++) {
            switch (elems.get(i).getType()){
                case Text:
                    TIMTextElem elem = (TIMTextElem)elems.get(i);
                    sb.append(elem.getText());
                    break;
                default:
            }
        }
        return sb;
    }
}
