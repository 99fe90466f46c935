/*
 * Drives the picking flow. onCreate reads the Configuration extra, queries MediaStore into
 * folders, stores them in NorrotiaImagePicker and binds the chosen folder to a grid. Selection
 * state is held by NorrotiaImagePicker rather than this activity, so the adapter and the counter
 * query it on each refresh. Every exit with a result goes through finishWith, which posts a
 * SuccessEvent on RxBus and sets an activity result with the same list. The camera path comes back
 * through onActivityResult.
 */
package com.norrotia.app.wenwen.library.view.widget.imagepicker.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norrotia.app.wenwen.library.R;
import com.norrotia.app.wenwen.base.rx.RxBus;
import com.norrotia.app.wenwen.library.view.widget.imagepicker.Configuration;
import com.norrotia.app.wenwen.library.view.widget.imagepicker.NorrotiaImagePicker;
import com.norrotia.app.wenwen.library.view.widget.imagepicker.bean.ImageFolder;
import com.norrotia.app.wenwen.library.view.widget.imagepicker.bean.ImageItem;
import com.norrotia.app.wenwen.library.view.widget.imagepicker.event.SuccessEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片选择页：按 MediaStore 列出设备上的图片（文件夹 0 为全部图片，其余按所在目录），
 * 以网格显示当前文件夹。多选模式点图片勾选/取消（不超过 selectLimit），点"完成"发出
 * {@link SuccessEvent}(REQUEST_CODE_PHOTOS, 全部已选)；单选模式点图片即完成。
 * 点"拍照"（或以立即拍照方式打开）调用相机，拍好后发出 {@link SuccessEvent}(REQUEST_CODE_TAKE, 该照片)。
 */
public class ImageGridActivity extends AppCompatActivity {

    private Configuration mConfig;
    /**
     * Items of the current folder; onCreate replaces this with the list from NorrotiaImagePicker.
     */
    private List<ImageItem> mImages = new ArrayList<>();
    private TextView mDoneView;
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagepicker_activity_image_grid);
        mConfig = (Configuration) getIntent().getSerializableExtra(NorrotiaImagePicker.PAGE_CONFIG);
        // Without the extra, the defaults apply: multi mode, limit 9, camera shown, folder 0.
        if (mConfig == null) mConfig = new Configuration();

        findViewById(R.id.ip_back).setOnClickListener(v -> finish());
        View camera = findViewById(R.id.ip_camera);
        camera.setVisibility(mConfig.isShowCamera() ? View.VISIBLE : View.GONE);
        // The camera result returns to this activity's onActivityResult with REQUEST_CODE_TAKE.
        camera.setOnClickListener(v -> NorrotiaImagePicker.takePicture(this, NorrotiaImagePicker.REQUEST_CODE_TAKE));
        mDoneView = (TextView) findViewById(R.id.ip_done);
        mDoneView.setVisibility(mConfig.isMultiMode() ? View.VISIBLE : View.GONE);
        // A copy of the selection is sent, so later changes to the shared selection do not alter
        // the event's list.
        mDoneView.setOnClickListener(v -> finishWith(NorrotiaImagePicker.REQUEST_CODE_PHOTOS,
                new ArrayList<>(NorrotiaImagePicker.getSelectedImages())));

        // Folders must be stored before getCurrentImageFolderItems reads from them.
        NorrotiaImagePicker.setImageFolders(loadFolders());
        mImages = NorrotiaImagePicker.getCurrentImageFolderItems(mConfig.getmCurrentImageFolderPosition());
        GridView grid = (GridView) findViewById(R.id.ip_grid);
        mAdapter = new GridAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onImageClick(position));
        updateDone();

        // The savedInstanceState check keeps the camera from launching again when the activity is
        // recreated, for example after rotation.
        if (getIntent().getBooleanExtra(NorrotiaImagePicker.PAGE_TAKE_CARME, false) && savedInstanceState == null) {
            NorrotiaImagePicker.takePicture(this, NorrotiaImagePicker.REQUEST_CODE_TAKE);
        }
    }

    private List<ImageFolder> loadFolders() {
        List<ImageFolder> folders = new ArrayList<>();
        // Folder 0 collects every image, with "/" as its path.
        ImageFolder all = new ImageFolder("全部图片", "/");
        folders.add(all);
        Map<String, ImageFolder> byDir = new LinkedHashMap<>();
        // Only the DATA column (the file path) is read, ordered newest first by DATE_ADDED.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows without a path are skipped entirely, so they appear in no folder.
                if (path == null) continue;
                ImageItem item = new ImageItem();
                item.setPath(path);
                // The same ImageItem object is shared by the all-images folder and its directory
                // folder.
                all.images.add(item);
                File dir = new File(path).getParentFile();
                // A path with no parent, such as a bare file name, is filed under "/".
                String dirPath = dir == null ? "/" : dir.getAbsolutePath();
                // LinkedHashMap keeps folders in the order of their first image, so the folder
                // holding the newest image comes first.
                ImageFolder folder = byDir.get(dirPath);
                if (folder == null) {
                    folder = new ImageFolder(dir == null ? "/" : dir.getName(), dirPath);
                    byDir.put(dirPath, folder);
                }
                folder.images.add(item);
            }
            cursor.close();
        }
        // Directory folders follow all-images, so each list index matches the folder position
        // stored in the configuration.
        folders.addAll(byDir.values());
        return folders;
    }

    private void onImageClick(int position) {
        ImageItem item = mImages.get(position);
        // Single mode replaces the selection with this item and finishes at once.
        if (!mConfig.isMultiMode()) {
            NorrotiaImagePicker.clearSelectdImages();
            NorrotiaImagePicker.addSelectedImageItem(position, item, true);
            finishWith(NorrotiaImagePicker.REQUEST_CODE_PHOTOS, new ArrayList<>(NorrotiaImagePicker.getSelectedImages()));
            return;
        }
        boolean selected = NorrotiaImagePicker.isSelect(item);
        // Adding is refused at the limit, but deselecting always works. Example: with limit 9 and
        // 9 selected, tapping a new image shows the toast and changes nothing; tapping a selected
        // one drops the count to 8.
        if (!selected && NorrotiaImagePicker.getSelectImageCount() >= mConfig.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + mConfig.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        // Passes true for an unselected item and false for a selected one, toggling its state.
        NorrotiaImagePicker.addSelectedImageItem(position, item, !selected);
        // The whole grid is refreshed so the checkboxes reflect the shared selection.
        mAdapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        // Shows the count over the limit, for example 完成(3/9).
        mDoneView.setText("完成(" + NorrotiaImagePicker.getSelectImageCount() + "/" + mConfig.getSelectLimit() + ")");
    }

    private void finishWith(int code, ArrayList<ImageItem> items) {
        // The result is delivered two ways: a bus event for subscribers and an Intent result for
        // startActivityForResult callers.
        RxBus.$().post(NorrotiaImagePicker.EVENT_CHOICE_SUCCESS, new SuccessEvent(code, items));
        Intent data = new Intent();
        data.putParcelableArrayListExtra(NorrotiaImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(NorrotiaImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only camera results are handled here; other request codes go no further than super.
        if (requestCode != NorrotiaImagePicker.REQUEST_CODE_TAKE) return;
        // Reads the photo file kept by NorrotiaImagePicker; null means there is no file to report.
        File file = NorrotiaImagePicker.getmTakeImageFile();
        if (resultCode == RESULT_OK && file != null) {
            NorrotiaImagePicker.galleryAddPic(this, file);
            ImageItem item = new ImageItem();
            item.setPath(file.getAbsolutePath());
            ArrayList<ImageItem> items = new ArrayList<>();
            items.add(item);
            // A camera result carries only the new photo under REQUEST_CODE_TAKE, not the existing
            // selection.
            finishWith(NorrotiaImagePicker.REQUEST_CODE_TAKE, items);
        } else if (getIntent().getBooleanExtra(NorrotiaImagePicker.PAGE_TAKE_CARME, false)) {
            finish();
        }
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public ImageItem getItem(int position) {
            return mImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.imagepicker_item_image, parent, false);
                // Cell height is the screen width divided by the column count, which makes the
                // cells roughly square; for example, 1080 px across 4 columns gives 270.
                int size = getResources().getDisplayMetrics().widthPixels / ((GridView) parent).getNumColumns();
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            }
            ImageItem item = getItem(position);
            // Convert views are reused, so the image and the checkbox are rebound on every call.
            mConfig.getImageLoader().loadImage(item.getPath(), (ImageView) convertView.findViewById(R.id.ip_image));
            CheckBox check = (CheckBox) convertView.findViewById(R.id.ip_check);
            check.setVisibility(mConfig.isMultiMode() ? View.VISIBLE : View.GONE);
            // The checked state comes from the shared selection, not from the view.
            check.setChecked(NorrotiaImagePicker.isSelect(item));
            return convertView;
        }
    }
}
