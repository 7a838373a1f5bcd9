package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the product and writing screens: Gson, the upload progress bar and the photo permissions.
 */
public class BaseActivity extends BaseCompatActivity {
    public Gson gson = new Gson();

    public void progressBar(boolean isProgressCancel, View.OnClickListener onClickListener) {
        GlobalApplication.getInstance().progressBar(this, isProgressCancel, onClickListener);
    }

    public void setProgressBar(int progress) {
        GlobalApplication.getInstance().setProgressBar(progress);
    }

    public boolean checkPermission() {
        return checkPermissions();
    }

    /** True when the photo permissions are held; otherwise asks for them with request code 1. */
    public boolean checkPermissions() {
        List<String> denied = new ArrayList<>();
        for (String permission : AppConstants.PERMISSIONS_GALLERY) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), 1);
        return false;
    }

    /**
     * 글/제품 공유: 제목 글을 보내는 공유 화면을 띄움. type 은 "product" 등 공유 대상 종류, code 는 그 번호.
     */
    public void requestArticleAction(String subject, String type, String code) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, subject + type + "/" + code);
        startActivity(Intent.createChooser(intent, subject));
    }
}
