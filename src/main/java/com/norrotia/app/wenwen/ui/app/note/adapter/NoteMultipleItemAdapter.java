/*
 * Shows notes as file or folder rows in a RecyclerView, where one row at a time can be expanded to
 * reveal a strip of rename, move and delete tools. Expansion lives in two places that must agree.
 * The first is the isDown flag on each NoteItemEntity, which onBindChildrenViewHolder reads to
 * choose which arrow, tool strip and border are visible. The second is dropDownPos, the index of
 * the expanded row. The arrow listeners in NoteItemViewHolder update both and call
 * notifyItemChanged so the rows rebind. Tool taps go to OnToolItemClickListener and content taps
 * go to the base adapter's item click listener, both with the holder's adapter position.
 */
package com.norrotia.app.wenwen.ui.app.note.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.oldadapter.BaseMultipleItemAdapter;
import com.norrotia.app.wenwen.base.oldadapter.ContentEmptyHolder;
import com.norrotia.app.wenwen.data.entity.note.NoteItemEntity;

import java.util.List;

public class NoteMultipleItemAdapter extends BaseMultipleItemAdapter<NoteItemEntity> {

    private static final String TAG = "NoteMultipleItemAdapter";

    /**
     * Index into mData of the expanded row, or -1 when none is open; it matches the list only
     * while the rows keep the order they had when it was set.
     */
    private int dropDownPos = -1;

    protected NoteMultipleItemAdapter.OnToolItemClickListener mOnToolItemClickListener;


    public NoteMultipleItemAdapter(List<NoteItemEntity> mData) {
        super(mData);
        // Marks the no-content code (3) as the base adapter's empty layout flag.
        emptyLayoutFlag = ITEM_TYPE.ITEM_TYPE_NO_CONTENT.getCode();
    }

    public int getDropDownPos() {
        return dropDownPos;
    }

    public void setDropDownPos(int dropDownPos) {
        this.dropDownPos = dropDownPos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildrenViewHolder(ViewGroup parent, int viewType) {
        // Files and folders share one layout; binding picks the icon.
        if (viewType == ITEM_TYPE.ITEM_TYPE_FILE.getCode() || viewType == ITEM_TYPE.ITEM_TYPE_DIR.getCode()) {
            View view = mLayoutInflater.inflate(R.layout.item_note_folder_item_list, parent, false);
            return new NoteItemViewHolder(view);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_NO_CONTENT.getCode()) {
            View view = mLayoutInflater.inflate(R.layout.fragment_empty_content, parent, false);
            return new ContentEmptyHolder(view);
        } else {
            View view = mLayoutInflater.inflate(R.layout.item_note_folder_item_list, parent, false);
            return new ContentEmptyHolder(view);
        }
    }

    @Override
    public void onBindChildrenViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NoteItemEntity noteItemEntity = (NoteItemEntity) mData.get(position);

        // root's tag carries the bound position, which the arrow listeners read to find the entity
        // to change.
        if (holder instanceof NoteItemViewHolder) {
            Log.d(TAG, "onBindViewHolder: LockItemViewHolder");
            ((NoteItemViewHolder) holder).root.setTag(position);
            ((NoteItemViewHolder) holder).title.setText(noteItemEntity.name);
            ((NoteItemViewHolder) holder).createtime.setText(noteItemEntity.createtime);
            if (noteItemEntity.type.getCode() == ITEM_TYPE.ITEM_TYPE_FILE.getCode()) {
                ((NoteItemViewHolder) holder).icon.setBackgroundResource(R.drawable.ic_note_file);
            } else {
                ((NoteItemViewHolder) holder).icon.setBackgroundResource(R.drawable.ic_note_folder);
            }

            // Expanded rows show the up arrow and tool strip and hide the border line, while
            // collapsed rows do the reverse. Both branches set all four views because a recycled
            // holder keeps whatever visibility its previous row left.
            if (noteItemEntity.isDown) {
                ((NoteItemViewHolder) holder).dropUp.setVisibility(View.VISIBLE);
                ((NoteItemViewHolder) holder).dropDown.setVisibility(View.GONE);
                ((NoteItemViewHolder) holder).itemTools.setVisibility(View.VISIBLE);
                ((NoteItemViewHolder) holder).borderLine.setVisibility(View.GONE);
            } else {
                ((NoteItemViewHolder) holder).dropUp.setVisibility(View.GONE);
                ((NoteItemViewHolder) holder).dropDown.setVisibility(View.VISIBLE);
                ((NoteItemViewHolder) holder).itemTools.setVisibility(View.GONE);
                ((NoteItemViewHolder) holder).borderLine.setVisibility(View.VISIBLE);
            }
        }

        // Rows whose type code is neither 1 nor 2 bind as the empty-content placeholder.
        if (holder instanceof ContentEmptyHolder) {
            Log.d(TAG, "onBindViewHolder: ContentEmptyHolder");
            ((ContentEmptyHolder) holder).content.setText("暂时还没有笔记");
            ((ContentEmptyHolder) holder).icon.setImageResource(R.mipmap.icon_ego_no_content);
        }
    }

    @Override
    public int getChildrenItemViewType(int position) {
        NoteItemEntity noteItemEntity = (NoteItemEntity) mData.get(position);
        // Codes 1 and 2 map to themselves; any other code, such as 3, becomes the no-content view
        // type.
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
        ImageButton dropDown;
        ImageButton dropUp;
        RadioGroup itemTools;
        View borderLine;

        public NoteItemViewHolder(View v) {
            super(v);
            this.root = v;
            this.icon = (ImageView) v.findViewById(R.id.note_icon);
            this.title = (TextView) v.findViewById(R.id.note_title);
            this.createtime = (TextView) v.findViewById(R.id.note_create_date);
            this.dropDown = (ImageButton) v.findViewById(R.id.drop_down);
            this.dropUp = (ImageButton) v.findViewById(R.id.drop_up);
            this.itemTools = (RadioGroup) v.findViewById(R.id.item_tool);
            this.noteContent = (LinearLayout) v.findViewById(R.id.note_content);
            this.borderLine = v.findViewById(R.id.mine_menu_border);

            // Rename, move and delete all route to this holder's onClick, which sends RadioButton
            // taps to the tool listener instead of the item listener.
            noteContent.setOnClickListener(this);
            RadioButton rename = (RadioButton) itemTools.findViewById(R.id.rename);
            RadioButton move = (RadioButton) itemTools.findViewById(R.id.move);
            RadioButton delete = (RadioButton) itemTools.findViewById(R.id.delete);
            rename.setOnClickListener(this);
            move.setOnClickListener(this);
            delete.setOnClickListener(this);

            // Expanding collapses the previous row first, so only one row stays open. For example,
            // with row 2 open and the arrow tapped on row 5, row 2's isDown becomes false and row
            // 2 is notified. Then row 5's isDown becomes true, dropDownPos becomes 5, and row 5 is
            // notified.
            dropDown.setOnClickListener(view -> {
                int position = (int) root.getTag();
                int oldPos = getDropDownPos();
                Log.d("msg", "设置前位置===" + getDropDownPos());
                // -1 means nothing is open; skipping it avoids mData.get(-1), which would throw
                // IndexOutOfBoundsException.
                if (oldPos != -1) {
                    mData.get(oldPos).isDown = false;
                    Log.d("msg", "单一工具设置");
                    notifyItemChanged(oldPos);
                }
                mData.get(position).isDown = true;
                setDropDownPos(position);
                Log.d("msg", "当前位置===" + getDropDownPos());
                notifyItemChanged(position);
            });

            // Collapses this row and resets dropDownPos to -1, so the next expand does not try to
            // collapse any other row.
            dropUp.setOnClickListener(view -> {
                int position = (int) root.getTag();
                mData.get(position).isDown = false;
                setDropDownPos(-1);
                notifyItemChanged(position);

            });

        }

        @Override
        public void onClick(View view) {
            // The RadioButtons here are the three tool buttons, and any other view is the content
            // area. Both listeners are null-checked, so taps are dropped until the matching setter
            // has been called.
            if (view instanceof RadioButton) {
                if (null != mOnToolItemClickListener) {
                    mOnToolItemClickListener.onItemClick(view, this.getAdapterPosition());
                }
            } else {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, this.getAdapterPosition());
                }
            }
        }
    }

    /**
     * The codes 1 to 3 are both the view types and the values compared with NoteItemEntity type
     * codes, and setCode changes the shared constant for every later lookup.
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

    public NoteMultipleItemAdapter.OnToolItemClickListener getmOnToolItemClickListener() {
        return this.mOnToolItemClickListener;
    }

    public void setmOnToolItemClickListener(NoteMultipleItemAdapter.OnToolItemClickListener mOnToolItemClickListener) {
        this.mOnToolItemClickListener = mOnToolItemClickListener;
    }

    /**
     * Receives the tapped tool RadioButton, whose id distinguishes rename, move and delete, along
     * with the holder's adapter position.
     */
    public interface OnToolItemClickListener {
        void onItemClick(View view, int position);
    }
}
