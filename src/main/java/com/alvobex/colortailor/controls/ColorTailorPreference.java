/*
 * Keeps app settings in one private SharedPreferences file. String values pass through aesInstance
 * on the way in and out; booleans are stored as they are. Callers share one object from
 * getInstance and use the key constants below. Every write commits with apply, so it returns
 * before the data reaches disk, but later reads in the same process already see it. A string list
 * is kept as JSON array text under one key, with each element encoded on its own.
 */
package com.alvobex.colortailor.controls;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.AesCipher;

public class ColorTailorPreference {

    public SharedPreferences sharedPreferences;
    public AesCipher aesInstance;
    /**
     * Use each key with one kind of value. getBooleanData on a key that holds a string throws
     * ClassCastException, while getData swallows the reverse case and returns an empty string.
     */
    public final static String FIRST_APP = "first_app";
    public final static String TIME_STAMP = "time_stamp";
    public final static String CHECK_LOGIN = "check_login";
    public final static String LOGIN_TOKEN = "login_token";
    public final static String USER_NO = "user_no";
    public final static String USER_ID = "user_id";
    public final static String USER_NAME = "user_name";
    public final static String AUTO_LOGIN = "auto_login";
    public final static String SNS_TYPE = "sns_type";
    public final static String USER_TOKEN = "user_token";

    public final static String PUSH_TYPE_FI = "push_type_fi";
    public final static String PUSH_TYPE_C = "push_type_c";
    public final static String PUSH_TYPE_FW = "push_type_fw";
    public final static String PUSH_TYPE_A = "push_type_a";

    public final static String DIMENSION_COLORPICKING_USE = "dimension_colorpicking_use";
    public final static String DIMENSION_COLORPICKING_NOT_USE = "dimension_colorpicking_not_use";
    public final static String DIMENSION_SEARCHING_USE = "dimension_searching_use";
    public final static String DIMENSION_SEARCHING_NOT_USE = "dimension_searching_not_use";
    public final static String DIMENSION_PHOTOPICKING_USE = "dimension_photopicking_use";
    public final static String DIMENSION_PHOTOPICKING_NOT_USE = "dimension_photopicking_not_use";

    public final static String PUSH_COUNT = "push_count";
    public final static String PUSH_YN = "push_yn";
    public final static String APCT_TOKEN = "apct_token";
    public final static String PUSH_ETIQUETTE = "push_etiquette";

    public final static String AGREEMENT1_YN = "agreement1Yn";
    public final static String AGREEMENT3_YN = "agreement3Yn";
    public final static String AGREEMENT4_YN = "agreement4Yn";
    public final static String AGREEMENT5_YN = "agreement5Yn";
    public final static String APP_VERSION = "app_version";
    public final static String USER_TERMS_SENSITIVE = "user_terms_sensitive";
    public final static String REVISION = "revision";
    public final static String SCHEME_DATA = "scheme_data";
    public final static String MAIN_DATA = "main_data";

    public final static String FIRST_START = "first_start";

    public final static String IS_SHOWN_TALK_TUTORIAL = "is_shown_talk_tutorial";
    public final static String TALK_VIDEO_REGIST_MAX_TIME = "video_regist_max_time";
    public final static String PREF_SHORTCUT = "apbt.pref.shortcut";

    public final static String WEEKLY_BRAND = "weekly_brand";
    public final static String WEEKLY_HOT_LIP = "weekly_hot_lip";

    public final static String NEW_LINES = "new_lines";
    public final static String SHOW_COLOR_CARD_INFO = "show_color_card_info";

    public final static String RECENT_SEARCHES = "recent_searches";

    /**
     * Set on the first getInstance call and never reset, so Context arguments passed on later
     * calls are ignored.
     */
    public static ColorTailorPreference colorTailorPreference = null;


    /**
     * A second instance built directly still reads and writes the same "ColorTailorPreference"
     * file, so both see the same values.
     */
    public ColorTailorPreference(Context context) {
        sharedPreferences = context.getSharedPreferences("ColorTailorPreference", Context.MODE_PRIVATE);
        aesInstance = AesCipher.getInstance();
    }

    public static ColorTailorPreference getInstance(Context context){
        if(colorTailorPreference == null){
            colorTailorPreference = new ColorTailorPreference(context);
        }
        return colorTailorPreference;
    }

    /**
     * The value is run through AES_Encode before it is stored, so read it back with getData; a
     * plain getString returns the encoded text.
     */
    public void saveData(String key, String value) {
        try {
            value = aesInstance.AES_Encode(value);
        } catch (Exception e) {
        }

        SharedPreferences.Editor editor = this.sharedPreferences.edit();

        editor.putString(key, value);
        editor.apply();
    }

    public String getData(String key) {
        String value = "";
        if(this.sharedPreferences != null) {
            try {
                // Any exception is swallowed and the empty string is returned, whether it comes
                // from getString on a non-string value or from AES_Decode.
                value = aesInstance.AES_Decode(sharedPreferences.getString(key, "")) ;
            } catch (Exception e) {
            }
        }
        return value;
    }

    /**
     * Booleans skip encoding, so getBooleanData reads them directly.
     */
    public void saveData(String key, boolean value) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();

        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * A missing key returns false, the same as a stored false, so callers cannot tell the two
     * apart.
     */
    public boolean getBooleanData(String key) {
        boolean value = false;
        if(this.sharedPreferences != null) {
            value = this.sharedPreferences.getBoolean(key, false);
        }
        return value;
    }

    /**
     * Removes the key whatever type it holds; afterwards getBooleanData returns false and
     * getStringArrayPref returns an empty list.
     */
    public void removeData(String key) {
        SharedPreferences.Editor mPref = this.sharedPreferences.edit();
        mPref.remove(key);
        mPref.apply();
    }

    /**
     * Each element is encoded separately. An element whose encoding throws is skipped, so three
     * inputs with one failure store a two-entry array.
     */
    public void setStringArrayPref(String key, ArrayList<String> values) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        JSONArray a = new JSONArray();
        for (int i = 0; i < values.size(); i++) {
            try{
                a.put(aesInstance.AES_Encode(values.get(i)));
            }catch (Exception e){
            }
        }
        // Writing null makes SharedPreferences drop the key, so a saved empty list reads back as
        // an empty list with no JSON to parse.
        if (!values.isEmpty()) {
            editor.putString(key, a.toString());
        } else {
            editor.putString(key, null);
        }
        editor.apply();
    }

    /**
     * Returns elements in stored order. A missing key, or text that is not a JSON array, gives an
     * empty list; the parse error is printed.
     */
    public ArrayList<String> getStringArrayPref(String key) {
        String json = this.sharedPreferences.getString(key, null);
        ArrayList<String> urls = new ArrayList<String>();
        if (json != null) {
            try {
                JSONArray a = new JSONArray(json);
                for (int i = 0; i < a.length(); i++) {
                    String url = null;
                    try {
                        // If decoding throws, url stays null and is still added, so the list keeps
                        // one entry per stored element.
                        url = aesInstance.AES_Decode(a.optString(i));
                    }catch (Exception e){
                    }
                    urls.add(url);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return urls;
    }
}
