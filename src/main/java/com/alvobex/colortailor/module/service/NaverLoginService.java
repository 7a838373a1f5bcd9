/*
 * Drives Naver OAuth login for the app. doLogin starts the SDK login activity with loginHandler as
 * its callback. The refreshToken overloads renew the access token on a background task behind a
 * progress dialog and wait for the result. RequestApiTask fetches the XML profile with the SDK's
 * stored access token, copies nickname, email and profile image into the UserSession user, and
 * then notifies the listener. The static oAuthLogin is set only by the activity constructor or by
 * refreshToken(Context), so doLogin, remove and refreshToken() need one of these to run first.
 */
package com.alvobex.colortailor.module.service;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.nhn.android.naverlogin.OAuthLogin;
import com.nhn.android.naverlogin.OAuthLoginDefine;
import com.nhn.android.naverlogin.OAuthLoginHandler;
import com.nhn.android.naverlogin.data.OAuthLoginString;
import com.nhn.android.naverlogin.ui.OAuthLoginDialogMng;

import java.io.IOException;
import java.io.StringReader;
import java.util.concurrent.ExecutionException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import unnamed.AppConstants;
import unnamed.SnsLoginResultCallback;
import unnamed.LoginHandler;
import unnamed.NetworkLog;
import unnamed.UserSession;

/**
 * Holds a single shared instance around the OAuthLogin SDK. The static setters fill userId,
 * accessToken and refreshToken, and notifyListener passes userId and accessToken, with the Naver SNS
 * type, to the registered SnsLoginResultCallback.
 */
public class NaverLoginService {


    public Activity activity;
    public static NaverLoginService instance;
    public SnsLoginResultCallback listener;

    /**
     * client 정보를 넣어준다.
     */
    private static String OAUTH_CLIENT_ID = "YOUR_NAVER_CLIENT_ID";
    /**
     * The client id, secret and name are passed together to every OAuthLogin.init call in this
     * class.
     */
    private static String OAUTH_CLIENT_SECRET = "YOUR_NAVER_CLIENT_SECRET";
    private static String OAUTH_CLIENT_NAME = "컬러테일러";

    /**
     * Shared SDK handle that is null until the activity constructor or refreshToken(Context)
     * assigns it.
     */
    public static OAuthLogin oAuthLogin;

    /**
     * Created with each instance and handed to startOauthLoginActivity in doLogin.
     */
    public OAuthLoginHandler loginHandler = new LoginHandler(NaverLoginService.this);

    public String userId;
    public String accessToken;
    public String refreshToken;

    public static OAuthLogin getOAuthLogin() {
        return oAuthLogin;
    }

    /**
     * Like the other static setters, it returns the stored value so a caller can assign and use it
     * in one expression.
     */
    public static String setRefreshToken(NaverLoginService service, String refreshToken) {
        service.refreshToken = refreshToken;
        return refreshToken;
    }

    public static String setUserId(NaverLoginService service, String userId) {
        service.userId = userId;
        return userId;
    }

    public static String setAccessToken(NaverLoginService service, String accessToken) {
        service.accessToken = accessToken;
        return accessToken;
    }

    public static Activity getActivity(NaverLoginService service) {
        return service.activity;
    }

    public static void callNotifyListener(NaverLoginService service) {
        service.notifyListener();
    }

    /**
     * Creating the instance here leaves activity, listener and oAuthLogin unset. Of the SDK calls,
     * only refreshToken(Context) works without a prior getInstance(Activity).
     */
    public static NaverLoginService getInstance() {
        if (instance == null) {
            instance = new NaverLoginService();
        }
        return instance;
    }

    /**
     * Unlike the no-argument overload, this rebinds activity on every call. It replaces listener
     * only when the activity implements SnsLoginResultCallback; otherwise the previous listener stays.
     */
    public static NaverLoginService getInstance(Activity activity) {
        if (instance == null) {
            instance = new NaverLoginService(activity);
        }
        instance.activity = activity;
        if(activity instanceof SnsLoginResultCallback) {
            instance.listener = (SnsLoginResultCallback) activity;
        }

        return instance;

    }

    public NaverLoginService(Activity activity) {
        this.activity = activity;
        OAuthLoginDefine.DEVELOPER_VERSION = true;
        oAuthLogin = OAuthLogin.getInstance();
    }

    public NaverLoginService() {
    }

    /**
     * Requires activity and oAuthLogin to be set. The login result arrives through loginHandler,
     * not as a return value.
     */
    public void doLogin() {
        oAuthLogin.init(activity, OAUTH_CLIENT_ID, OAUTH_CLIENT_SECRET, OAUTH_CLIENT_NAME);
        oAuthLogin.startOauthLoginActivity(activity, loginHandler);
    }

    /**
     * Blocks until the background refresh finishes and returns its token string. Interruption and
     * task failures surface as the declared exceptions thrown by get().
     */
    public String refreshToken() throws ExecutionException, InterruptedException {
        oAuthLogin.init(activity, OAUTH_CLIENT_ID, OAUTH_CLIENT_SECRET, OAUTH_CLIENT_NAME);

        OAuthLoginTask task = new OAuthLoginTask(activity);

        String strToken;

        strToken = task.execute().get();

        return strToken;
    }

    /**
     * Unlike the overload above, it fetches the SDK instance itself and initializes with the given
     * context, so it works after the no-argument getInstance.
     */
    public String refreshToken(android.content.Context context) throws ExecutionException, InterruptedException {
        oAuthLogin = OAuthLogin.getInstance();
        oAuthLogin.init(context, OAUTH_CLIENT_ID, OAUTH_CLIENT_SECRET, OAUTH_CLIENT_NAME);

        OAuthLoginTask task = new OAuthLoginTask(context);

        String strToken;

        strToken = task.execute().get();

        return strToken;
    }

    /**
     * Returns the SDK's result for logging out and deleting the stored token, initializing against
     * the bound activity first.
     */
    public boolean remove() {
        oAuthLogin.init(activity, OAUTH_CLIENT_ID, OAUTH_CLIENT_SECRET, OAUTH_CLIENT_NAME);
        return oAuthLogin.logoutAndDeleteToken(activity);
    }

    /**
     * Shows the SDK's "getting token" progress dialog before the refresh and hides it afterward.
     * The refreshed token string becomes the task result read by get().
     */
    private class OAuthLoginTask extends AsyncTask<Void, Void, String> {

        public android.content.Context _context;
        public OAuthLoginDialogMng mDialogMng = new OAuthLoginDialogMng();

        public OAuthLoginTask(android.content.Context context) {
            _context = context;
        }

        @Override
        public void onPreExecute() {
            mDialogMng.showProgressDlg(_context,
                    OAuthLoginString.naveroauthlogin_string_getting_token.getString(_context), null);
        }

        @Override
        public String doInBackground(Void... params) {
            return oAuthLogin.refreshAccessToken(_context);
        }

        @Override
        public void onPostExecute(String s) {
            // Any exception while hiding the dialog is swallowed, so finishing the task does not
            // throw.
            try {

                mDialogMng.hideProgressDlg();

            } catch (Exception ex) {
                // failures while hiding the dialog are ignored
            }
        }
    }

    /**
     * Being an inner class, it must be created through a NaverLoginService instance, for example
     * service.new RequestApiTask(), and it reads that instance's activity.
     */
    public class RequestApiTask extends AsyncTask<Void, Void, String> {

        @Override
        public void onPreExecute() {
        }

        @Override
        public String doInBackground(Void... params) {
            String url = "https://openapi.naver.com/v1/nid/getUserProfile.xml";
            // The token is read from the SDK's storage for the activity, not from the accessToken
            // field.
            String at = getOAuthLogin().getAccessToken(activity);
            return getOAuthLogin().requestApi(activity, at, url);
        }

        @Override
        public void onPostExecute(String content) {
            // A null response ends the task without updating UserSession or calling the listener.
            if (content == null) {
                return;
            }
            try {
                // xml 형태로 데이터를 응답 받음
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                DocumentBuilder db = dbf.newDocumentBuilder();
                Document doc = db.parse(new InputSource(new StringReader(content)));
                NodeList nodeList = doc.getElementsByTagName("data");


                // 응답 받은 xml 데이터에서 원하는 데이터 추출
                Node item = nodeList.item(0);
                Element child = (Element) item.getLastChild();
                // Stores into the outer userId field, which notifyListener later passes on.
                userId = child.getElementsByTagName("id").item(0).getLastChild().getTextContent();
                String profileImgPath = child.getElementsByTagName("profile_image").item(0).getLastChild().getTextContent();
                String nickname = child.getElementsByTagName("nickname").item(0).getLastChild().getTextContent();
                // email may be missing from the profile
                String email = "";
                // If the email tag is missing, the exception is logged and the user's email is set
                // to the empty string.
                try {
                    email = child.getElementsByTagName("email").item(0).getLastChild().getTextContent();
                } catch (Exception e) {
                    NetworkLog.e(e.toString());
                }

                // When the profile path equals this one fixed URL, the profile URL is stored as
                // null; any other path is stored as given.
                if (profileImgPath.equals("https://ssl.pstatic.net/static/pwe/address/img_profile.png")) {
                    UserSession.getInstance().getUser().setProfileUrl(null);
                } else {
                    UserSession.getInstance().getUser().setProfileUrl(profileImgPath);
                }

                UserSession.getInstance().getUser().setNickname(nickname);
                UserSession.getInstance().getUser().setEmail(email);
                // Runs after UserSession is updated, so the listener can read the new profile. It
                // passes whatever accessToken the static setter last stored, since this task does
                // not set that field.
                NaverLoginService.this.notifyListener();
            } catch (ParserConfigurationException e) {
                e.printStackTrace();
            } catch (SAXException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Does nothing when no SnsLoginResultCallback activity has been registered.
     */
    public final void notifyListener() {

        if(listener!=null)
            listener.onResponse(this.userId, this.accessToken, AppConstants.SNS_NAVER);

    }
}
