/*
 * Child option in a picker, for example a level under a label. The picker shows getPickerViewText,
 * which returns the name. The constructor sets only id and name, so createtime stays null.
 */
package com.norrotia.app.wenwen.data.entity.subcourse.school;

import com.norrotia.app.wenwen.library.view.widget.pickerview.model.IPickerViewData;

public class ChildrenBean implements IPickerViewData {
        /**
         * id : 0036d46f76b34acab35014eed2a99f05
         * name : 高中
         */

        public String id;
        public String name;
        public String createtime;

        @Override
        public String getPickerViewText() {
                return name;
        }

        /**
         * Lets callers build an option without a timestamp.
         */
        public ChildrenBean(String id, String name) {
                this.id = id;
                this.name = name;
        }
}
