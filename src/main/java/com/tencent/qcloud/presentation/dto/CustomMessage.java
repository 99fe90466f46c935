package com.tencent.qcloud.presentation.dto;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

import java.nio.charset.Charset;
import java.util.List;

/**
 * 自定义消息（透传数据）
 */
public class CustomMessage extends Message {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * 用于显示消息
     */
    public CustomMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * 用于发送消息: the data travels UTF-8 encoded in the message's only element.
     */
    public CustomMessage(String data) {
        message = new TIMMessage();
        TIMCustomElem customElem = new TIMCustomElem();
        customElem.setData(data.getBytes(UTF_8));
        message.addElement(customElem);
    }

    /**
     * 获得自定义消息内容: the custom elements' data decoded as UTF-8, joined with no separator;
     * other elements are skipped.
     *
     * @param elems 消息子元素
     */
    public static StringBuilder getString(List<TIMElem> elems) {
        StringBuilder sb = new StringBuilder();
        for (TIMElem elem : elems) {
            if (elem instanceof TIMCustomElem && ((TIMCustomElem) elem).getData() != null) {
                sb.append(new String(((TIMCustomElem) elem).getData(), UTF_8));
            }
        }
        return sb;
    }
}
