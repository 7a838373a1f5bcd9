/*
 * Uploads media items one at a time as multipart requests and reports per-file and overall
 * progress. uploadFiles turns each Media into a File through prepareFiles, sums their sizes into
 * totalBytes, then calls uploadNext. uploadNext advances uploadIndex and starts uploadFile for the
 * next item, or calls onFinish when none remain. Each request gets a ChunkUploadCallback holding
 * this uploader and the index. FileRequestBody streams a file and posts ProgressRunnable to the
 * main thread, which adds uploadedBytes to the current file's count.
 */
package unnamed;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.Media;
import com.alvobex.colortailor.utils.ImageUtils;
import com.google.gson.JsonArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.BufferedSink;

import retrofit2.Call;

public class MediaUploader {

    public final String imageMimeType = "image/jpeg";

    public final String videoMimeType = "video/mp4";

    public Context context;

    public List<Media> mediaList = new ArrayList<>();

    public File[] files;

    /**
     * -1 means no file has started yet, so the first uploadNext call skips adding a finished
     * file's size.
     */
    public int uploadIndex = -1;

    /**
     * Sum of all prepared file lengths, used as the divisor of the overall percentage;
     * uploadedBytes holds the bytes of files already passed by uploadNext.
     */
    public long totalBytes = 0;
    public long uploadedBytes = 0;

    public Call<JsonArray> uploadCall;

    public UploadCallback fileUploaderCallback;

    public Boolean getCancelled() {
        return cancelled;
    }

    /**
     * Set only by uploadCancel; within this class only getCancelled reads it.
     */
    public Boolean cancelled = false;

    public String[] uploadPaths;

    /**
     * Cancels uploadCall directly, so an upload must have been started first.
     */
    public void uploadCancel() {
        cancelled = true;
        uploadCall.cancel();
    }

    /**
     * context is stored before prepareFiles because that method reads the field. The counters are
     * then reset so the instance can run a new batch, and totalBytes is summed before any upload
     * starts. For example, files of 300 and 700 bytes give totalBytes 1000.
     */
    public void uploadFiles(Context context, List<Media> mediaList, UploadCallback fileUploaderCallback) {
        this.context = context;
        this.mediaList = mediaList;
        this.fileUploaderCallback = fileUploaderCallback;

        this.files = prepareFiles(mediaList);

        uploadIndex = -1;
        uploadedBytes = 0;
        totalBytes = 0;
        uploadPaths = new String[files.length];
        for (int loop = 0; loop < this.files.length; loop++) {
            totalBytes += this.files[loop].length();
        }

        uploadNext();
    }

    /**
     * Builds one File per Media in list order, so files[i] matches mediaList.get(i). Images are
     * cached from their bitmap together with the local path, videos use the local file as is, and
     * any other type is cached from the bitmap alone. Types are matched ignoring case here, but
     * uploadFile matches them exactly.
     */
    public final File[] prepareFiles(List<Media> mediaList) {
        File[] files = new File[mediaList.size()];

        Media media;
        for (int i = 0; i < mediaList.size(); i++) {
            media = mediaList.get(i);
            String mediaType = media.getMediaType();
            if (AppConstants.BASIC_IMAGE.equalsIgnoreCase(mediaType)) {
                files[i] = ImageUtils.bitmapToFileCache(context, media.getLocalBitmap(), media.getLocalMediaPath(), String.valueOf(i), ImageUtils.IMAGE_CATEGORY.REVIEW);
            } else if (AppConstants.BASIC_VIDEO.equalsIgnoreCase(mediaType)) {
                files[i] = new File(media.getLocalMediaPath());
            } else {
                files[i] = ImageUtils.bitmapToFileCache(context, media.getLocalBitmap(), String.valueOf(i), ImageUtils.IMAGE_CATEGORY.REVIEW);
            }
        }

        return files;
    }

    /**
     * Every call after the first adds the just-finished file to uploadedBytes before moving on.
     * With two files, the first call moves the index from -1 to 0 and uploads file 0. The second
     * adds files[0].length() and uploads file 1. The third adds files[1].length(), reaches 2 and
     * calls onFinish. An empty list finishes at once.
     */
    public final void uploadNext() {
        if (files.length > 0) {
            if (uploadIndex != -1)
                uploadedBytes += this.files[uploadIndex].length();
            uploadIndex++;
            if (uploadIndex < files.length) {
                uploadFile(uploadIndex);
            } else {
                //종료된 경우
                fileUploaderCallback.onFinish(mediaList);
            }
        } else {
            //종료된 경우
            fileUploaderCallback.onFinish(mediaList);
        }
    }

    /**
     * Builds a form whose file part is named uploaded_file plus the index. For a video it also
     * reads metadata from the local file, stores it on the Media and sends it as extra fields. A
     * video metadata failure calls onError and returns without sending. A failure adding an image
     * or thumbnail part is only logged, and the request is still sent. Image media go to the
     * article directory and all other types to shortclip.
     */
    public final void uploadFile(final int index) {
        String mediaType = mediaList.get(index).getMediaType();
        MultipartBody.Builder b = new MultipartBody.Builder();
        b.setType(MultipartBody.FORM);

        //이미지
        if (AppConstants.BASIC_IMAGE.equals(mediaType)) {
            try {
                b.addFormDataPart("uploaded_file" + index, "uploadImage" + index + ".jpg", new FileRequestBody(files[index], imageMimeType));
            } catch (Exception e) {
                NetworkLog.e(e.toString());
            }
        }
        //동영상
        else if (AppConstants.BASIC_VIDEO.equals(mediaType)) {
            String width = "", height = "";
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            try {
                mmr.setDataSource(mediaList.get(index).getLocalMediaPath());

                String rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);

                if (!TextUtils.isEmpty(rotation)) {
                    // For a 90 or 270 degree rotation, width and height are swapped to describe
                    // the upright picture; a 1920x1080 track rotated 90 gives width 1080 and
                    // height 1920.
                    if (("90".equals(rotation)) || ("270".equals(rotation))) {
                        height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    } else {
                        height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    }
                    mediaList.get(index).setHeight(height);
                    if (("90".equals(rotation)) || ("270".equals(rotation))) {
                        width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    } else {
                        width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    }
                    mediaList.get(index).setWidth(width);
                }
                String hasAudio = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
                // Anything other than "yes", including a missing value, is stored as NO.
                if (hasAudio != null && hasAudio.equalsIgnoreCase("yes")) {
                    mediaList.get(index).setHasAudio(AppConstants.YES);
                } else {
                    mediaList.get(index).setHasAudio(AppConstants.NO);
                }
                b.addFormDataPart("uploaded_file" + index, "uploadImage" + index + ".mp4", new FileRequestBody(files[index], videoMimeType));
                // Sent only when rotation metadata was present, because width and height stay
                // empty otherwise.
                if (!TextUtils.isEmpty(width) && !TextUtils.isEmpty(height)) {
                    b.addFormDataPart("width", width);
                    b.addFormDataPart("height", height);
                }
                b.addFormDataPart("hasAudio", mediaList.get(index).getHasAudio());
            } catch (Exception e) {
                NetworkLog.e(e.toString());
                fileUploaderCallback.onError();
                return;
            } finally {
                try {
                    mmr.release();
                } catch (Exception e) {
                    NetworkLog.e(e.toString());
                }
            }
        }
        //비디오 썸네일
        else if (AppConstants.VIDEO_THUMBNAIL.equals(mediaType)) {
            try {
                b.addFormDataPart("uploaded_file" + index, "uploadImage" + index + ".jpg", new FileRequestBody(files[index], imageMimeType));
            } catch (Exception e) {
                NetworkLog.e(e.toString());
            }
        }

        MultipartBody body = b.build();

        String uploadDir;
        if (AppConstants.BASIC_IMAGE.equals(mediaType)) {
            uploadDir = "article";
        } else {
            uploadDir = "shortclip";
        }

        // Kept so uploadCancel() can cancel the request in flight.
        uploadCall = NetworkHelper.getInstance().connect("callUploadMedia", new ChunkUploadCallback(this, index), uploadDir, body);
    }

    /**
     * Streams the file into the request in 2048-byte chunks and posts a progress update to the
     * main thread before each write.
     */
    public class FileRequestBody extends RequestBody {

        public String mimeType;
        public File file;

        public FileRequestBody(File file, String mime) {
            mimeType = mime;
            this.file = file;
        }

        @Override
        public long contentLength() throws IOException {
            return file.length();
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse(mimeType);
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long fileLength = file.length();
            byte[] buffer = new byte[2048];
            FileInputStream in = new FileInputStream(file);
            try {
                long uploaded = 0;
                Handler handler = new Handler(Looper.getMainLooper());
                for (int read; ; ) {
                    if ((read = in.read(buffer)) == -1) {
                        return;
                    }
                    // The count posted is taken before this chunk is added. The first update
                    // therefore reports 0, and the last reports fileLength minus the final chunk.
                    handler.post(new ProgressRunnable(uploaded, fileLength));
                    uploaded += read;
                    sink.write(buffer, 0, read);
                }
            } finally {
                in.close();
            }
        }
    }

    /**
     * Computes the current-file percentage as uploaded*100/fileLength and the overall one as
     * (uploadedBytes+uploaded)*100/totalBytes. With totalBytes 1000, 300 bytes done and 350 of a
     * 700-byte file sent, it reports 50 and 65. The third argument is the 1-based file number, and
     * uploadedBytes and uploadIndex are read when the runnable runs, not when it is posted.
     */
    private class ProgressRunnable implements Runnable {
        public long uploaded;
        public long fileLength;

        public ProgressRunnable(long uploaded, long fileLength) {
            this.uploaded = uploaded;
            this.fileLength = fileLength;
        }

        @Override
        public void run() {
            int currentStatus = (int) (uploaded * 100 / fileLength);
            int totalStatus = (int) ((uploadedBytes + uploaded) * 100 / totalBytes);
            fileUploaderCallback.onProgressUpdate(currentStatus, totalStatus, uploadIndex + 1);
        }
    }

    /**
     * onFinish receives the list that was passed in, with video width, height and hasAudio filled
     * in by uploadFile.
     */
    public interface UploadCallback {
        void onProgressUpdate(int currentStatus, int totalStatus, int loop);

        void onFinish(List<Media> mediaList);

        void onError();

        void onCancel();
    }
}
