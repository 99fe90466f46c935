/*
 * Lets the user create a note, or view and then edit an existing one, with a title, text and up to
 * nine images shown in a nine-grid. The grid is driven by `datas`, which mixes local picks,
 * already-uploaded attachments and an optional "add" placeholder tile at the front. Picker results
 * and deletions keep `datas`, `mPhotoList` (local images) and `attachments` (uploaded codes) in
 * step. On save, local images are first uploaded through the presenter. The returned codes come
 * back via `saveFileSuccess`, which builds the `NoteBean` and asks the presenter to store it.
 * `saveSuccess` then closes the screen.
 */
package com.norrotia.app.wenwen.ui.app.note.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.util.ToastUtil;
import com.norrotia.app.wenwen.data.entity.note.NoteBean;
import com.norrotia.app.wenwen.data.entity.note.NoteImage;
import com.norrotia.app.wenwen.data.entity.note.NoteItemEntity;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.view.widget.actionsheet.ActionSheetItem;
import com.norrotia.app.wenwen.library.view.widget.actionsheet.ActionSheetUtil;
import com.norrotia.app.wenwen.library.view.widget.actionsheet.OnActionSheetItemClickListener;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;
import com.norrotia.app.wenwen.library.view.widget.imagepicker.NorrotiaImagePicker;
import com.norrotia.app.wenwen.library.view.widget.imagepicker.bean.ImageItem;
import com.norrotia.app.wenwen.library.view.widget.imagepicker.event.SuccessEvent;
import com.norrotia.app.wenwen.library.view.widget.imagepicker.ui.PreviewPhotoActivity;
import com.norrotia.app.wenwen.widget.ninegrid.NineGridImageLayout;

import java.util.ArrayList;
import java.util.List;

public class AddNoteFileActivity extends BaseActivity<AddNoteFilePresenter, AddNoteFileModel> implements AddNoteFileProtocol.View {
    @BindView(R.id.layout_nine_grid)
    public NineGridImageLayout gridView;
    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_bottomsheet)
    BottomSheetLayout mBottomSheetLayout;
    private ActionBar mActionBar;

    @BindView(R.id.note_file_content)
    public EditText noteFileContent;
    @BindView(R.id.note_file_title_bk)
    public TextView noteFiletitleBk;
    @BindView(R.id.note_file_title)
    public EditText noteFileTitle;

    /**
     * Entity passed in the "fileDetail" extra; when it is non-null the screen opens read-only,
     * showing that note's name, content and attachments.
     */
    private NoteItemEntity detail;

    private Menu menu;

    /**
     * Read from the "isEdit" extra; true shows the edit menu group, false shows the save group.
     */
    private boolean isEdit = false;//默认为编辑状态

    /**
     * Backing list of the grid; when present, the placeholder tile sits at index 0, and every
     * other entry is either a local pick or a remote attachment.
     */
    private ArrayList<NoteImage> datas = new ArrayList<>();

    /**
     * Local images picked in this session; only these are uploaded on save, and they are handed
     * back to the picker as its preselection.
     */
    private List<ImageItem> mPhotoList = new ArrayList<>();

    /**
     * Codes of attachments already on the server; codes returned by the upload are appended before
     * the note is saved.
     */
    private List<String> attachments = new ArrayList<>();

    /**
     * Folder and note ids copied into the saved `NoteBean`; both default to "0" when the extra is
     * absent.
     */
    private String curDir = "0";

    private String curFile = "0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_note_add_note_file;
    }

    @Override
    public void initView() {
        final Intent editIntent = getIntent();
        isEdit = editIntent.getExtras().getBoolean("isEdit", false);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(view -> finish());
        mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setTitle(" ");
        mToolbarTitle.setText("笔记详情");
        //添加morepic
        datas.add(new NoteImage("drawable://" + R.drawable.morepic, true));
        gridView.setIsShowAll(true);
        gridView.setmIsShowDelete(true);
        gridView.setUrlList(datas);
        gridView.setImageClick((i, url, urls) -> {
            NoteImage noteImage = datas.get(i);
            noteImage.getPath();
            if (noteImage.isadd()) { // 添加图片
                // The limit counts only local picks in `mPhotoList`, not remote attachments.
                if (9 <= mPhotoList.size()) {
                    ToastUtil.show("已经达到最大数");
                } else {  // 打开图片选择器
                    openChoiceDialog(this, getSupportFragmentManager());
                }
            } else { // 大图预览
                // The preview receives real images only, so the placeholder is filtered out here.
                List<ImageItem> views = new ArrayList<>();
                for (int j = 0; j < datas.size(); j++) {
                    NoteImage item = datas.get(j);
                    if (!item.isadd()) {
                        ImageItem photo = new ImageItem();
                        photo.setPath(item.getPath());
                        views.add(photo);
                    }
                }
                // 大图预览
                Intent intent = new Intent(AddNoteFileActivity.this, PreviewPhotoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("EXTRA_IMAGE_ITEMS", (ArrayList<? extends Parcelable>) views);
                // The index is shifted when the placeholder leads the list. For example, with
                // tiles [add, a, b], tapping index 2 (b) opens preview index 1 of [a, b].
                int post = i;
                if (((NoteImage) urls.get(0)).isadd()) {
                    post = post - 1;
                }
                bundle.putInt("SELECTED_IMAGE_POSITION", post);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // 删除图片
        gridView.setOnImageDelet((position, url, list) -> {
            ImageItem photoInfo = new ImageItem();
            photoInfo.setPath(url);
            // Matches the local pick through `ImageItem` equality against an item that carries
            // only the path.
            mPhotoList.remove(photoInfo);
            NoteImage image = datas.get(position);
            // Remote images keep their attachment code, so deleting one also drops that code from
            // what will be saved.
            if (!image.getIsLocal()) {
                attachments.remove(image.getCode());
            }
            datas.remove(position); //当删除完又恢复添加状态
            // After any deletion the grid has fewer than nine images, so the placeholder is
            // restored at the front if missing.
            NoteImage add = new NoteImage("drawable://" + R.drawable.morepic, true);
            if (!datas.contains(add)) {
                List<NoteImage> dats = new ArrayList<>(datas);
                datas.clear();
                datas.add(add);
                datas.addAll(dats);
            }
            gridView.setUrlList(datas);
        });
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        curDir = bundle.getString("curDir", "0");
        curFile = bundle.getString("curFile", "0");

        // Must be read before `initMenu`, which switches to the read-only layout only when it is
        // present.
        detail = (NoteItemEntity) bundle.getSerializable("fileDetail");
        initMenu();
    }

    /**
     * Fills the view from `detail` and disables editing. The placeholder is cleared, so the grid
     * shows only remote attachments, without delete buttons.
     */
    private void initMenu() {
        if (detail != null) {
            noteFiletitleBk.setText(detail.name);
            noteFiletitleBk.setVisibility(View.VISIBLE);
            noteFileContent.setText(detail.content);
            noteFileTitle.setVisibility(View.GONE);
            noteFileTitle.setText(detail.name);
            datas.clear();
            if (!CollectionUtils.isEmpty(detail.attachments)) {
                for (String photoInfo : detail.attachments) {
                    datas.add(new NoteImage(
                            "https://attach.notes.example/consumer-attachment/action/attachment/downLoad?code=" + photoInfo,
                            false, false, photoInfo));
                }
            } else {
                // A null or empty list is replaced so later edits and saves have a list to work
                // with.
                detail.attachments = new ArrayList<>();
            }
            // Copied so removing a code on delete does not change `detail.attachments`.
            attachments = new ArrayList<>(detail.attachments);

            gridView.setmIsShowDelete(false);
            gridView.setUrlList(datas);
            noteFileTitle.setEnabled(false);
            noteFileContent.setEnabled(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_note_file_edit, menu);
        this.menu = menu;
        // The two groups are always opposite: viewing an existing note offers edit, a new note
        // offers save.
        menu.setGroupVisible(R.id.m_edit_group, isEdit);
        menu.setGroupVisible(R.id.m_save_group, !isEdit);
        return true;
    }

    @Override
    public void saveSuccess() {
        ProcessDialogUtil.hide();
        finish();
    }

    @Override
    public void saveFileSuccess(List<String> attachmentsrtn) {
        // Reached either with the upload's returned codes or with null when there was nothing to
        // upload; the title and content are read from the fields at this moment.
        NoteBean noteFile = new NoteBean();
        noteFile.setFolderId(this.curDir);
        noteFile.setId(this.curFile);
        noteFile.setName(noteFileTitle.getText().toString());
        noteFile.setContent(noteFileContent.getText().toString());

        if (attachmentsrtn != null && attachmentsrtn.size() > 0)
            this.attachments.addAll(attachmentsrtn);

        noteFile.setAttachments(this.attachments);
        noteFile.setUserId(WenWenApplication.currentUser().id);
        mPresenter.saveNoteFile(noteFile);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Switches from read-only to editable: the plain title label is hidden, and the
            // editable title and content are shown.
            case R.id.m_edit_btn:
                noteFileContent.setEnabled(true);
                noteFileTitle.setEnabled(true);
                noteFiletitleBk.setVisibility(View.GONE);
                noteFileContent.setText(detail.content);
                noteFileTitle.setVisibility(View.VISIBLE);
                if (menu != null) {
                    // `isEdit` is still true here, so this hides the edit group and shows the save
                    // group.
                    menu.setGroupVisible(R.id.m_edit_group, !isEdit);
                    menu.setGroupVisible(R.id.m_save_group, isEdit);
                }

                NoteImage add = new NoteImage("drawable://" + R.drawable.morepic, true);
                // The add tile is prepended only below nine items. For example, nine remote
                // attachments leave no add tile.
                if (datas.size() < 9) {
                    List<NoteImage> dats = new ArrayList<>(datas);
                    datas.clear();
                    datas.add(add);
                    datas.addAll(dats);
                }

                gridView.setmIsShowDelete(true);
                gridView.setUrlList(datas);
                break;
            case R.id.m_save_btn:
                // A title is required. Content may be empty only if at least one new local image
                // was picked.
                if (noteFileTitle.getText().length() <= 0) {
                    ToastUtil.show("请输入标题");
                    noteFileTitle.requestFocus();
                    break;
                }
                if (noteFileContent.getText().length() <= 0 && mPhotoList.size() <= 0) {
                    ToastUtil.show("请输入笔记内容");
                    noteFileContent.requestFocus();
                    break;
                }
                ProcessDialogUtil.show(this);
                // With local images, the upload's success path continues into `saveFileSuccess`.
                // Otherwise that method is called directly, skipping the upload.
                if (mPhotoList.size() > 0) {
                    mPresenter.save(mPhotoList);
                } else {
                    this.saveFileSuccess(null);
                }
                // The menu is reset as soon as saving starts, before the server replies.
                isEdit = false;
                if (menu != null) {
                    menu.setGroupVisible(R.id.m_edit_group, isEdit);
                    menu.setGroupVisible(R.id.m_save_group, !isEdit);
                }
                break;
        }
        return true;
    }


    /**
     * @return 是否包含加号
     */
    private boolean checkContainAdd() {
        NoteImage add = new NoteImage("drawable://" + R.drawable.morepic, true);
        boolean contains = datas.contains(add);
        return contains;
    }

    private int getChoiceNumber() {
        // Remaining slots after already-uploaded attachments. For example, 3 attachments give the
        // picker a limit of 6.
        return 9 - attachments.size();
    }

    /**
     * 弹出图片选择菜单
     *
     */
    public void openChoiceDialog(final Context context, FragmentManager fragmentManager) {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden so it does not cover the bottom action sheet.
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        ArrayList<ActionSheetItem> mTitles = new ArrayList<>();
        mTitles.add(new ActionSheetItem("打开相册"));
        mTitles.add(new ActionSheetItem("拍照"));
        ActionSheetUtil.showActionSheet(context, mBottomSheetLayout, "请选择", mTitles, new OnActionSheetItemClickListener() {
            @Override
            public void onItemClick(BottomSheetLayout sheet, int position) {
                switch (position) {
                    case 0://打开相册
                        // Album and camera use the same picker setup. Only `takePhote()` differs,
                        // so the callback below handles both.
                        NorrotiaImagePicker.with(AddNoteFileActivity.this)
                                .showCamera(true)
                                .setConfiSelectedImages(mPhotoList)
                                .crop(false)
                                .multiMode(true)
                                .selectLimit(getChoiceNumber())
                                .onSuccess(mOnHanlderResultCallback)
                                .execute();
                        sheet.dismissSheet();
                        break;
                    case 1://直接拍照
                        NorrotiaImagePicker.with(AddNoteFileActivity.this)
                                .showCamera(true)
                                .setConfiSelectedImages(mPhotoList)
                                .crop(false)
                                .multiMode(true)
                                .selectLimit(getChoiceNumber())
                                .onSuccess(mOnHanlderResultCallback)
                                .takePhote()
                                .execute();
                        sheet.dismissSheet();
                        break;
                }
            }
        });
    }

    // 图片选择的回调
    private NorrotiaImagePicker.OnSuccessResult mOnHanlderResultCallback = new NorrotiaImagePicker.OnSuccessResult() {
        @Override
        public void onSuccss(SuccessEvent mData) {
            // An empty or null result leaves the grid untouched.
            if (mData == null || CollectionUtils.isEmpty(mData.getDatas())) {
                return;
            }
            //去掉加号
            datas.remove(new NoteImage("drawable://" + R.drawable.morepic, true));
            // For code 8005 the new result replaces the previous local selection: earlier picks
            // are removed from both lists before the new ones are added.
            if (mData.getCode() == 8005) {
                for (ImageItem old : mPhotoList) {
                    datas.remove(new NoteImage(old.getPath(), false));
                }
                mPhotoList.clear();
            }
            mPhotoList.addAll(mData.getDatas());
            for (ImageItem photoInfo : mData.getDatas()) {
                NoteImage choice = new NoteImage(photoInfo.getPath(), false);
                // Duplicates already shown in the grid are skipped, but `mPhotoList` still
                // receives every returned item.
                if (!datas.contains(choice)) {
                    datas.add(choice);
                }
            }

            //如果超过了九个  不添加加号
            if (!checkContainAdd() && datas.size() < 9) {
                List<NoteImage> dts = new ArrayList<>(datas);
                datas.clear();
                datas.add(new NoteImage("drawable://" + R.drawable.morepic, true));
                datas.addAll(dts);
            }
            //重新设置数据
            gridView.setUrlList(datas);
        }
    };
}
