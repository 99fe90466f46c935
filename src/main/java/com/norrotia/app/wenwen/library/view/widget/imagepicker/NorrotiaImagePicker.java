/*
 * Configures and launches an image-picking screen through a fluent builder, then delivers the
 * picked result back through an event-bus callback. A session starts with with(), which wipes the
 * static state and stores the calling Activity in a Configuration. The chained setters fill that
 * Configuration, and execute() subscribes to EVENT_CHOICE_SUCCESS before starting
 * ImageGridActivity with the Configuration as an extra. While the screen runs, the folder list,
 * the selected images and the selection listeners live in static fields shared by every instance.
 * Changes to the selection go through addSelectedImageItem, which notifies those listeners.
 */
package com.norrotia.app.wenwen.library.view.widget.imagepicker;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import com.norrotia.app.wenwen.base.rx.RxManager;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.DeviceUtil;
import com.norrotia.app.wenwen.library.util.common.FileUtils;
import com.norrotia.app.wenwen.library.view.widget.imagepicker.bean.ImageFolder;
import com.norrotia.app.wenwen.library.view.widget.imagepicker.bean.ImageItem;
import com.norrotia.app.wenwen.library.view.widget.imagepicker.event.SuccessEvent;
import com.norrotia.app.wenwen.library.view.widget.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class NorrotiaImagePicker {
    public static final String TAG = NorrotiaImagePicker.class.getSimpleName();
    /**
     * Of these codes, only REQUEST_CODE_PHOTOS is used here, by execute(); takePicture sends
     * whatever request code its caller passes.
     */
    public static final int REQUEST_CODE_TAKE = 1001;
    public static final int REQUEST_CODE_CROP = 1002;
    public static final int REQUEST_CODE_PREVIEW = 1003;
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final int RESULT_CODE_BACK = 1005;
    public static final int RESULT_CODE_CANCEL = 1006;
    public static final int REQUEST_CODE_CAMERA = 11000;
    public static final int REQUEST_CODE_PHOTOS = 8005;

    /**
     * Tag under which execute() registers on the bus for SuccessEvent objects.
     */
    public static final String EVENT_CHOICE_SUCCESS = "IMAGE_PICKER_EVENT_CHOICE_SUCCESS";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "SELECTED_IMAGE_POSITION";
    public static final String EXTRA_IMAGE_ITEMS = "EXTRA_IMAGE_ITEMS";
    public static final String EXTRA_RESULT_ITEMS = "EXTRA_RESULT_ITEMS";
    public static final String PAGE_TAKE_CARME = "EXTRA_PAGE_CARME";//是否立即拍照
    /**
     * Key under which execute() puts the whole Configuration into the launch intent.
     */
    public static final String PAGE_CONFIG = "EXTRA_PAGE_CONFIG";

    private boolean mTakePhoto; // 判断是否拍照
    private Configuration mConfig = new Configuration();
    private OnSuccessResult mOnSuccss;
    /**
     * Static, so it outlives the builder instance; each execute() replaces it with the new
     * subscription.
     */
    private static Subscription mSuccessSubScription;

    /**
     * Set by takePicture to the file the camera app writes into; it stays null until takePicture
     * first creates a file.
     */
    public static File mTakeImageFile;
    public static File mCropCacheFolder;

    /**
     * These three static lists are shared by all picker instances, and with() empties them at the
     * start of each session.
     */
    public static List<ImageFolder> mImageFolders = new ArrayList<>();//所有的图片文件夹
    private static List<ImageItem> mSelectedImages = new ArrayList<>();                    //选中的图片集合
    private static List<OnImageSelectedListener> mImageSelectedListeners = new ArrayList<>(); //图片选中的监听回调

    private RxManager mRxManager = new RxManager();
    private Action1<SuccessEvent> mSuccess;

    /**
     * Private, so instances only come from with().
     */
    private NorrotiaImagePicker() {

    }

    /**
     * clear() runs before the context is set, so selection listeners registered before this call
     * are dropped along with the old folders and selection.
     */
    public static NorrotiaImagePicker with(Activity ctx) {
        NorrotiaImagePicker mNorrotiaImagePicker = new NorrotiaImagePicker();
        clear();// 清除过往数据源
        mNorrotiaImagePicker.getmConfig().setContext(ctx);
        return mNorrotiaImagePicker;
    }

    /**
     * 拍照
     */
    public NorrotiaImagePicker takePhote() {
        // Only sets a flag; execute() turns it into the PAGE_TAKE_CARME extra.
        mTakePhoto = true;
        return this;
    }

    /**
     * This callback is reached only through the default action built by subscribe(). If
     * subscribe(Action1) installs a custom action before execute(), the callback is never called.
     */
    public NorrotiaImagePicker onSuccess(OnSuccessResult succ) {
        mOnSuccss = succ;
        return this;
    }

    public NorrotiaImagePicker multiMode(boolean multiMode) {
        mConfig.setMultiMode(multiMode);
        return this;
    }

    /**
     * 多选模式的情况下，设置可选择的数量
     */
    public NorrotiaImagePicker selectLimit(int selectLimit) {
        mConfig.setSelectLimit(selectLimit);
        return this;
    }

    public Configuration getmConfig() {
        return mConfig;
    }

    /**
     * A replacing Configuration must carry a context, or execute() returns without doing anything.
     */
    public void setmConfig(Configuration mConfig) {
        this.mConfig = mConfig;
    }

    public NorrotiaImagePicker crop(boolean crop) {
        mConfig.setCrop(crop);
        return this;
    }

    public NorrotiaImagePicker showCamera(boolean showCamera) {
        mConfig.setShowCamera(showCamera);
        return this;
    }


    public NorrotiaImagePicker saveRectangle(boolean isSaveRectangle) {
        mConfig.setSaveRectangle(isSaveRectangle);
        return this;
    }


    public NorrotiaImagePicker outPutX(int outPutX) {
        mConfig.setOutPutX(outPutX);
        return this;
    }


    public NorrotiaImagePicker outPutY(int outPutY) {
        mConfig.setOutPutY(outPutY);
        return this;
    }

    public NorrotiaImagePicker focusWidth(int focusWidth) {
        mConfig.setFocusWidth(focusWidth);
        return this;
    }


    public NorrotiaImagePicker focusHeight(int focusHeight) {
        mConfig.setFocusHeight(focusHeight);
        return this;
    }

    public static File getmTakeImageFile() {
        return mTakeImageFile;
    }

    /**
     * Lazily builds the path from the first context seen; later calls ignore their context. Only
     * the File object is created here, not the directory on disk.
     */
    public static File getCropCacheFolder(Context context) {
        if (mCropCacheFolder == null) {
            mCropCacheFolder = new File(context.getCacheDir() + "/ImagePicker/cropTemp/");
        }
        return mCropCacheFolder;
    }

    public static void setmCropCacheFolder(File mCropCacheFolder) {
        NorrotiaImagePicker.mCropCacheFolder = mCropCacheFolder;
    }


    public NorrotiaImagePicker imageLoader(int type) {
        this.mConfig.setImageLoaderType(type);
        return this;
    }

    public NorrotiaImagePicker style(int style) {
        this.mConfig.setCropStyle(style);
        return this;
    }

    /**
     * 所有的图片文件夹
     */
    public static List<ImageFolder> getImageFolders() {
        return mImageFolders;
    }

    public static void setImageFolders(List<ImageFolder> imageFolders) {
        mImageFolders = imageFolders;
    }


    /**
     * 设置当前选中的图片文件夹位置
     */
    public NorrotiaImagePicker currentImageFolderPosition(int mCurrentSelectedImageSetPosition) {
        this.mConfig.setmCurrentImageFolderPosition(mCurrentSelectedImageSetPosition);
        return this;
    }

    /**
     * Returns the folder's own list, not a copy, when pos is below the folder count and that list
     * is non-empty; otherwise it returns a new empty list. For example, with 3 folders, pos 3
     * yields an empty list. Only the upper bound is checked, so pos must be non-negative.
     */
    public static ArrayList<ImageItem> getCurrentImageFolderItems(int pos) {
        return mImageFolders.size() > 0 ? (pos < mImageFolders.size() ? (!CollectionUtils.isEmpty(mImageFolders.get(pos).images) ? mImageFolders.get(pos).images : new ArrayList<ImageItem>()) : new ArrayList<ImageItem>()) : new ArrayList<ImageItem>();
    }


    /**
     * 选中的图片集合
     */
    public NorrotiaImagePicker setConfiSelectedImages(List<ImageItem> images) {
        // Null or empty input becomes a new empty list; otherwise the input is copied. The same
        // copy becomes both the config's selection and the static selection, so later edits to the
        // caller's list do not leak in.
        List<ImageItem> mSelectedImages = CollectionUtils.isEmpty(images) ? new ArrayList<ImageItem>() : new ArrayList<>(images);
        mConfig.setmSelectedImages(mSelectedImages);
        setSelectedImages(mSelectedImages);
        return this;

    }

    /**
     * Listeners added after with() survive until the next with() or clear().
     */
    public static void addOnImageSelectedListener(OnImageSelectedListener l) {
        if (mImageSelectedListeners == null) mImageSelectedListeners = new ArrayList<>();
        mImageSelectedListeners.add(l);
    }

    public static void removeOnImageSelectedListener(OnImageSelectedListener l) {
        if (mImageSelectedListeners != null) mImageSelectedListeners.remove(l);
    }

    /**
     * Empties the lists in place rather than replacing them, so lists handed out earlier by
     * getImageFolders or getSelectedImages also become empty.
     */
    public static void clear() {
        if (mImageSelectedListeners != null) {
            mImageSelectedListeners.clear();
        }
        if (mImageFolders != null) {
            mImageFolders.clear();
        }
        if (mSelectedImages != null) {
            mSelectedImages.clear();
        }

    }

    /**
     * 调用系统拍照
     * Android7.0及以上通过 MediaStore 生成输出 Uri，以下直接使用 file:// 类型的Uri
     *
     * @param activity    发起拍照的页面
     * @param requestCode 请求码
     */
    public static void takePicture(Activity activity, int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Clears any activities above an existing instance of the camera activity in its task
        // before starting it.
        takePictureIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            try {
                // If creation throws, the trace is printed and the existence check below decides
                // whether to go on.
                mTakeImageFile = FileUtils.createTmpFile(activity);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (mTakeImageFile != null && mTakeImageFile.exists()) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTakeImageFile));
                    activity.startActivityForResult(takePictureIntent, requestCode);
                } else {//7.0及以上通过 MediaStore 插入记录获取 Uri
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, mTakeImageFile.getAbsolutePath());
                    Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    activity.startActivityForResult(takePictureIntent, requestCode);
                }
            } else {
                Toast.makeText(activity, "文件不存在", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Shown when no activity resolves ACTION_IMAGE_CAPTURE.
            Toast.makeText(activity, "文件不存在", Toast.LENGTH_SHORT).show();
        }
    }

    public static void galleryAddPic(Context context, File f) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }


    /**
     * Default success action used by execute() when no action was supplied; it drops null events
     * and does nothing without an OnSuccessResult.
     */
    private NorrotiaImagePicker subscribe() {
        Action1<SuccessEvent> tAction1 = new Action1<SuccessEvent>() {
            @Override
            public void call(SuccessEvent event) {
                if (mOnSuccss != null) {
                    if (event != null) {
                        mOnSuccss.onSuccss(event);
                    }
                }
            }
        };
        return subscribe(tAction1);
    }


    /**
     * The action is read by execute(), so it must be set before execute() to take effect for that
     * launch.
     */
    public NorrotiaImagePicker subscribe(Action1 t) {
        mSuccess = t;
        return this;
    }

    /**
     * Each early return leaves the picker unlaunched and unsubscribed, in this order: no context,
     * no SD card, no image loader.
     */
    public NorrotiaImagePicker execute() {
        Context context = mConfig.getContext();
        if (context == null) {
            return this;
        }
        if (!DeviceUtil.existSDCard()) {
            Toast.makeText(context, "没有找到SD卡", Toast.LENGTH_SHORT).show();
            return this;
        }
        if (mConfig.getImageLoader() == null) {
            Toast.makeText(context, "图片加载失败", Toast.LENGTH_SHORT).show();
            return this;
        }
        //注册事件
        if (mSuccess == null) {
            subscribe();
        }
        // Unregisters any earlier registration under EVENT_CHOICE_SUCCESS and removes the earlier
        // static subscription before the new registration is made.
        mRxManager.mRxBus.unregister(EVENT_CHOICE_SUCCESS);

        if (mSuccessSubScription != null) {
            mRxManager.remove(mSuccessSubScription);
        }

        Observable<SuccessEvent> mObservable = mRxManager.mRxBus.register(context, EVENT_CHOICE_SUCCESS);
        // Events are observed on the main thread so the callback can touch the UI; errors are only
        // printed.
        mSuccessSubScription = mObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(mSuccess, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });

        // Tracked by this instance's RxManager alongside the static reference.
        mRxManager.add(mSuccessSubScription);

        Intent intent = new Intent(mConfig.getContext(), ImageGridActivity.class);
        intent.putExtra(PAGE_CONFIG, mConfig);
        if (this.mTakePhoto) {
            intent.putExtra(PAGE_TAKE_CARME, true);//立即拍照
        } else {
            intent.putExtra(PAGE_TAKE_CARME, false);//不立即拍照
        }
        // getContext() yields the Activity stored by with(), and its result comes back with
        // REQUEST_CODE_PHOTOS.
        mConfig.getContext().startActivityForResult(intent, REQUEST_CODE_PHOTOS);

        return this;
    }

    //===============================================
    // 图片选中的监听接口
    //===============================================

    public interface OnImageSelectedListener {
        void onImageSelected(int position, ImageItem item, boolean isAdd);
    }

    /**
     * 通知图片选中
     *
     * @param position 图片在当前集合中的位置
     * @param item     图片
     * @param isAdd    是否是新增
     */
    public static void notifyImageSelectedChanged(int position, ImageItem item, boolean isAdd) {
        // Listeners are called in the order they were added.
        if (mImageSelectedListeners == null) return;
        for (OnImageSelectedListener l : mImageSelectedListeners) {
            l.onImageSelected(position, item, isAdd);
        }
    }


    //===============================================
    // 已选中图片，对外提供的一些已选集合的方法（API接口）
    //===============================================

    public interface OnSuccessResult {
        void onSuccss(SuccessEvent event);
    }

    /**
     * 判断该item是否已被选中
     */
    public static boolean isSelect(ImageItem item) {
        // Membership relies on ImageItem.equals.
        return mSelectedImages.contains(item);
    }

    /**
     * 选中的图片数
     */
    public static int getSelectImageCount() {
        return mSelectedImages == null ? 0 : mSelectedImages.size();
    }

    /**
     * 清除选中的图片
     */
    public static void clearSelectdImages() {
        if (mSelectedImages != null) mSelectedImages.clear();
    }

    /**
     * 添加选中的图片
     *
     * @param position      图片在当前集合中的位置
     * @param item          图片
     * @param isAdd         是否是新增
     */
    public static void addSelectedImageItem(int position, ImageItem item, boolean isAdd) {
        // Adding does not check for duplicates, so an item already selected would be stored twice;
        // removal drops the first equal entry. Listeners are notified in both cases, even when
        // removal finds nothing.
        if (isAdd) mSelectedImages.add(item);
        else mSelectedImages.remove(item);
        notifyImageSelectedChanged(position, item, isAdd);
    }

    /**
     * Returns the live static list, not a copy.
     */
    public static List<ImageItem> getSelectedImages() {
        return mSelectedImages;
    }

    /**
     * Replaces the reference without notifying listeners; lists handed out earlier keep pointing
     * at the old list.
     */
    public static void setSelectedImages(List<ImageItem> imgs) {
        mSelectedImages = imgs;
    }

}
