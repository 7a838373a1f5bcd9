/*
 * Receives the Facebook Graph API result after login and copies picture URL, email and name into
 * the current user session. Then it sends one analytics event using the login activity held by the
 * outer listener.
 */
package unnamed;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.login.LoginActivity;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {

    public final  LoginButtonClickListener outer;

    public  FacebookProfileCallback( LoginButtonClickListener outer){
        this.outer = outer;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {

        // A null object leaves the session untouched.
        if (object == null) return;
        try {
            JSONObject g_data = object;

            // The picture block is optional; without it the profile URL is set to an empty string.
            if (g_data.has("picture")) {
                String picture = g_data.getJSONObject("picture").getJSONObject("data").getString("url");
                UserSession.getInstance().getUser().setProfileUrl(picture);

            } else {
                System.out.println("111015:profilePicUrlNo Data");
                UserSession.getInstance().getUser().setProfileUrl("");
            }

            // getString throws when a key is missing, so the nickname, the email and the analytics
            // event are all skipped while the profile URL set above stays.
            String email = object.getString("email");
            String firstName = object.getString("first_name");
            String lastName = object.getString("last_name");
            // Names are joined with no separator, e.g. "Ann" and "Lee" give "AnnLee".
            UserSession.getInstance().getUser().setNickname(firstName + lastName);
            UserSession.getInstance().getUser().setEmail(email);
            GlobalApplication.getmGaUtils().sendEventName(outer.activity.getString(R.string.category_73));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
