/*
 * Lets the user browse folders to choose where to move a set of note folders and files, then
 * submits the move. The folder and file ids to move come in through the intent extras. A stack of
 * folder ids records the browsing path, and an empty stack stands for the root id "0". Each
 * navigation step asks the presenter for the child folders of the stack top and always passes the
 * moved folders as the exclusion list. The result returns through getNoteListSuccess, which
 * rebuilds the list. Committing sends the ids and the target folder, and on success the activity
 * posts the stack and closes.
 */
package com.norrotia.app.wenwen.ui.app.note.move;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.oldadapter.BaseMultipleItemAdapter;
import com.norrotia.app.wenwen.data.entity.note.FoldersBean;
import com.norrotia.app.wenwen.data.entity.note.NoteItemEntity;
import com.norrotia.app.wenwen.data.query.note.NoteFolderSearch;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.ui.app.note.adapter.NoteEditMultipleItemAdapter;
import com.norrotia.app.wenwen.ui.app.note.adapter.NoteMultipleItemAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * Acts as the protocol's view, so the presenter calls back into getNoteListSuccess, moveSuccess
 * and showMsg.
 */
public class NoteMoveActivity extends BaseActivity<NoteMovePresenter, NoteMoveModel> implements NoteMoveProtocol.View {


    private final static String TAG = "CommNoteSelectFolderActivity";

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;


    @BindView(R.id.main_note_recycle_view)
    public RecyclerView mRecyclerView;


    @BindView(R.id.item_tool)
    public RadioGroup mtools;


    private ActionBar mActionBar;

    private LinearLayoutManager mLayoutManager;


    private List<NoteItemEntity> data;

    private NoteEditMultipleItemAdapter multipleItemAdapter;


    //记录当前的目录层级
    private Stack<String> curDir = new Stack<>();
    //记录文件初始遍历的目录层级
    private Stack<String> sourceDir = new Stack<>();

    /**
     * Ids of folders being moved, sent with the commit and also set as the except list of every
     * folder search.
     */
    private List<String> needMoveFolders = new ArrayList<>();

    /**
     * Ids of files being moved, used only in the commit request.
     */
    private List<String> needMoveFiles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_note_edit;
    }

    @Override
    public void initView() {

        setSupportActionBar(mToolbar);
        //设置toolbar
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes up one level. With stack [a, b], b is popped and the children of a are
                // listed. With stack [a], the stack empties and the children of "0" are listed. If
                // the stack is already empty, back calls moveSuccess, which posts the refresh
                // event and closes.
                if (getCurDir().size() > 0) {
                    getCurDir().pop();
                    String pos = "0";
                    if (getCurDir().size() > 0) {
                        pos = getCurDir().peek();
                    }
                    NoteFolderSearch search = new NoteFolderSearch();
                    search.parentId = pos;
                    search.except = needMoveFolders;
                    getNoteList(search);
                } else {
                    moveSuccess();
                }
            }
        });

        mToolbar.setTitle(" ");
        mToolbarTitle.setText("笔记移动");
        mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // 设置无工具box显示
        mtools.setVisibility(View.GONE);


        // The "moves" extra is expected to map "folders" and "files" to id lists. A missing extra,
        // missing key or empty list leaves the matching list empty.
        Map<String, List<String>> map = (Map<String, List<String>>) getIntent().getSerializableExtra("moves");

        List<String> dirs = (List<String>) getIntent().getSerializableExtra("dirs");

        // Copies the caller's path into sourceDir in list order, so the last element ends up on
        // top.
        if (dirs != null && dirs.size() > 0) {
            for (int i = 0; i < dirs.size(); i++) {
                sourceDir.add(dirs.get(i));
            }
        }


        if (map != null && map.containsKey("folders")) {
            List<String> list = map.get("folders");
            if (!CollectionUtils.isEmpty(list)) {
                needMoveFolders.addAll(list);
            }
        }

        if (map != null && map.containsKey("files")) {
            List<String> list = map.get("files");
            if (!CollectionUtils.isEmpty(list)) {
                needMoveFiles.addAll(list);
            }
        }

        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mRecyclerView.setHorizontalScrollBarEnabled(false);

        // curDir is still empty at this point, so the first load lists the root folders with
        // parentId "0".
        refreshNotes();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_note_edit, menu);
        // Makes the commit button group visible, and it is the only item handled in
        // onOptionsItemSelected.
        menu.setGroupVisible(R.id.m_commit_group, true);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.m_commit_btn: {

                // The target is the folder currently shown: the top of curDir, or "0" when the
                // user is at the root. The lists are put into the map as they are.
                Map<String, Object> param = new HashMap<>();
                param.put("folders", needMoveFolders);
                param.put("files", needMoveFiles);
                String curFloder = "0";
                if (curDir.size() > 0) {
                    curFloder = curDir.peek();
                }
                param.put("targetFolderId", curFloder);
                // The request runs in the presenter. A successful response comes back as showMsg
                // and then moveSuccess, which closes the screen.
                mPresenter.moveNotes(param);
                break;
            }
            default:
                break;
        }

        return true;
    }

    @Override
    public void refreshNotes() {

        // Uses the same root default as back navigation, so the folder shown is always the top of
        // curDir or "0".
        String pos = "0";
        if (getCurDir().size() > 0) {
            pos = getCurDir().peek();
        }
        NoteFolderSearch search = new NoteFolderSearch();
        search.parentId = pos;
        search.except = needMoveFolders;
        getNoteList(search);
    }

    @Override
    public void moveSuccess() {
        // Hands over the live path stack, so listeners receive the folder the user ended in, then
        // closes the activity.
        mPresenter.moveSuccess(getCurDir());
        finish();
    }

    public Stack<String> getCurDir() {
        return curDir;
    }

    public void getNoteList(NoteFolderSearch requestFolderNotesRequest) {
        mPresenter.getNoteList(requestFolderNotesRequest);
    }

    /**
     * Builds a fresh list on each load and maps every folder to a directory item. If there are no
     * folders, it adds one placeholder with id "1" and type ITEM_TYPE_NO_CONTENT, so the list
     * never shows blank.
     */
    public void initRecyclerViewData(List<FoldersBean> folders) {
        data = new ArrayList<>();

        if (!CollectionUtils.isEmpty(folders)) {
            for (FoldersBean folder : folders) {
                NoteItemEntity noteItemEntity = new NoteItemEntity(folder.id, folder.name, null, folder.createtime, NoteMultipleItemAdapter.ITEM_TYPE.ITEM_TYPE_DIR, false);
                data.add(noteItemEntity);
            }
        }

        if (CollectionUtils.isEmpty(data)) {
            data.add(new NoteItemEntity("1", null, null, null, NoteMultipleItemAdapter.ITEM_TYPE.ITEM_TYPE_NO_CONTENT, false));//文件夹为空
        }
        // A new adapter is created each time, so the click listener must be attached again before
        // it is set on the view.
        multipleItemAdapter = new NoteEditMultipleItemAdapter(data, false);
        multipleItemAdapter.setmOnItemClickListener(new NoteItemOnItemClickListener());
        mRecyclerView.setAdapter(multipleItemAdapter);
        multipleItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void getNoteListSuccess(List<FoldersBean> result) {
        initRecyclerViewData(result);
    }

    private class NoteItemOnItemClickListener implements BaseMultipleItemAdapter.OnItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
            NoteFolderSearch noteSearch = new NoteFolderSearch();

            // The position indexes the data of the adapter currently shown, which was rebuilt by
            // the last load.
            NoteItemEntity itemEntity = (NoteItemEntity) multipleItemAdapter.getItemData(position);

            // Clicking a directory pushes its id and lists its children. The push comes before the
            // request, so commit and back navigation see the new level at once. Other item types,
            // including the placeholder, change nothing.
            if (itemEntity.type == NoteMultipleItemAdapter.ITEM_TYPE.ITEM_TYPE_DIR) {
                getCurDir().add(itemEntity.id);
                noteSearch.parentId = itemEntity.id;
                noteSearch.except = needMoveFolders;
                getNoteList(noteSearch);

            } else if (itemEntity.type == NoteMultipleItemAdapter.ITEM_TYPE.ITEM_TYPE_FILE) {

            }

        }
    }

}
