/*
 * Shows the notes and folders of one folder as a selectable list, and lets the user delete or move
 * the selected entries. The position in the folder tree is a stack of folder ids in curDir. Its
 * top is the folder on screen, and an empty stack means the root, which is queried with parent id
 * "0". Opening a folder row pushes its id, and the toolbar navigation pops one level. Each change
 * asks the presenter for a list, and the presenter answers through getNoteListSuccess, which
 * rebuilds the adapter. After a delete the presenter calls refreshNotes, which reloads whatever
 * folder the stack top names.
 */
package com.norrotia.app.wenwen.ui.app.note.edit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.oldadapter.BaseMultipleItemAdapter;
import com.norrotia.app.wenwen.base.util.ToastUtil;
import com.norrotia.app.wenwen.data.entity.note.FoldersBean;
import com.norrotia.app.wenwen.data.entity.note.NoteItemEntity;
import com.norrotia.app.wenwen.data.entity.note.NoteListResult;
import com.norrotia.app.wenwen.data.query.note.NoteSearch;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.dialog.DialogUtil;
import com.norrotia.app.wenwen.ui.app.note.adapter.NoteEditMultipleItemAdapter;
import com.norrotia.app.wenwen.ui.app.note.adapter.NoteMultipleItemAdapter;
import com.norrotia.app.wenwen.ui.app.note.move.NoteMoveActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class NoteEditActivity extends BaseActivity<NoteEditPresenter, NoteEditModel> implements
    NoteEditeProtocol.View{


  private static final String TAG = "NoteEditActivity";


  @BindView(R.id.m_toolbar_title)
  TextView mToolbarTitle;

  @BindView(R.id.m_toolbar)
  Toolbar mToolbar;

  @BindView(R.id.main_note_recycle_view)
  public RecyclerView mRecyclerView;


  @BindView(R.id.move)
  public RadioButton mMoveButton;

  @BindView(R.id.delete)
  public RadioButton mDeleteButton;


  private ActionBar mActionBar;

  private LinearLayoutManager mLayoutManager;

  private NoteEditMultipleItemAdapter multipleItemAdapter;

  /**
   * Folder ids from the outermost to the current folder. It starts as a copy of the "dirs" extra,
   * is handed as-is to the move screen, and is posted with the refresh event from the menu.
   */
  private Stack<String> curDir = new Stack<>();

  /**
   * Rows behind the current adapter. Each load replaces the list with a new one instead of
   * clearing it.
   */
  private List<NoteItemEntity> data = new ArrayList<>();


  /**
   * Reads the selection from the adapter now on screen, but sends nothing until the dialog's
   * confirm button is pressed. A successful delete reloads the current folder through the
   * presenter's call to refreshNotes.
   */
  @OnClick(R.id.delete)
  public void delete(View view) {
    final List<NoteItemEntity> selecteds = multipleItemAdapter.getSelected();
    if (CollectionUtils.isEmpty(selecteds)) {
      ToastUtil.show("请先选择需要删除的项");
    } else {
      DialogUtil.showCompatDialog(this,"提示","确定要删除所选的笔记吗","确定", v->{
        Map<String,List<String>> param = new HashMap<>();
        List<String> files  = new ArrayList<>();
        List<String> dirs = new ArrayList<>();
        for (NoteItemEntity selected : selecteds) {
          // Rows that are neither files nor folders, such as the no-content placeholder, go into
          // neither list.
          if(selected.type == NoteMultipleItemAdapter.ITEM_TYPE.ITEM_TYPE_FILE) {
            files.add(selected.id);
          }else if (selected.type == NoteMultipleItemAdapter.ITEM_TYPE.ITEM_TYPE_DIR) {
            dirs.add(selected.id);
          }
        }
        // Both keys are always sent, even when one list is empty, for example after selecting only
        // files.
        param.put("folders", dirs);
        param.put("files", files);
        mPresenter.deleteNote(param);
        // The dialog closes as soon as the request starts; the result arrives later through the
        // presenter.
        DialogUtil.dismissDialog();
      },"取消", v-> DialogUtil.dismissDialog());

    }
  }


  /**
   * Builds the same folders and files map as delete, then passes it and the current folder stack
   * to NoteMoveActivity. This screen finishes, so going back does not return to the edit list.
   */
  @OnClick(R.id.move)
  public void move(View view) {
    final List<NoteItemEntity> selecteds = multipleItemAdapter.getSelected();
    if (CollectionUtils.isEmpty(selecteds)) {
      ToastUtil.show("请先选择需要移动的项");
    } else {
      Map<String,List<String>> param = new HashMap<>();
      List<String> files  = new ArrayList<>();
      List<String> dirs = new ArrayList<>();
      for (NoteItemEntity selected : selecteds) {
        if(selected.type == NoteMultipleItemAdapter.ITEM_TYPE.ITEM_TYPE_FILE) {
          files.add(selected.id);
        }else if (selected.type == NoteMultipleItemAdapter.ITEM_TYPE.ITEM_TYPE_DIR) {
          dirs.add(selected.id);
        }
      }
      param.put("folders", dirs);
      param.put("files", files);
      Intent intent = new Intent(this, NoteMoveActivity.class);
      Stack<String> stack = getCurDir();
      Bundle bundle = new Bundle();
      bundle.putSerializable("dirs", stack);
      // The cast is needed because the map is declared as Map, while HashMap itself is
      // Serializable.
      bundle.putSerializable("moves", (Serializable) param);
      intent.putExtras(bundle);
      startActivity(intent);
      finish();

    }
  }


  @Override
  public int getLayoutId() {
    return R.layout.activity_app_note_edit;
  }


  @Override
  public void initView() {
    setSupportActionBar(mToolbar);
    // Goes up one level. With stack [a, b], b is popped and folder a is loaded; with [a], the
    // stack becomes empty, the up arrow is hidden and root "0" is loaded. With an empty stack the
    // click does nothing.
    mToolbar.setNavigationOnClickListener(view -> {
      if (getCurDir().size() > 0) {
        getCurDir().pop();

        String pos = "0";
        if (getCurDir().size() <= 0) {
          if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(false);
          }
        } else {
          pos = getCurDir().peek();
        }

        NoteSearch search = new NoteSearch();
        search.parentId = "" + pos;
        getNoteList(search);

      }

    });
    // The action bar exists only after setSupportActionBar, so it is read here. The click listener
    // above reads mActionBar when clicked, by which time it is set.
    mActionBar = getSupportActionBar();
    if (mActionBar != null) {
      mActionBar.setDisplayHomeAsUpEnabled(true);
    }

    mToolbar.setTitle(" ");
    mToolbarTitle.setText("酷笔记");
    // An empty adapter is created up front so that delete and move have an adapter to read before
    // the first list arrives.
    multipleItemAdapter = new NoteEditMultipleItemAdapter(data);

    // Copies the caller's path in order, so the last element becomes the top of the stack. The
    // extra must be a list of strings or absent; an empty or missing extra starts at the root.
    List<String> stacks = (List<String>) getIntent().getSerializableExtra("dirs");
    if (stacks != null && stacks.size() > 0) {
      for (int i = 0; i < stacks.size(); i++) {
        curDir.add(stacks.get(i));
      }

    }

    //设置可返回
    if (getCurDir().size() <= 0) {
      if (mActionBar != null) {
        mActionBar.setDisplayHomeAsUpEnabled(false);
      }
    } else {
      if (mActionBar != null) {
        mActionBar.setDisplayHomeAsUpEnabled(true);
      }
    }

    mRecyclerView.setHasFixedSize(true);
    mLayoutManager = new LinearLayoutManager(this);
    mRecyclerView.setLayoutManager(mLayoutManager);

    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    mRecyclerView.setVerticalScrollBarEnabled(true);
    mRecyclerView.setHorizontalScrollBarEnabled(false);

    // Loads the folder the restored stack points to, or the root when it is empty.
    refreshNotes();
  }


  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_note_edit, menu);
    menu.setGroupVisible(R.id.m_cancel_group, true);
    return true;
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // Closes without posting anything.
      case R.id.m_cancel_btn: {
        finish();
      }
      break;
      case R.id.m_edit_all_btn: {
        // Sends the current stack to subscribers of REFRESH_NOTE_DIRS, then closes. Posting the
        // live stack means receivers get this screen's path at the moment of closing.
        mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_NOTE_DIRS.code, getCurDir());
        finish();
      }
      break;
      default:
        break;
    }
    return true;
  }


  @Override
  public void refreshNotes() {
    // "0" is the parent id used for the root level.
    String parent = "0";
    if (getCurDir().size() > 0) {
      parent = getCurDir().peek();
    }
    NoteSearch search = new NoteSearch();
    search.parentId = "" + parent;
    getNoteList(search);
  }


  /**
   * Returns the live stack, not a copy, so a caller's push or pop changes which folder this screen
   * shows.
   */
  public Stack<String> getCurDir() {
    return curDir;
  }


  public void getNoteList(NoteSearch search) {
    mPresenter.getNoteList(search);
  }




  /**
   * Builds rows with folders first, then files, all unselected. For example, 2 folders and 3 files
   * give 5 rows with the folders at positions 0 and 1. A null result, or one with no folders and
   * no files, gives a single no-content row with id "1". A new adapter is made each time, so any
   * earlier selection is dropped.
   */
  public void initRecyclerViewData(NoteListResult result) {

    //数据封装
    data = new ArrayList<>();
    if (result != null) {
      Log.d(TAG, "initRecyclerView: " + result.toString());

      List<NoteListResult.FilesBean> files = result.files;
      List<FoldersBean> folders = result.folders;

      if (!CollectionUtils.isEmpty(folders)) {
        for (FoldersBean folder : folders) {
          NoteItemEntity noteItemEntity = new NoteItemEntity(folder.id, folder.name, null,
              folder.createtime, NoteMultipleItemAdapter.ITEM_TYPE.ITEM_TYPE_DIR, false);
          data.add(noteItemEntity);
        }
      }
      if (!CollectionUtils.isEmpty(files)) {
        for (NoteListResult.FilesBean file : files) {
          NoteItemEntity noteItemEntity = new NoteItemEntity(file.id, file.name, file.content,
              file.createtime, NoteMultipleItemAdapter.ITEM_TYPE.ITEM_TYPE_FILE, false);
          // Only file rows carry attachments.
          noteItemEntity.attachments = file.attachments;
          data.add(noteItemEntity);
        }
      }
    }
    if (CollectionUtils.isEmpty(data)) {
      data.add(new NoteItemEntity("1", null, null, null,
          NoteMultipleItemAdapter.ITEM_TYPE.ITEM_TYPE_NO_CONTENT, false));
    }

    multipleItemAdapter = new NoteEditMultipleItemAdapter(data);
    // The click listener must be set again because the adapter is a new instance.
    multipleItemAdapter.setmOnItemClickListener(new NoteItemOnItemClickListener());
    mRecyclerView.setAdapter(multipleItemAdapter);
    multipleItemAdapter.notifyDataSetChanged();
  }


  @Override
  public void getNoteListSuccess(NoteListResult result) {
    initRecyclerViewData(result);
  }


  /**
   * A folder row pushes its id, shows the up arrow and loads that folder's children. File rows and
   * the placeholder row trigger no action.
   */
  private class NoteItemOnItemClickListener implements BaseMultipleItemAdapter.OnItemClickListener {

    @Override
    public void onItemClick(View view, int position) {
      NoteSearch noteSearch = new NoteSearch();
      // The position indexes the data of the adapter now set, which is the one built by the latest
      // load.
      NoteItemEntity itemEntity = (NoteItemEntity) multipleItemAdapter.getItemData(position);
      if (itemEntity.type == NoteMultipleItemAdapter.ITEM_TYPE.ITEM_TYPE_DIR) {

        getCurDir().add(itemEntity.id);
        noteSearch.parentId = "" + itemEntity.id;
        if (mActionBar != null) {
          mActionBar.setDisplayHomeAsUpEnabled(true);
        }

        getNoteList(noteSearch);
      } else if (itemEntity.type == NoteMultipleItemAdapter.ITEM_TYPE.ITEM_TYPE_FILE) {

      }
    }
  }


}
