/*
 * Immutable pairing of a request code and an image list, posted on the bus when picking ends; the
 * list reference is stored as passed, not copied.
 */
package com.norrotia.app.wenwen.library.view.widget.imagepicker.event;

import com.norrotia.app.wenwen.library.view.widget.imagepicker.bean.ImageItem;

import java.util.List;

/**
 * 图片选择完成事件。code 为 NorrotiaImagePicker.REQUEST_CODE_PHOTOS 时 datas 是全部已选图片
 * （替换之前的选择）；为 REQUEST_CODE_TAKE 时 datas 只有刚拍的一张（追加）。
 */
public class SuccessEvent {

    private final int code;
    private final List<ImageItem> datas;

    public SuccessEvent(int code, List<ImageItem> datas) {
        this.code = code;
        this.datas = datas;
    }

    public int getCode() {
        return code;
    }

    public List<ImageItem> getDatas() {
        return datas;
    }
}
