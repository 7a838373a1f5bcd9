/*
 * Single access point for the app's REST calls: it builds a Retrofit service, calls its methods by
 * name through reflection and routes replies to a callback on the main thread. createClient must
 * run before connect or getCall; it records the interface's methods and gets the service from
 * DefaultRestClient. connect enqueues the call and sorts each reply by status code: 401 clears the
 * stored login and restarts the home screen, 500 and network failures open the error screen, other
 * replies go to the listener. The remaining methods build multipart bodies for image and comment
 * uploads and log response bodies in chunks.
 */
package com.alvobex.colortailor.module.network;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.controls.ColorTailorPreference;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.error.ErrorActivity;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.utils.ImageUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.NetworkLog;

public class NetworkHelper {
    /**
     * The nested holder class makes the JVM create the instance lazily and only once, on the first
     * getInstance call.
     */
    private static class NetworkHelperHolder {
        public static final NetworkHelper INSTANCE = new NetworkHelper();
    }

    public static NetworkHelper getInstance() {
        return NetworkHelperHolder.INSTANCE;
    }

    public final String TAG = NetworkHelper.class.getSimpleName();

    /**
     * Set by createClient from the service interface; connect and getCall search it by method
     * name.
     */
    public Method[] serviceMethods;
    public DefaultRestClient client;
    /**
     * Retrofit proxy that the found method is invoked on; null until createClient runs.
     */
    public Object service;

    /**
     * Bound to the main looper so listener callbacks and activity starts run on the UI thread.
     */
    public Handler mHandler;

    public ColorTailorPreference preference;

    /**
     * Reads GlobalApplication's instance, so the application must exist before the first
     * getInstance call.
     */
    private NetworkHelper() {
        client = new DefaultRestClient();
        mHandler = new Handler(Looper.getMainLooper());

        preference = ColorTailorPreference.getInstance(GlobalApplication.getInstance());
    }

    public void addHeader(@NonNull String key, @NonNull String value) {
        client.addHeader(key, value);
    }

    public void addHeaders(Map<String, String> headers) {
        client.addHeaders(headers);
    }

    public void clearHeaders() {
        client.clearHeaders();
    }

    /**
     * Throws if createClient has not run; params go to the reflected method in order, so they must
     * match its parameter list.
     */
    public <T> Call<T> connect(@NonNull String methodName, final IResponseRetrofitCallBack listener, Object... params) {
        if (service != null) {
            try {
                Method method = null;
                Method[] methods = serviceMethods;

                // The first method with a matching name wins, so overloaded service methods cannot
                // be told apart here.
                for (Method m : methods) {
                    String name = m.getName();
                    if (TextUtils.equals(name, methodName)) {
                        method = m;
                        break;
                    }
                }

                if (method != null) {
                    // The service method is expected to return a Retrofit Call; a different return
                    // type fails this cast.
                    Call<T> call = (Call<T>)method.invoke(service, params);
                    if(call != null && call.isExecuted()) {
                        call.cancel();
                    }

                    if(call != null) {
                        call.enqueue(new Callback<T>() {
                            @Override
                            public void onResponse(final @NonNull Call<T> call, final @NonNull Response<T> response) {
                                // writeLog dereferences the body, so it is called only when a body
                                // is present.
                                if (response.body() != null) {
                                    writeLog(response);
                                }

                                // Replies are handled on the main thread because the listener may
                                // touch views and the branches start activities.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if(listener == null) {
                                                return;
                                            }

                                            // Only a 2xx reply with a body is passed straight to
                                            // the listener; everything else goes through the
                                            // status checks below.
                                            if(response.isSuccessful() && response.body() != null) {
                                                listener.onResponse(call, response);
                                            }else {
                                                // Clears the stored user and token values, then
                                                // restarts HomeActivity on top of a cleared stack;
                                                // the listener is not called for 401.
                                                if (response.code() == 401) { //Un-authorized
                                                    NetworkLog.d("@@@", "토큰 오류!!! 로그아웃시킴");
                                                    preference.saveData("user_terms_sensitive", "");
                                                    preference.saveData("user_no", "");
                                                    preference.saveData("user_id", "");
                                                    preference.saveData("user_token", "");
                                                    preference.saveData("apct_token", "");
                                                    preference.saveData("push_yn", "");

                                                    Intent intent = new Intent(GlobalApplication.getInstance(), HomeActivity.class);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    GlobalApplication.getInstance().startActivity(intent);
                                                } else if (response.code() == 403) { //Forbidden
                                                    listener.onResponse(call, response);
                                                } else if(response.code() == 500) { //Server Error
                                                    Intent intent = new Intent(GlobalApplication.getInstance(), ErrorActivity.class);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    GlobalApplication.getInstance().startActivity(intent);
                                                }else {
                                                    listener.onResponse(call, response);
                                                }
                                            }
                                        } catch (JSONException e) {
                                            listener.onFailure(call, e);
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFailure(final @NonNull Call<T> call, final @NonNull Throwable t) {
                                t.printStackTrace();
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(listener == null) {
                                            return;
                                        }
                                        // The listener always hears of the failure; only failures
                                        // on calls that were not cancelled also open the error
                                        // screen.
                                        listener.onFailure(call, t);
                                        // A request cancelled on purpose (e.g. an upload the user stopped) is not an error.
                                        if (call.isCanceled()) {
                                            return;
                                        }

                                        Intent intent = new Intent(GlobalApplication.getInstance(), ErrorActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        GlobalApplication.getInstance().startActivity(intent);
                                    }
                                });
                            }
                        });
                    }
                    // The call in flight, so a caller can cancel it.
                    return call;
                } else {
                    // This RuntimeException is not caught by the catches below and reaches the
                    // caller.
                    throw new RuntimeException("not exist method");
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }else {
            throw new RuntimeException("must call createClient() API");
        }
        return null;
    }

    /**
     * The methods come from clientType, while getClient returns whatever service it built first,
     * so both should use the same interface.
     */
    public <T> void createClient(@NonNull Class<T> clientType) {
        serviceMethods = clientType.getDeclaredMethods();
        service = client.getClient(clientType);
    }

    /**
     * Same name lookup as connect, but the call is returned unstarted, leaving execute or enqueue
     * to the caller.
     */
    public Call getCall(@NonNull String methodName, Object... params) {
        if (service != null) {
            try {
                Method method = null;
                Method[] methods = serviceMethods;

                for (Method m : methods) {
                    String name = m.getName();
                    if (TextUtils.equals(name, methodName)) {
                        method = m;
                        break;
                    }
                }

                if (method != null) {
                    Call<?> call = (Call<?>)method.invoke(service, params);
                    return call;
                } else {
                    throw new RuntimeException("not exist method");
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            throw new RuntimeException("must call createClient() API");
        }

        return null;
    }

    public Map<String, String> getHeaders() {
        return client.getHeaders();
    }

    public void removeHeader(@NonNull String key) {
        client.removeHeader(key);
    }

    /**
     * Multipart form for a comment: an image part, the text, and an optional parent number.
     */
    private RequestBody getReply(Bitmap bmp, String comments, String parentNo) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // With no bitmap the image part is still sent, holding zero bytes.
        byte[] bytes = new byte[]{};

        if (bmp != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            stream = ImageUtils.OptimalImageCompress(bmp, ImageUtils.IMAGE_CATEGORY.COMMENT);
            bytes = stream.toByteArray();
        }


        // This uses OkHttp's create overload that takes the media type first.
        builder.addFormDataPart("contents", "image.jpg", okhttp3.RequestBody.create(NetworkConst.MEDIA_TYPE_JPEG, bytes));
        builder.addFormDataPart("comments", comments);

        // The parent number is sent only for a reply to another comment, when it is non-empty.
        if(!TextUtils.isEmpty(parentNo)) {
            builder.addFormDataPart("parentNo", parentNo); //대댓글 일경우에만 값이넘어갑니다.
        }

        return builder.build();
    }
    public RequestBody getReplyParent(Bitmap bmp, String comments, String parentNo) {
        return getReply(bmp, comments, parentNo);
    }
    public RequestBody getReplyNotParent(Bitmap bmp, String comments){
        return getReply(bmp, comments, null);
    }

    /**
     * A bitmap gives a form with only the uploaded file; otherwise a non-empty historyId gives the
     * search fields. With neither, the form has no parts, and OkHttp's MultipartBody.Builder.build
     * throws IllegalStateException for that.
     */
    public RequestBody getPhotoPicking(Bitmap bmp, String historyId, String currentSort, String page, String size, String color, String glossy, String pearl) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        //Bitmap 있는 경우
        if (bmp != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            stream = ImageUtils.OptimalImageCompress(bmp, ImageUtils.IMAGE_CATEGORY.PHOTO_PICKING);
            builder.addFormDataPart("uploaded_file", "image.jpg", okhttp3.RequestBody.create(stream.toByteArray(), NetworkConst.MEDIA_TYPE_JPEG));
        } else if (!TextUtils.isEmpty(historyId)){
            builder.addFormDataPart("historyId", historyId);
            builder.addFormDataPart("sort", currentSort);
            builder.addFormDataPart("page", page);
            // An empty size falls back to "10".
            builder.addFormDataPart("size", TextUtils.isEmpty(size) ? "10" : size);
            builder.addFormDataPart("color", color);
            builder.addFormDataPart("glossy", glossy);
            builder.addFormDataPart("pearl", pearl);
        }


        return builder.build();
    }

    /**
     * Single-part form carrying the compressed image; the category sets how ImageUtils compresses
     * it.
     */
    public RequestBody getImage(Bitmap bmp, ImageUtils.IMAGE_CATEGORY category){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        ByteArrayOutputStream stream = ImageUtils.OptimalImageCompress(bmp, category);
        byte[] bytes = stream.toByteArray();

        builder.addFormDataPart("uploaded_file", "image.jpg", okhttp3.RequestBody.create(NetworkConst.MEDIA_TYPE_JPEG, bytes));

        return builder.build();
    }

    /**
     * Requires a non-null body; its toString text is what gets logged.
     */
    public void writeLog(Response response){
        String input = response.body().toString();
        NetworkLog.d("@@@","callback reaultCode :: "+response.code());
        NetworkLog.d("@@@","callback resultData :: "+input);

        //json 크기 때문에 4000씩 쪼개서 보냄
        try {
            int count = 1;

            // Splits the text into 4000-character chunks; a 9000-character body logs as chunk 1
            // with characters 0 to 3999, chunk 2 with 4000 to 7999 and chunk 3 with the last 1000.
            while(input.length() > 0) {
                if(input.length() <=4000)
                {
                    NetworkLog.d("@@@","json - "+count+ " :"+ input);
                    break;
                }

                String printJson= input.substring(0, 4000);
                NetworkLog.d("@@@","json - "+count+ " : "+ printJson);

                input = input.substring(4000);
                count++;
            }
        }catch (Exception e){}

    }
}
