package com.norrotia.app.wenwen.base.util.file;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.functions.Action1;

/**
 * 附件上传：单个文件的表单字段为 file，多个文件的表单字段为 files
 */
public class FileService {

    private static final MediaType MEDIA_TYPE_IMAGE = MediaType.parse("image/*");

    /**
     * 多文件上传参数，按列表顺序；键中带上文件名，作为 multipart 的 filename
     */
    public static Map<String, RequestBody> MakeUploadFileParams(List<String> paths) {
        Map<String, RequestBody> params = new LinkedHashMap<>();
        for (String path : paths) {
            File file = new File(path);
            // The key embeds quote characters so that, when written as a quoted form-data name, it
            // also carries the file name. Two files both named a.png get the keys ending a.png and
            // a.png"; index="1.
            String key = "files\"; filename=\"" + file.getName();
            if (params.containsKey(key)) {
                key += "\"; index=\"" + params.size();
            }
            params.put(key, RequestBody.create(MEDIA_TYPE_IMAGE, file));
        }
        return params;
    }

    /**
     * 上传单个文件，结果在主线程回调；onError 收到 Throwable
     */
    public static void uploadAttachment(Action1<ServiceResult<String>> onNext, Action1<Throwable> onError, String path) {
        File file = new File(path);
        // The file is read when the body is written, not here, so a bad path fails inside the
        // request and reaches onError.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MEDIA_TYPE_IMAGE, file));
        Api.getInstance().service.uploadAttachment(part)
                .compose(RxSchedulers.io_main())
                .subscribe(onNext, onError);
    }
}
