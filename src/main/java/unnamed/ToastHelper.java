/*
 * Builds a toast, without showing it, from the inflated view_toast layout with the message placed
 * in its text view and centred vertically; the caller must call show().
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alvobex.colortailor.R;

public class ToastHelper {
    public static Toast makeToast(Context ctx, String message, int duration) {
        LayoutInflater li = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the toast owns the view, so the root's layout params are
        // not applied.
        View v = li.inflate(R.layout.view_toast, null);
        // view_toast must contain a TextView with the id message.
        TextView tv = (TextView) v.findViewById(R.id.message);
        tv.setText(message);
        Toast toast = new Toast(ctx);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setView(v);
        toast.setDuration(duration);
        return toast;
    }
}
