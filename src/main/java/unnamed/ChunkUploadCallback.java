/*
 * Stores the result of uploading one media item and then asks MediaUploader for the next upload,
 * so items go up one at a time. index points at this call's item in uploader.mediaList. Both paths
 * check cancellation first and report onCancel rather than an error.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.Media;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 파일 하나의 업로드 결과 : 받은 fileGroupId 를 미디어에 저장하고 다음 파일을 올린다.
 * 동영상 썸네일("T") 은 thumbnailImageFileGroupId 로 저장한다.
 */
public class ChunkUploadCallback implements IResponseRetrofitCallBack {
    public final MediaUploader uploader;
    public final int index;

    public ChunkUploadCallback(MediaUploader uploader, int index) {
        this.uploader = uploader;
        this.index = index;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // Cancellation is checked before the body is read, so a reply that arrives after cancel is
        // dropped and no further upload starts.
        if (uploader.getCancelled()) {
            uploader.fileUploaderCallback.onCancel();
            return;
        }
        // Only the first element of a non-empty JSON array is read. An empty array goes to
        // onError.
        if (response.isSuccessful() && response.body() != null && ((JsonArray) response.body()).size() > 0) {
            JsonObject uploaded = ((JsonArray) response.body()).get(0).getAsJsonObject();
            String fileGroupId = uploaded.get("fileGroupId").getAsString();
            Media media = uploader.mediaList.get(index);
            // A video thumbnail item keeps its id in the thumbnail field and leaves fileGroupId
            // untouched.
            if (AppConstants.VIDEO_THUMBNAIL.equals(media.getMediaType())) {
                media.setThumbnailImageFileGroupId(fileGroupId);
            } else {
                media.setFileGroupId(fileGroupId);
            }
            // The id is stored before uploadNext, so the next step already sees this item's
            // result.
            uploader.uploadNext();
        } else {
            uploader.fileUploaderCallback.onError();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A call cancelled on the client side counts as a cancel, not an error.
        if (uploader.getCancelled() || call.isCanceled()) {
            uploader.fileUploaderCallback.onCancel();
        } else {
            uploader.fileUploaderCallback.onError();
        }
    }
}
