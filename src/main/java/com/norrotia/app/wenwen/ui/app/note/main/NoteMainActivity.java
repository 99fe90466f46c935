/*
 * Shows a folder-and-note browser that lists a folder's subfolders first and then its notes,
 * fetching them through the presenter and rebuilding a fresh adapter for every result. The stack
 * in curDir holds the open folder ids: tapping a folder pushes its id, back pops one, and most
 * requests use the top id as parentId, or "0" when the stack is empty. Creating, renaming, moving
 * and deleting start from a bottom sheet, two dialogs built once in initData, and each row's tool
 * buttons, and they end in presenter calls or other activities. The text in the search field is
 * sent with every reload except the first, so a filter stays in effect while the user navigates.
 */
package com.norrotia.app.wenwen.ui.app.note.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.oldadapter.BaseMultipleItemAdapter;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.entity.note.FoldersBean;
import com.norrotia.app.wenwen.data.entity.note.NoteItemEntity;
import com.norrotia.app.wenwen.data.entity.note.NoteListResult;
import com.norrotia.app.wenwen.data.query.note.NoteSearch;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.dialog.DialogUtil;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;
import com.norrotia.app.wenwen.ui.app.note.adapter.NoteMultipleItemAdapter;
import com.norrotia.app.wenwen.ui.app.note.adapter.NoteMultipleItemAdapter.ITEM_TYPE;
import com.norrotia.app.wenwen.ui.app.note.add.AddNoteFileActivity;
import com.norrotia.app.wenwen.ui.app.note.edit.NoteEditActivity;
import com.norrotia.app.wenwen.ui.app.note.move.NoteMoveActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * Either route string lets the activity router open this screen.
 */
@Router(value = {"native.app.note.main", "native.note.main"})
public class NoteMainActivity extends BaseActivity<NoteMainPresenter, NoteMainModel> implements NoteMainProtocol.View {

    private static final String TAG = "NoteMainActivity";
    @BindView(R.id.m_search_bar)
    public CardView mSearchBarView;
    @BindView(R.id.m_new_note_btn)
    public ImageButton addBtn;
    @BindView(R.id.main_note_recycle_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.search_ev)
    public EditText mSearchContent;
    // Hosts the add sheet, whose view is inflated again on every tap of addBtn.
    @BindView(R.id.m_bottomsheet)
    BottomSheetLayout mBottomSheetLayout;
    // The create-folder dialog and its input field, built once in initData and reused; text is
    // never cleared, so it keeps the last name entered.
    AppCompatDialog mDialog;
    EditText text;
    // The rename dialog, shared by folders and notes; reName sets its title each time before
    // showing it.
    private AppCompatDialog mDialog2;
    private EditText text2;
    // Two methods write this field: initRecyclerViewData uses it as a loop temporary, and reName
    // sets it to the item being renamed. The rename OK handler reads it, so reName must set it
    // before mDialog2 is shown.
    private NoteItemEntity noteItemEntity;
    private View mDialogContentView;
    private View mDialogContentView2;
    private LayoutInflater mLayoutInflater;
    // Rebuilt from scratch on each list result and handed to a new adapter.
    private List<NoteItemEntity> data;
    private LinearLayoutManager mLayoutManager;
    private NoteMultipleItemAdapter multipleItemAdapter;
    private ActionBar mActionBar;
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;
    // Folder ids from the root down to the open folder; an empty stack means the root, which is
    // requested as parentId "0". setCurDir can replace the whole stack.
    private Stack<String> curDir = new Stack<>();
    // Captured in onCreateOptionsMenu; if a list result arrives while it is still null, the edit
    // group is not shown for that result.
    private Menu menu;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_note_main;
    }

    // setSupportActionBar must come before getSupportActionBar so that mActionBar wraps mToolbar.
    // The first load sends an empty NoteSearch, with no parentId and no search text.
    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(true);
        }
        mLayoutInflater = LayoutInflater.from(this);
        initData();

        getNoteList(new NoteSearch());
    }

    private void initData() {
        // toolbar init
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // A blank title stops the toolbar from drawing its own label; the visible title is
        // mToolbarTitle.
        mToolbar.setTitle(" ");
        mToolbarTitle.setText("酷笔记");

        // 新建文件夹、重命名的输入框
        text = new EditText(this);
        // OK passes the typed name and this dialog to addNoteDir, which adds the current parent
        // and forwards both to the presenter.
        mDialog = new AlertDialog.Builder(this).setTitle("新建文件夹").setView(text)
                .setPositiveButton("确定", (dialog, which) -> addNoteDir(text.getText().toString(), dialog))
                .setNegativeButton("取消", null).create();
        text2 = new EditText(this);
        // OK branches on noteItemEntity as set by reName: folders go to renameNoteDir, and every
        // other type goes to renameNoteFile.
        mDialog2 = new AlertDialog.Builder(this).setTitle(" ").setView(text2).setPositiveButton("确定", (dialog, which) -> {
            if (noteItemEntity.type == ITEM_TYPE.ITEM_TYPE_DIR) {
                renameNoteDir(noteItemEntity.id, text2.getText().toString(), dialog);
            } else {
                renameNoteFile(noteItemEntity.id, text2.getText().toString(), dialog);
            }
        }).setNegativeButton("取消", null).create();
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mRecyclerView.setHorizontalScrollBarEnabled(false);

        // Only the ACTION_DOWN of Enter searches, so one key press sends one request rather than
        // one for down and one for up. Returning false lets the field still handle the key.
        // Example: with curDir ["12","34"] and "abc" typed, the request has parentId "34" and
        // search "abc".
        mSearchContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        Log.d(TAG, "onKey: " + keyCode);
                        String searchContent = mSearchContent.getText().toString();
                        NoteSearch noteSearch = new NoteSearch();
                        String parent = "0";
                        if (getCurDir().size() > 0) {
                            parent = getCurDir().peek();
                        }
                        noteSearch.parentId = "" + parent;
                        noteSearch.search = searchContent;
                        getNoteList(noteSearch);
                    }
                }

                return false;
            }
        });

        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inflated again on every tap, so each sheet gets new views and new listeners.
                final View mRootView = mLayoutInflater.inflate(R.layout.dialog_app_note_add_bottom_sheet, null);
                View note_new_file = mRootView.findViewById(R.id.note_new_file);
                View note_new_dir = mRootView.findViewById(R.id.note_new_dir);
                note_new_file.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addNoteFile();
                        mBottomSheetLayout.dismissSheet();
                    }
                });
                // The sheet is dismissed before the dialog opens, and focus goes to the name
                // field.
                note_new_dir.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mBottomSheetLayout.dismissSheet();
                        mDialog.show();
                        text.requestFocus();
                    }
                });
                mBottomSheetLayout.showWithSheetView(mRootView);
            }
        });

    }

    @SuppressWarnings("unused")
    @OnClick(R.id.m_search_bar)
    public void onViewClicked() {
        // Replaces the search card with the editable field and toggles the soft keyboard so the
        // user can type at once.
        mSearchBarView.setVisibility(View.GONE);
        mSearchContent.setVisibility(View.VISIBLE);
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        mSearchContent.setFocusable(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_note_main, menu);
        // Kept so that initRecyclerViewData can reveal the edit group once a list has content.
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.m_edit_btn:
                Intent intent = new Intent(this, NoteEditActivity.class);
                Stack<String> stack = getCurDir();
                Bundle bundle = new Bundle();
                // The whole folder stack goes under "dirs"; Stack is Serializable because it
                // extends Vector.
                bundle.putSerializable("dirs", stack);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
        return true;
    }

    public void showBack(boolean isShow) {
        if (isShow) {
            if (mActionBar != null) {
                mActionBar.setDisplayHomeAsUpEnabled(true);
            }
        } else {
            if (mActionBar != null) {
                mActionBar.setDisplayHomeAsUpEnabled(false);
            }
        }
    }

    // Folders are added before files. A null result, or one where both lists are empty, leaves
    // data empty, and data then gets a single NO_CONTENT placeholder with id "1". The edit group
    // is revealed only when there is content, and nothing here hides it again.
    public void initRecyclerViewData(NoteListResult result) {
        data = new ArrayList<>();
        if (result != null) {
            Log.d(TAG, "initRecyclerView: " + result.toString());
            List<NoteListResult.FilesBean> files = result.files;
            List<FoldersBean> folders = result.folders;
            if (!CollectionUtils.isEmpty(folders)) {
                for (FoldersBean folder : folders) {
                    noteItemEntity = new NoteItemEntity(folder.id, folder.name, null, folder.createtime, ITEM_TYPE.ITEM_TYPE_DIR, false);
                    data.add(noteItemEntity);
                }
            }
            if (!CollectionUtils.isEmpty(files)) {
                for (NoteListResult.FilesBean file : files) {
                    noteItemEntity = new NoteItemEntity(file.id, file.name, file.content, file.createtime, ITEM_TYPE.ITEM_TYPE_FILE, false);
                    // Only file rows carry attachments; folder rows are built with null content.
                    noteItemEntity.attachments = file.attachments;
                    data.add(noteItemEntity);
                }
            }

        }

        if (CollectionUtils.isEmpty(data)) {
            data.add(new NoteItemEntity("1", null, null, null, ITEM_TYPE.ITEM_TYPE_NO_CONTENT, false));
        } else {
            if (menu != null) {
                menu.setGroupVisible(R.id.m_edit_group, true);//show edit btn
            }
        }
        multipleItemAdapter = new NoteMultipleItemAdapter(data);
        multipleItemAdapter.setmOnItemClickListener(new NoteItemOnItemClickListener());
        multipleItemAdapter.setmOnToolItemClickListener(new NoteMultipleItemAdapter.OnToolItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked view is cast to RadioButton and matched by id against rename, move
                // and delete.
                RadioButton btn = (RadioButton) view;
                NoteItemEntity itemEntity = multipleItemAdapter.getItemData(position);
                if (btn.getId() == R.id.rename) {
                    reName(itemEntity);
                }
                if (btn.getId() == R.id.move) {
                    // Both keys are always present, and the list for the other type stays empty.
                    // Example: file "7" gives {"folders":[], "files":["7"]}.
                    Map<String, List<String>> param = new HashMap<>();
                    List<String> files = new ArrayList<>();
                    List<String> dirs = new ArrayList<>();
                    if (itemEntity.type == ITEM_TYPE.ITEM_TYPE_FILE) {
                        files.add(itemEntity.id);
                    } else if (itemEntity.type == ITEM_TYPE.ITEM_TYPE_DIR) {
                        dirs.add(itemEntity.id);
                    }
                    param.put("folders", dirs);
                    param.put("files", files);

                    Intent intent1 = new Intent(NoteMainActivity.this, NoteMoveActivity.class);
                    Stack<String> stack = getCurDir();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("dirs", stack);
                    // The map can be stored as Serializable because HashMap and ArrayList both
                    // implement it.
                    bundle.putSerializable("moves", (Serializable) param);
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                }
                if (btn.getId() == R.id.delete) {
                    delete(itemEntity);
                }
            }
        });
        mRecyclerView.setAdapter(multipleItemAdapter);
        multipleItemAdapter.notifyDataSetChanged();
    }

    // Stores the target item first, because the rename OK handler reads noteItemEntity, then
    // prefills the field with the current name. The title changes only for folder or file items;
    // any other type keeps the previous title.
    private void reName(NoteItemEntity itemEntity) {
        noteItemEntity = itemEntity;
        if (mDialog2 != null) {
            text2.setText(itemEntity.name);
        }
        if (itemEntity.type == ITEM_TYPE.ITEM_TYPE_DIR) {
            mDialog2.setTitle("重命名文件夹");
        } else if (itemEntity.type == ITEM_TYPE.ITEM_TYPE_FILE) {
            mDialog2.setTitle("重命名文件");
        }
        mDialog2.show();
        text2.requestFocus();
    }

    // Folders get the stronger warning, since notes inside may be lost too. On confirm the map
    // holds a single key, "folders" or "files", with the one id. For any other item type the map
    // stays empty, and deleteNote is still called.
    private void delete(final NoteItemEntity itemEntity) {
        String msg = "";
        if (itemEntity.type == ITEM_TYPE.ITEM_TYPE_DIR) {
            msg = "该笔记夹下面可能包含笔记，删除后无法恢复，确认删除吗";
        } else if (itemEntity.type == ITEM_TYPE.ITEM_TYPE_FILE) {
            msg = "笔记删除后无法恢复，确认删除吗";
        }
        DialogUtil.showCompatDialog(NoteMainActivity.this, "提示", msg, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, List<String>> param = new HashMap<>();
                List<String> ids = new ArrayList<>();
                ids.add(itemEntity.id);
                if (itemEntity.type == ITEM_TYPE.ITEM_TYPE_DIR) {
                    param.put("folders", ids);
                } else if (itemEntity.type == ITEM_TYPE.ITEM_TYPE_FILE) {
                    param.put("files", ids);
                }
                deleteNote(param);
                DialogUtil.dismissDialog();
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });
    }


    // Shows the progress dialog before asking the presenter for the list.
    public void getNoteList(NoteSearch search) {
        ProcessDialogUtil.show(this);
        mPresenter.getNoteList(search);
    }

    @Override
    public void getNoteListSuccess(NoteListResult result) {
        initRecyclerViewData(result);
    }

    // Reloads the open folder with the current search text.
    @Override
    public void refreshNotes() {
        String parent = "0";
        if (getCurDir().size() > 0) {
            parent = getCurDir().peek();
        }
        NoteSearch search = new NoteSearch();
        search.parentId = "" + parent;
        search.search = mSearchContent.getText().toString();
        getNoteList(search);
    }

    @Override
    public void addNoteDir(String dirName, DialogInterface dialog) {
        String parent = "0";
        if (getCurDir().size() > 0) {
            parent = getCurDir().peek();
        }
        mPresenter.addNoteDir(dirName, parent, dialog);
    }

    @Override
    public void renameNoteDir(String id, String dirName, DialogInterface dialog) {
        mPresenter.renameNoteDir(id, dirName, dialog);

    }

    @Override
    public void renameNoteFile(String id, String dirName, DialogInterface dialog) {
        mPresenter.renameNoteFile(id, dirName, dialog);
    }

    @Override
    public void deleteNote(Map<String, List<String>> param) {
        ((NoteMainPresenter) mPresenter).deleteNote(param);
    }


    // Dismisses the dialog it is given and both prebuilt dialogs, whichever one was actually open.
    @Override
    public void hideDialog(DialogInterface dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (mDialog2 != null) {
            mDialog2.dismiss();
        }
    }


    // Returns the live stack rather than a copy; callers push and pop on it directly, and it is
    // put into bundles as it stands.
    public Stack<String> getCurDir() {
        return curDir;
    }

    @Override
    public void setCurDir(Stack<String> curDir) {
        this.curDir = curDir;
    }

    // Only the parent folder id goes to AddNoteFileActivity, under "curDir".
    @Override
    public void addNoteFile() {
        String parent = "0";
        if (getCurDir().size() > 0) {
            parent = getCurDir().peek();
        }
        Intent intent = new Intent(this, AddNoteFileActivity.class);
        intent.putExtra("curDir", parent);
        startActivity(intent);
    }

    // Opens the same activity as addNoteFile, but with isEdit true, the note id under "curFile"
    // and the whole entity under "fileDetail".
    @Override
    public void showNoteFile(NoteItemEntity noteFile) {
        String parent = "0";
        if (getCurDir().size() > 0) {
            parent = getCurDir().peek();
        }
        Intent intent = new Intent(this, AddNoteFileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("curDir", parent);
        bundle.putString("curFile", noteFile.id);
        bundle.putSerializable("fileDetail", noteFile);
        bundle.putBoolean("isEdit", true);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    // The toolbar's navigation button also comes here. Example: ["12","34"] pops to ["12"] and
    // reloads "12"; ["12"] pops to empty and reloads "0"; an empty stack finishes the activity.
    @Override
    public void onBackPressed() {
        if (getCurDir().size() > 0) {
            getCurDir().pop();
            String pos = "0";
            if (getCurDir().size() > 0) {
                pos = getCurDir().peek();
            }
            NoteSearch search = new NoteSearch();
            search.parentId = "" + pos;
            search.search = mSearchContent.getText().toString();
            getNoteList(search);
        } else {
            finish();
        }

    }

    @Override
    public void onRetryBtnClick() {
        // The base class handles the retry first, then the open folder is reloaded with the
        // current search text.
        super.onRetryBtnClick();
        String parent = "0";
        if (getCurDir().size() > 0) {
            parent = getCurDir().peek();
        }
        NoteSearch noteSearch = new NoteSearch();
        noteSearch.parentId = "" + parent;
        noteSearch.search = mSearchContent.getText().toString();
        getNoteList(noteSearch);
    }

    // Folder taps push the folder id and load its contents with the current search text, and note
    // taps open the note; any other row, such as the placeholder, does nothing.
    private class NoteItemOnItemClickListener implements BaseMultipleItemAdapter.OnItemClickListener {

        @Override
        public void onItemClick(View view, int position) {
            NoteSearch noteSearch = new NoteSearch();
            NoteItemEntity itemEntity = multipleItemAdapter.getItemData(position);
            if (itemEntity.type == ITEM_TYPE.ITEM_TYPE_DIR) {
                getCurDir().add(itemEntity.id);
                noteSearch.parentId = "" + itemEntity.id;
                if (mActionBar != null) {
                    mActionBar.setDisplayHomeAsUpEnabled(true);
                }
                noteSearch.search = mSearchContent.getText().toString();
                getNoteList(noteSearch);
            } else if (itemEntity.type == ITEM_TYPE.ITEM_TYPE_FILE) {
                showNoteFile(itemEntity);
            }
        }
    }
}
