/*
 * Top-level picker option whose children list holds the nested ChildrenBean choices. The picker
 * shows its name, and the picker model pairs each label with its children.
 */
package com.norrotia.app.wenwen.data.entity.subcourse.school;

import com.norrotia.app.wenwen.library.view.widget.pickerview.model.IPickerViewData;

import java.util.List;

public class LabelListBean implements IPickerViewData {


    /**
     * id : 5507360e90b24898be442f536c2b4629
     * name : 初中
     */

    public String id;
    public String name;
    public String createtime;
    public List<ChildrenBean> children;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
