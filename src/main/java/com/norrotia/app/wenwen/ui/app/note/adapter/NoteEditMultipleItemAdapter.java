/*
 * Binds a list of NoteItemEntity rows to a RecyclerView in which each file or folder row can carry
 * a checkbox, so several notes can be picked at once. getChildrenItemViewType turns an entity's
 * type code into a view type, and onCreateChildrenViewHolder inflates the matching layout.
 * onBindChildrenViewHolder then fills the row and restores its checked state from selected. The
 * checkbox listener in NoteItemViewHolder keeps selected in step with the user's taps, and callers
 * read the picks back through getSelected.
 */
package com.norrotia.app.wenwen.ui.app.note.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.oldadapter.BaseMultipleItemAdapter;
import com.norrotia.app.wenwen.base.oldadapter.ContentEmptyHolder;
import com.norrotia.app.wenwen.data.entity.note.NoteItemEntity;

import java.util.ArrayList;
import java.util.List;

public class NoteEditMultipleItemAdapter extends BaseMultipleItemAdapter<NoteItemEntity> {

    private static final String TAG = "ThreeDimensionMultipleItemAdapter";

    // 记录选中对象
    private List<NoteItemEntity> selected;
    /**
     * Read only when a NoteItemViewHolder is created, so calling setShowCheckBox later affects
     * only holders made after the call, not rows already built.
     */
    private boolean showCheckBox;


    public NoteEditMultipleItemAdapter(List<NoteItemEntity> mData) {
        super(mData);
        this.selected = new ArrayList<>();
        this.showCheckBox = true;
        // Marks the no-content code (3) as the base adapter's empty layout flag.
        this.emptyLayoutFlag = ITEM_TYPE.ITEM_TYPE_NO_CONTENT.getCode();
    }

    public NoteEditMultipleItemAdapter(List<NoteItemEntity> mData, boolean show) {
        super(mData);
        this.selected = new ArrayList<>();
        // Same as the one-argument constructor, except that checkbox visibility comes from show
        // instead of defaulting to visible.
        this.setShowCheckBox(show);
        this.emptyLayoutFlag = ITEM_TYPE.ITEM_TYPE_NO_CONTENT.getCode();
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    public boolean getShowCheckBox() {
        return this.showCheckBox;
    }

    /**
     * Returns the live list itself, so a caller's edits change what binding and the checkbox
     * listener see.
     */
    public List<NoteItemEntity> getSelected() {
        return selected;
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildrenViewHolder(ViewGroup parent, int viewType) {


        if (viewType == ITEM_TYPE.ITEM_TYPE_FILE.getCode() || viewType == ITEM_TYPE.ITEM_TYPE_DIR.getCode()) {
            View view = mLayoutInflater.inflate(R.layout.item_note_folder_choice_item_list, parent, false);
            return new NoteItemViewHolder(view);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_NO_CONTENT.getCode()) {
            View view = mLayoutInflater.inflate(R.layout.fragment_empty_content, parent, false);
            return new ContentEmptyHolder(view);
        } else {
            View view = mLayoutInflater.inflate(R.layout.item_note_folder_choice_item_list, parent, false);
            return new ContentEmptyHolder(view);
        }
    }

    @Override
    public void onBindChildrenViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NoteItemEntity noteItemEntity = (NoteItemEntity) mData.get(position);

        // The tags are set before setChecked because setChecked fires the checkbox listener when
        // the state changes, and that listener must read this row's position rather than the
        // recycled holder's old one. The new state equals selected.contains(entity), so the
        // listener's add or remove is then a no-op.
        if (holder instanceof NoteItemViewHolder) {
            ((NoteItemViewHolder) holder).root.setTag(position);
            ((NoteItemViewHolder) holder).checkBox.setTag(position);
            ((NoteItemViewHolder) holder).checkBox.setChecked(selected.contains(noteItemEntity));
            ((NoteItemViewHolder) holder).title.setText(noteItemEntity.name);
            ((NoteItemViewHolder) holder).createtime.setText(noteItemEntity.createtime);
            // The entity's type is compared with this enum by numeric code, so every code other
            // than 1 gets the folder icon.
            if (noteItemEntity.type.getCode() == ITEM_TYPE.ITEM_TYPE_FILE.getCode()) {
                ((NoteItemViewHolder) holder).icon.setBackgroundResource(R.drawable.ic_note_file);
            } else {
                ((NoteItemViewHolder) holder).icon.setBackgroundResource(R.drawable.ic_note_folder);
            }
        }

        if (holder instanceof ContentEmptyHolder) {
            ((ContentEmptyHolder) holder).content.setText("暂时还没有笔记本");
            ((ContentEmptyHolder) holder).icon.setImageResource(R.mipmap.icon_ego_no_content);
        }
    }

    @Override
    public int getChildrenItemViewType(int position) {
        NoteItemEntity noteItemEntity = (NoteItemEntity) mData.get(position);
        // File code 1 maps to 1 and dir code 2 maps to 2; any other code, for example 3, becomes
        // the no-content view type.
        return noteItemEntity.type.getCode() == ITEM_TYPE.ITEM_TYPE_FILE.getCode() ? ITEM_TYPE.ITEM_TYPE_FILE.getCode() :
                (noteItemEntity.type.getCode() == ITEM_TYPE.ITEM_TYPE_DIR.getCode() ? ITEM_TYPE.ITEM_TYPE_DIR.getCode()
                        : ITEM_TYPE.ITEM_TYPE_NO_CONTENT.getCode());
    }

    public class NoteItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        View root;
        ImageView icon;
        TextView title;
        TextView createtime;
        LinearLayout noteContent;
        View borderLine;

        CheckBox checkBox;

        public NoteItemViewHolder(View v) {
            super(v);
            this.root = v;
            icon = (ImageView) v.findViewById(R.id.note_icon);
            title = (TextView) v.findViewById(R.id.note_title);
            createtime = (TextView) v.findViewById(R.id.note_create_date);
            noteContent = (LinearLayout) v.findViewById(R.id.note_content);
            borderLine = v.findViewById(R.id.mine_menu_border);
            checkBox = (CheckBox) v.findViewById(R.id.note_checkbox);
            // GONE lets the row layout close the gap; the listener below is still attached to the
            // hidden box.
            if (!showCheckBox) {
                checkBox.setVisibility(View.GONE);
            }
            // Only the content area forwards row clicks; the checkbox handles its own taps.
            noteContent.setOnClickListener(this);

            // The row position comes from the tag that onBind sets on the checkbox, so the tag
            // must be set before the box can be toggled. Checking adds the entity to selected if absent, and
            // unchecking removes its first equal entry.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                int pos = (int) buttonView.getTag();
                NoteItemEntity entity = mData.get(pos);
                if (buttonView.isChecked()) {
                    if (!selected.contains(entity)) {
                        selected.add(entity);
                    }

                } else {
                    selected.remove(entity);
                }
            });
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // Uses the adapter position at click time, while the checkbox listener relies on
                // the tag set during binding.
                mOnItemClickListener.onItemClick(view, this.getAdapterPosition());
            }
        }

    }

    /**
     * Codes 1 to 3 serve both as view types and as the values matched against NoteItemEntity type
     * codes; setCode changes the shared constant for every later lookup.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_FILE(1, "文件"),
        ITEM_TYPE_DIR(2, "文件夹"),
        ITEM_TYPE_NO_CONTENT(3, "暂无数据");

        private int code;
        private String describe;

        ITEM_TYPE(int code, String describe) {
            this.code = code;
            this.describe = describe;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }
    }
}
