/*
 * Network callback for sharing. A failure only turns the progress indicator off, while a
 * response's body is appended to the stored text and offered through a send chooser.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.alvobex.colortailor.ui.activity.BaseCompatActivity;

import java.io.IOException;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class ShareResponseCallback implements mia {
    public final BaseCompatActivity activity;
    public final String text;

    public ShareResponseCallback(BaseCompatActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onFailure(@NotNull lia call, @NotNull IOException e) {
        this.activity.progressOFF();
    }

    @Override
    public void onResponse(@NotNull lia call, @NotNull Response response) throws IOException {
        // string() reads the whole body into memory before it is logged.
        String result = response.body().string();
        Log.i("dsfafasdf : %s", result);
        // The UI update is posted with runOnUiThread through ShareResponseUiRunnable, while the
        // chooser is started directly from this callback's thread.
        this.activity.runOnUiThread(new ShareResponseUiRunnable(this));
        Intent intent = new Intent("android.intent.action.SEND");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setType("text/plain");
        // The shared text is the stored text, a newline, then the body; "abc" and "xyz" give
        // "abc\nxyz".
        intent.putExtra("android.intent.extra.TEXT", this.text + "\n" + result);
        Intent chooser = Intent.createChooser(intent, "공유");
        this.activity.startActivity(chooser);
    }
}
