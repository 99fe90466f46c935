/*
 * Lets the user compose a note with a title, text and up to nine images, then hands it on to
 * CommNoteSelectFolderActivity. Two lists are kept in step: datas feeds the nine-grid and may hold
 * an add tile at its front, while mPhotoList holds the picked ImageItems that drive the limit and
 * preselect images in the picker. Grid taps open either the picker, through an action sheet, or a
 * preview, and picker results and deletes rebuild datas and redraw the grid. A note passed in
 * under "addnoteFile" pre-fills the screen, which finishes when the CLOSE_ADD_NOTE_FILE_ACTIVITY
 * event arrives.
 */
package com.norrotia.app.wenwen.ui.app.note.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseSimpleActivity;
import com.norrotia.app.wenwen.base.util.ToastUtil;
import com.norrotia.app.wenwen.data.entity.note.CommNoteBean;
import com.norrotia.app.wenwen.data.entity.note.NoteImage;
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

import rx.functions.Action1;

public class AddCommNoteFileActivity extends BaseSimpleActivity {

    @BindView(R.id.layout_nine_grid)
    public NineGridImageLayout gridView;
    @BindView(R.id.action_mode_right_layout)
    public RelativeLayout notShow;
    @BindView(R.id.main_header_edit_all)
    public RelativeLayout editLayout;
    @BindView(R.id.main_header_title)
    public TextView title;
    @BindView(R.id.note_file_content)
    public EditText noteFileContent;
    @BindView(R.id.m_bottomsheet)
    BottomSheetLayout mBottomSheetLayout;
    @BindView(R.id.note_file_title)
    public EditText noteFileTitle;
    @BindView(R.id.rightText)
    public TextView save;
    @BindView(R.id.back_btn)
    public ImageView back;

    /**
     * Grid entries in display order; the add tile is a NoteImage with the add flag and a fixed
     * drawable path, and the code finds it by comparing with a fresh instance of that NoteImage.
     */
    private ArrayList<NoteImage> datas = new ArrayList<NoteImage>();
    /**
     * Picked photos without the add tile; its size is compared against nine before the picker
     * opens, and it is handed to the picker as the preselection.
     */
    private List<ImageItem> mPhotoList = new ArrayList<>();
    /**
     * Note received through the intent; null when starting a new note.
     */
    private CommNoteBean detail;


    @Override
    public int getLayoutId() {
        return R.layout.activity_app_note_add_note_file;
    }

    @Override
    public void initView() {

        notShow.setVisibility(View.GONE);
        editLayout.setVisibility(View.VISIBLE);

        title.setText("新笔记");
        save.setText("完成");


        // A new note starts with only the add tile, giving the grid one tappable slot.
        datas.add(new NoteImage("drawable://2130837831", true));
        gridView.setIsShowAll(true);
        gridView.setmIsShowDelete(true);
        gridView.setUrlList(datas);
        gridView.setImageClick(new NineGridImageLayout.onImageClick() {
            @Override
            public void onClickImage(int position, String url, List urls) {

                final NoteImage noteImage = datas.get(position);
                noteImage.getPath();
                // The add tile opens the picker unless nine photos are already picked; any other
                // tile opens the preview.
                if (noteImage.isadd()) {
                    if (9 <= mPhotoList.size()) {
                        showMsg("已经达到最大数");
                    } else {
                        openChoiceDialog(AddCommNoteFileActivity.this, getSupportFragmentManager());
                    }
                } else {

                    // The preview gets only real photos, so the add tile is left out of this list.
                    List<ImageItem> views = new ArrayList<>();
                    for (int i = 0; i < datas.size(); i++) {
                        NoteImage item = datas.get(i);
                        if (!item.isadd()) {
                            ImageItem imageItem = new ImageItem();
                            imageItem.setPath(item.getPath());
                            views.add(imageItem);
                        }
                    }
                    Intent intent = new Intent(AddCommNoteFileActivity.this, PreviewPhotoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("EXTRA_IMAGE_ITEMS", (ArrayList) views);
                    // The index is shifted down by one when the grid starts with the add tile.
                    // Example: grid [add, A, B], tapping B at position 2 previews index 1 of [A,
                    // B].
                    int post = position;
                    if (((NoteImage) (urls.get(0))).isadd()) {
                        post = post - 1;
                    }
                    bundle.putInt("SELECTED_IMAGE_POSITION", post);

                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            }
        });

        gridView.setOnImageDelet(new NineGridImageLayout.onImageDelet() {
            @Override
            public void onDeleteImage(int position, String url, List urls) {
                // Removes the photo from mPhotoList by matching a new ImageItem with the same
                // path, then drops the grid entry at the tapped position.
                ImageItem photoInfo = new ImageItem();
                photoInfo.setPath(url);
                mPhotoList.remove(photoInfo);
                NoteImage image = datas.get(position);
                datas.remove(position);

                // A delete frees a slot, so the add tile is put back at the front if it is
                // missing. Example: nine photos and no tile, deleting one leaves the tile followed
                // by eight photos.
                NoteImage add = new NoteImage("drawable://2130837831", true);
                if (!datas.contains(add)) {
                    List<NoteImage> dats = new ArrayList<>(datas);
                    datas.clear();
                    datas.add(add);
                    datas.addAll(dats);
                }
                gridView.setUrlList(datas);
            }
        });

        detail = getIntent().getParcelableExtra("addnoteFile");

        // Only an incoming note overwrites the initial state; if its image list is empty the
        // single add tile stays in the grid.
        if (detail != null) {
            noteFileTitle.setText(detail.getName());
            noteFileContent.setText(detail.getContent());
            if (!CollectionUtils.isEmpty(detail.getDatas())) {
                datas.clear();
                mPhotoList.clear();
                datas.addAll(detail.getDatas());
                if (datas.size() > 0) {
                    // mPhotoList is rebuilt from the non-add entries so the limit check and the
                    // picker preselection match the restored grid.
                    for (NoteImage data : datas) {
                        if (!data.isadd()) {
                            ImageItem pinfo = new ImageItem();
                            pinfo.setPath(data.getPath());
                            mPhotoList.add(pinfo);
                        }
                    }
                }
            }
            gridView.setmIsShowDelete(true);
            gridView.setUrlList(datas);
        }
    }

    /**
     * 选择图片返回的结果
     */
    private NorrotiaImagePicker.OnSuccessResult mOnHanlderResultCallback = new NorrotiaImagePicker.OnSuccessResult() {
        @Override
        public void onSuccss(SuccessEvent mData) {
            if (mData != null && mData.getDatas() != null) {
                // The add tile is removed first so the duplicate check and the size check see only
                // photos.
                datas.remove(new NoteImage("drawable://2130837831", true));
                // Only this result code resets mPhotoList and datas to the picker's list. Otherwise
                // earlier entries in datas stay unless equal to a new one.
                if (mData.getCode() == 8005) {
                    mPhotoList.clear();
                    datas.clear();
                }
                mPhotoList.addAll(mData.getDatas());
                // A photo whose NoteImage equals one already in the grid is skipped, so the grid
                // does not show it twice.
                for (ImageItem photoInfo : mData.getDatas()) {
                    NoteImage choice = new NoteImage(photoInfo.getPath(), false);
                    if (!datas.contains(choice)) {//去重
                        datas.add(choice);
                    }
                }
                // The add tile returns to the front only while fewer than nine photos are shown.
                // Example: eight photos give nine entries including the tile; nine photos give no
                // tile.
                if (!checkContainAdd() && datas.size() < 9) {
                    List<NoteImage> dts = new ArrayList<>(datas);
                    datas.clear();
                    datas.add(new NoteImage("drawable://2130837831", true));
                    datas.addAll(dts);
                }
                gridView.setUrlList(datas);//重新刷新图片布局
            }
        }
    };

    @OnClick(R.id.rightText)
    public void saveClick(View view) {

        // A title is required; the text may be empty only when at least one photo is picked.
        if(noteFileTitle.getText().length()<=0){
            ToastUtil.show("请输入标题。");
            noteFileTitle.requestFocus();
        }else if(noteFileContent.getText().length()<=0&&mPhotoList.size()<=0){
            ToastUtil.show("请输入笔记内容..");
            noteFileContent.requestFocus();
        }else {
            CommNoteBean notfile = new CommNoteBean();
            notfile.setContent(noteFileContent.getText().toString());
            notfile.setName(noteFileTitle.getText().toString());
            // datas is passed as is, so the saved list can include the add tile.
            notfile.setDatas(datas);

            // The note travels under the same "addnoteFile" key that initView reads; this screen
            // is not finished here and instead closes on the event subscribed in onStart.
            Intent intent = new Intent(this, CommNoteSelectFolderActivity.class);
            intent.putExtra("addnoteFile",notfile);
            startActivity(intent);
        }
    }

    @OnClick(R.id.back_btn)
    public void back(View view){
        finish();
    }

    /**
     * True when datas holds an entry equal to a new add-tile NoteImage.
     */
    private boolean checkContainAdd() {
        NoteImage add = new NoteImage("drawable://2130837831", true);
        return datas.contains(add);
    }


    /**
     * 选择图片或者拍照
     */
    public void openChoiceDialog(Context context, FragmentManager fragmentManager) {

        // Item order matters: index 0 opens the album in multi-select mode, index 1 in
        // single-select mode; both preselect mPhotoList, cap the choice at nine and report to
        // mOnHanlderResultCallback.
        ArrayList<ActionSheetItem> mTitles = new ArrayList<>();
        mTitles.add(new ActionSheetItem("打开相册"));
        mTitles.add(new ActionSheetItem("拍照"));

        ActionSheetUtil.showActionSheet(context, mBottomSheetLayout, "请选择", mTitles, new OnActionSheetItemClickListener() {

            @Override
            public void onItemClick(BottomSheetLayout mBottomSheetLayout, int position) {
                switch (position) {
                    case 0:
                        NorrotiaImagePicker.with(AddCommNoteFileActivity.this).
                                setConfiSelectedImages(mPhotoList).
                                multiMode(true).
                                crop(false).
                                selectLimit(9).
                                showCamera(true).
                                onSuccess(mOnHanlderResultCallback).
                                execute();
                        // The sheet is dismissed only after the picker has been launched.
                        mBottomSheetLayout.dismissSheet();
                        break;
                    case 1:
                        NorrotiaImagePicker.with(AddCommNoteFileActivity.this).
                                setConfiSelectedImages(mPhotoList).multiMode(false).
                                crop(false).
                                selectLimit(9).
                                showCamera(true).
                                onSuccess(mOnHanlderResultCallback).
                                execute();
                        mBottomSheetLayout.dismissSheet();
                        break;
                }
            }
        });
    }


    @Override
    protected void onStart() {
        // Subscribes through mRxManager so that posting the CLOSE_ADD_NOTE_FILE_ACTIVITY code
        // finishes this activity.
        mRxManager.on(mContext, OBSERVABLE_CODE.CLOSE_ADD_NOTE_FILE_ACTIVITY.code, new Action1() {
            @Override
            public void call(Object o) {
                finish();
            }
        });
        super.onStart();
    }
}
