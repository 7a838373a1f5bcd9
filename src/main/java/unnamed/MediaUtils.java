package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 숏클립 편집에서 쓰는 미디어 도우미 : 앱 context, 화면 너비, 파일 경로 ↔ Uri 변환.
 */
public class MediaUtils {

    public static Context context;

    /**
     * 편집 화면이 만들어질 때 application context 를 보관한다.
     */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static int getDiplayWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static Uri getUriFromPath(String path) {
        return path == null ? null : Uri.fromFile(new File(path));
    }

    /**
     * file Uri 는 그 경로, content Uri 는 MediaStore 의 DATA 경로. 알 수 없으면 null.
     */
    public static String getPath(Context ctx, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = ctx.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            NetworkLog.e(e.toString());
        }
        return null;
    }
}
