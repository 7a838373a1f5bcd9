/*
 * Copies a video file into the shared Movies directory and returns the copy's absolute path; an
 * empty string means failure.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 동영상 파일 보관 도우미
 */
public class MediaFileUtil {

    /**
     * 동영상을 Movies 폴더로 복사하고 그 경로를 돌려준다. 실패하면 빈 문자열.
     */
    public static String saveVideoFile(String path) {
        if (path == null) {
            return "";
        }
        File source = new File(path);
        if (!source.exists()) {
            return "";
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The copy keeps the source's name, so an existing file of that name in Movies is
        // overwritten.
        File target = new File(dir, source.getName());
        // A file that is already in Movies is returned as is, because opening the output stream on
        // the same file would truncate it before it is read.
        if (target.getAbsolutePath().equals(source.getAbsolutePath())) {
            return target.getAbsolutePath();
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A failed copy returns an empty string and may leave a partial target file behind.
            return "";
        }
        return target.getAbsolutePath();
    }
}
