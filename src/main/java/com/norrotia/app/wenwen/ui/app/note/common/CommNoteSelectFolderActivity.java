/*
 * Lets the user pick the folder that a note passed in through the launching Intent is saved into,
 * then saves it. Folder browsing keeps a stack of entered folder ids: tapping a folder pushes its
 * id and loads its children, and the close button pops one level. Each load goes through the
 * presenter and comes back in getNoteListSuccess, which rebuilds the list. Saving runs in two
 * steps: the photos are uploaded first, then saveFileSuccess builds a NoteBean from the returned
 * attachment paths and the current folder. On success saveSuccess broadcasts a close event and
 * finishes.
 */
package com.norrotia.app.wenwen.ui.app.note.common;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.oldadapter.BaseMultipleItemAdapter;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.entity.note.CommNoteBean;
import com.norrotia.app.wenwen.data.entity.note.FoldersBean;
import com.norrotia.app.wenwen.data.entity.note.NoteBean;
import com.norrotia.app.wenwen.data.entity.note.NoteItemEntity;
import com.norrotia.app.wenwen.data.query.note.NoteFolderSearch;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.view.widget.imagepicker.bean.ImageItem;
import com.norrotia.app.wenwen.ui.app.note.adapter.NoteEditMultipleItemAdapter;
import com.norrotia.app.wenwen.ui.app.note.adapter.NoteMultipleItemAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class CommNoteSelectFolderActivity extends BaseActivity<CommNoteSelectFolderPresenter, CommNoteSelectFolderModel> implements CommNoteSelectFolderProtocol.View {


    private static final String TAG = "CommNoteSelectFolderActivity";

    @BindView(R.id.main_header_title)
    public TextView tvTitle;

    @BindView(R.id.main_note_recycle_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.main_header_edit_all)
    public RelativeLayout mChooseLayout;

    @BindView(R.id.rightText)
    public TextView cancleText;

    @BindView(R.id.action_mode_close)
    public RelativeLayout mCloseLayout;

    @BindView(R.id.item_tool)
    public RadioGroup mtools;

    /**
     * Note read from the "addnoteFile" Intent extra; its name, content and photos are copied into
     * the NoteBean that is saved.
     */
    private CommNoteBean notefile;

    private LinearLayoutManager mLayoutManager;
    /**
     * Ids of the folders entered from the root, with the current folder on top; an empty stack
     * means the root, which is queried as parent "0". Example: entering folder "12" then "34"
     * gives [12, 34], and going back pops to [12] and lists the children of "12".
     */
    private Stack<String> curDir = new Stack<>();
    private NoteEditMultipleItemAdapter multipleItemAdapter;
    /**
     * Rows shown in the list; replaced by a new list on every load.
     */
    private List<NoteItemEntity> data;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_note_edit;
    }

    @Override
    public void initView() {
        tvTitle.setText("选择保存文件夹");
        cancleText.setText("确定");
        mtools.setVisibility(View.GONE);
        notefile = (CommNoteBean) getIntent().getParcelableExtra("addnoteFile");
        if (notefile == null) {
            showMsg("传入参数错误");
            back();
        }

        // Go up one folder level, or leave when already at the root
        mCloseLayout.setOnClickListener((View view) -> {
            if (getCurDir().size() > 0) {
                getCurDir().pop();
                // The stack was just popped, so its new top is the folder to list; if the stack is
                // now empty the root "0" is listed. Example: [12] pops to [], so parentId becomes
                // "0".
                String pos = "0";
                if (getCurDir().size() > 0) {
                    pos = getCurDir().peek();
                }
                NoteFolderSearch search = new NoteFolderSearch();
                search.parentId = pos;
                search.except = new ArrayList<>();
                getNoteList(search);
            } else {
                back();
            }

        });
        mChooseLayout.setVisibility(View.VISIBLE);
        mCloseLayout.setVisibility(View.VISIBLE);

        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout when the items change.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mRecyclerView.setHorizontalScrollBarEnabled(false);
        // The stack is still empty here, so this first load lists the root folders.
        refreshNotes();
    }

    @Override
    public void refreshNotes() {
        String parent = "0";
        if (getCurDir().size() > 0) {
            parent = getCurDir().peek();
        }
        NoteFolderSearch search = new NoteFolderSearch();
        search.parentId = parent;
        search.except = new ArrayList<>();
        getNoteList(search);
    }

    public Stack<String> getCurDir() {
        return curDir;
    }

    /**
     * The result arrives later through getNoteListSuccess; nothing is returned here.
     */
    public void getNoteList(NoteFolderSearch search) {
        mPresenter.getNoteList(search);
    }

    /**
     * Turns each folder into a directory row, using its id, name and create time. A new adapter is
     * built and attached on every call, so the click listener always reads rows from the list that
     * is currently shown.
     */
    public void initRecyclerViewData(List<FoldersBean> folders) {
        data = new ArrayList<>();
        NoteItemEntity noteItemEntity;

        if (!CollectionUtils.isEmpty(folders)) {
            for (FoldersBean folder : folders) {
                noteItemEntity = new NoteItemEntity(folder.id, folder.name, null, folder.createtime, NoteMultipleItemAdapter.ITEM_TYPE.ITEM_TYPE_DIR, false);
                data.add(noteItemEntity);
            }
        }
        // A null or empty result leaves no rows, so a single NO_CONTENT placeholder row with id
        // "1" is shown instead.
        if (CollectionUtils.isEmpty(data)) {
            data.add(new NoteItemEntity("1", null, null, null, NoteMultipleItemAdapter.ITEM_TYPE.ITEM_TYPE_NO_CONTENT, false));
        }
        multipleItemAdapter = new NoteEditMultipleItemAdapter(data, false);
        multipleItemAdapter.setmOnItemClickListener(new NoteItemOnItemClickListener());
        mRecyclerView.setAdapter(multipleItemAdapter);
        multipleItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void getNoteListSuccess(List<FoldersBean> result) {
        initRecyclerViewData(result);
    }

    @OnClick(R.id.main_header_edit_all)
    public void save(View v) {
        // The dialog stays up until saveSuccess or back hides it, or until one of the presenter's
        // error handlers does.
        ProcessDialogUtil.show(this);

        List<ImageItem> lst;
        if (notefile != null) {
            lst = notefile.getPhotoInfo();
        } else {
            lst = new ArrayList<>();
        }

        // When there are photos, the presenter uploads them and calls saveFileSuccess only if it
        // gets back one path per photo. When there are none, the upload is skipped, and null gives
        // the note an empty attachment list.
        if (lst.size() > 0) {
            mPresenter.save(lst);
        } else {
            saveFileSuccess(null);
        }
    }

    @Override
    public void saveSuccess() {
        // Broadcasts the CLOSE_ADD_NOTE_FILE_ACTIVITY code through the presenter's RxManager
        // before finishing, so anything subscribed to that code receives it.
        mPresenter.mRxManager.post(OBSERVABLE_CODE.CLOSE_ADD_NOTE_FILE_ACTIVITY.code, OBSERVABLE_CODE.CLOSE_ADD_NOTE_FILE_ACTIVITY.describe);
        ProcessDialogUtil.hide();
        finish();
    }

    private void back() {
        ProcessDialogUtil.hide();
        finish();
    }

    @Override
    public void saveFileSuccess(List<String> attachmentsrtn) {
        // The note goes into the folder on top of the stack, or into the root "0" when the stack
        // is empty.
        NoteBean noteFile = new NoteBean();
        String curDir = "0";
        if (getCurDir().size() > 0) {
            curDir = getCurDir().peek();
        }

        List<String> attachments = new ArrayList<>();

        noteFile.setFolderId(curDir);
        noteFile.setName(notefile.getName());
        noteFile.setContent(notefile.getContent());
        // A null or empty result leaves attachments as an empty list rather than null.
        if (attachmentsrtn != null && attachmentsrtn.size() > 0) {
            attachments.addAll(attachmentsrtn);
        }

        noteFile.setAttachments(attachments);
        noteFile.setUserId(WenWenApplication.currentUser().id);
        mPresenter.saveNoteFile(noteFile);
    }

    /**
     * Tapping a folder row pushes its id and loads its children; tapping any other kind of row
     * does nothing here.
     */
    private class NoteItemOnItemClickListener implements BaseMultipleItemAdapter.OnItemClickListener {

        @Override
        public void onItemClick(View view, int position) {
            NoteFolderSearch noteSearch = new NoteFolderSearch();
            NoteItemEntity itemEntity = (NoteItemEntity) multipleItemAdapter.getItemData(position);
            if (itemEntity.type == NoteMultipleItemAdapter.ITEM_TYPE.ITEM_TYPE_DIR) {
                // The id is pushed before the load starts, so the top of the stack already matches
                // the folder whose children arrive.
                getCurDir().add(itemEntity.id);
                noteSearch.parentId = itemEntity.id;
                mCloseLayout.setVisibility(View.VISIBLE);
                getNoteList(noteSearch);
            } else if (itemEntity.type == NoteMultipleItemAdapter.ITEM_TYPE.ITEM_TYPE_FILE) {

            }
        }
    }
}
