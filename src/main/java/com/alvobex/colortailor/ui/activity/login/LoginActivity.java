/*
 * Runs the login screen, which signs users in with an email and password or through several
 * external identity providers and then sends the resulting credentials to the app's sign-in API.
 * Each provider flow ends by filling the shared userId, userToken and snsType fields. Most then
 * call saveSessionAndSignIn, which stores them in preferences and hands off to signInWithSns. The
 * email flow hashes its credentials itself and calls the API directly. Error codes from the server
 * come back through handleLoginError. That method starts follow-up screens whose results return
 * through onActivityResult, keyed by request code, and can retry the login. Lifecycle methods set
 * up and tear down the provider SDK clients, session callbacks and token trackers.
 */
package com.alvobex.colortailor.ui.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.module.network.gson.LogInV4_Data;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.facebook.LoggingBehavior;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.OAuthProvider;
import com.google.firebase.auth.UserInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kakao.auth.ApiResponseCallback;
import com.kakao.auth.AuthService;
import com.kakao.auth.ISessionCallback;
import com.kakao.auth.Session;
import com.kakao.auth.network.response.AccessTokenInfoResponse;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.UserManagement;
import com.kakao.util.exception.KakaoException;
import com.kakao.util.helper.log.Logger;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.facebook.FacebookSdk;
import unnamed.NetworkLog;

import com.facebook.Profile;
import unnamed.AppConstants;
import unnamed.UserSession;
import com.facebook.ProfileTracker;
import unnamed.ConvertUtils;
import unnamed.GoogleSignInClickListener;
import unnamed.KakaoClickListener;
import unnamed.Sha512HashUtils;
import unnamed.NaverClickListener;
import unnamed.LoginButtonClickListener;
import unnamed.AppleClickListener;
import unnamed.AppleLoginFailureListener;
import unnamed.SignInFailureListener;
import unnamed.LoginFinishReceiver;
import unnamed.LoginCallback;
import unnamed.KakaoProfileCallback;
import unnamed.LoginPasswordTimeResponseCallback;
import unnamed.LoginTransitionListener;
import com.facebook.AccessToken;
import unnamed.ProfileTrackerImpl;
import unnamed.LoginEmailFocusListener;
import unnamed.SnsLoginResultCallback;
import unnamed.AppBaseActivity;
import unnamed.LoginContext;
import unnamed.TmsSetConfigResultCallback;
import unnamed.EmailLoginButtonClickListener;
import unnamed.JoinClickListener;
import unnamed.PasswordFindClickListener;
import unnamed.LoginToBpLoginClickListener;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;

public class LoginActivity extends AppBaseActivity implements View.OnClickListener,
        GoogleApiClient.OnConnectionFailedListener, SnsLoginResultCallback, TmsSetConfigResultCallback {

    /**
     * Intent extra key read in onCreate to choose the theme. Its value is compared against LOGIN
     * or SETTING.
     */
    public static final String VIEW_TYPE = "viewType";
    public static final String LOGIN = "L";
    public static final String SETTING = "S";

    /**
     * Constant byte array of length 20, only passed to a log call in the no-argument getKeyHash.
     */
    private static final byte[] KEY_HASH_PLACEHOLDER = new byte[20];

    public ImageView closeButton; // 닫기 버튼
    public EditText emailEdit; // 이메일 입력창
    public EditText passwordEdit; // 비밀번호 입력창
    public TextView loginText; // 로그인 텍스트뷰
    public TextView joinText; // 회원가입 텍스트뷰
    public TextView passwordFindText; // 비밀번호 찾기 텍스트뷰
    public TextView emailSubText; // 이메일 안내 텍스트뷰
    public ImageButton beautyPointButton; // 뷰티포인트 로그인 버튼
    public ImageButton kakaoButton; // 카카오 로그인 버튼
    public ImageButton naverButton; // 네이버 로그인 버튼
    public ImageButton facebookButton; // 페이스북 로그인 버튼
    public ImageButton googleButton; // 구글 로그인 버튼
    public ImageButton appleButton; // 애플 로그인 버튼
    public CallbackManager callbackManager; // 페이스북 콜백 매니저
    public AccessTokenTracker accessTokenTracker; // 액세스 토큰 트래커
    public ProfileTracker profileTracker; // 프로파일 트래커

    /**
     * Main-looper handler, created in onCreate.
     */
    public Handler handler;
    public Gson gson;

    public String savedValue;
    /**
     * Set to this activity in onCreate, so push-setting results arrive at onTMSSetConfig.
     */
    public TmsSetConfigResultCallback pushSettingCallback; // 푸시 수신 설정에 대한 콜백 응답을 받을 콜백 인터페이스
    /**
     * When false, an opened Kakao session does not trigger requestKakaoProfile (see
     * KakaoSessionCallback).
     */
    public boolean sessionReady; // 카카오 로그인 세션

    /**
     * Defaults to LOGIN, but onCreate overwrites it with the extra whenever extras exist, so it
     * becomes null if that key is absent.
     */
    public String viewType = LOGIN;
    /**
     * Set to true when a provider or sub-screen result arrives in onActivityResult, and reset to
     * false at the end of onResume.
     */
    public boolean isReturning;

    public GoogleApiClient googleApiClient; // 구글 로그인 처리를 위한 API 클라이언트
    public FirebaseAuth mAuth; // 애플 로그인 처리를 위한 Firebase Authentication 클라이언트
    public OAuthProvider.Builder providerApple; // 애플 로그인 처리를 위한 OAuth 프로바이더 빌더

    /**
     * Shared credential state for the current attempt. saveSessionAndSignIn Base64-encodes userId
     * in place, and signInWithSns hashes userToken only into a local, so the field keeps the raw
     * token.
     */
    public String userId;
    public String userToken;
    public String snsType;

    /**
     * Holds the most recently shown error dialog from handleLoginError.
     */
    public AlertDialog dialog;

    /**
     * Apple 로그인 실행
     */
    public void AppleLoginButton() {
        // Builds a Firebase OAuth provider for the "apple.com" identity provider, requesting the
        // email and name scopes with a Korean locale parameter.
        providerApple = OAuthProvider.newBuilder("apple.com");
        ArrayList<String> scopes =
                new ArrayList<String>() {
                    {
                        add("email");
                        add("name");
                    }
                };
        providerApple.setScopes(scopes);
        providerApple.addCustomParameter("locale", "ko");

        // A pending result is only logged or passed to the failure listener. The new sign-in below
        // is started whether or not one exists.
        mAuth = FirebaseAuth.getInstance();
        // Once we have an auth instance, we can ensure there isn't already a pending auth result.
        Task<AuthResult> pending = mAuth.getPendingAuthResult();

        if (pending != null) {

            pending
                    .addOnSuccessListener(
                            new OnSuccessListener<AuthResult>() {
                                @Override
                                public void onSuccess(AuthResult authResult) {
                                    NetworkLog.d("LoginActivity", "checkPending:onSuccess:" + authResult);

                                }
                            })
                    .addOnFailureListener(new AppleLoginFailureListener(this));
        } else {
            NetworkLog.d("LoginActivity", "pending: null");

        }

        // Launches the provider's web sign-in from this activity. Success feeds the shared
        // credential fields, and failure goes to SignInFailureListener.
        mAuth.startActivityForSignInWithProvider(/* activity= */ this, providerApple.build())
                .addOnSuccessListener(
                        new OnSuccessListener<AuthResult>() {
                            @Override
                            public void onSuccess(AuthResult authResult) {
                                // Sign-in successful!

                                FirebaseUser mUser = authResult.getUser();
                                // Takes the provider data entry at index 1 of the signed-in user
                                // for the display name, email and uid.
                                UserInfo profile = mUser.getProviderData().get(1);

                                final String name = profile.getDisplayName();
                                final String email = profile.getEmail();

                                UserSession.getInstance().getUser().setNickname(name);
                                UserSession.getInstance().getUser().setEmail(email);

                                // The provider uid becomes the user id, and the uid plus the
                                // suffix "_PW" becomes the token. Both are then stored and sent by
                                // saveSessionAndSignIn.
                                userId = profile.getUid();
                                userToken = profile.getUid() + "_PW";
                                snsType = AppConstants.SNS_APPLE;
                                saveSessionAndSignIn();

                            }
                        })
                .addOnFailureListener(new SignInFailureListener(this));
    }

    /**
     * 이메일 형식이 유효한지 검사
     */
    public boolean bCheckEmail(String email) {
        // 이메일의 유효성 검사를 위한 패턴 설정
        String epattern = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
        Pattern p = Pattern.compile(epattern);
        Matcher m = p.matcher(email);
        // An empty string is also treated as valid, so callers get true for a blank field. A null
        // email would throw from matcher.
        return m.matches() || email.equals("");
    }

    /**
     * 키보드 자판 숨김
     */
    public void hideKeyPad() {
        // Only the view that currently has focus can dismiss the keyboard. With no focused view,
        // nothing happens.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 다양한 버튼 UI 초기화
     */
    public void initUI() {
        // The close button is the only view using the activity itself as its click listener. Every
        // other button gets its own listener object from the fields below.
        closeButton = (ImageView) findViewById(R.id.ivCloseBtn);
        closeButton.setOnClickListener(this);

        emailEdit = (EditText) findViewById(R.id.etEmail);
        // A separate focus listener, which receives this activity, watches the email field.
        emailEdit.setOnFocusChangeListener(new LoginEmailFocusListener(this));
        passwordEdit = (EditText) findViewById(R.id.etPassword);
        emailSubText = (TextView) findViewById(R.id.tvEmailSub);

        loginText = (TextView) findViewById(R.id.tvLogin);
        loginText.setOnClickListener(loginClickListener);

        joinText = (TextView) findViewById(R.id.tvJoin);
        joinText.setOnClickListener(joinClickListener);

        passwordFindText = (TextView) findViewById(R.id.tvPasswordFind);
        passwordFindText.setOnClickListener(passwordFindClickListener);

        beautyPointButton = (ImageButton) findViewById(R.id.ibBeautyPoint);
        beautyPointButton.setOnClickListener(beautyPointClickListener);

        kakaoButton = (ImageButton) findViewById(R.id.ibKakao);
        kakaoButton.setOnClickListener(kakaoClickListener);

        naverButton = (ImageButton) findViewById(R.id.ibNaver);
        naverButton.setOnClickListener(naverClickListener);

        facebookButton = (ImageButton) findViewById(R.id.ibFacebook);
        facebookButton.setOnClickListener(facebookClickListener);

        googleButton = (ImageButton) findViewById(R.id.ibGoogle);
        googleButton.setOnClickListener(googleClickListener);

        appleButton = (ImageButton) findViewById(R.id.ibApple);
        appleButton.setOnClickListener(appleClickListener);
    }

    /**
     * All listener and receiver objects below are created when the activity instance is
     * constructed, before onCreate. Each holds a reference to this activity and is attached to its
     * view in initUI.
     */
    public BroadcastReceiver loginReceiver = new LoginFinishReceiver(this);

    public View.OnClickListener loginClickListener = new EmailLoginButtonClickListener(this); // 로그인 버튼 클릭 리스너

    public View.OnClickListener joinClickListener = new JoinClickListener(this); // 회원가입 버튼 클릭 리스너

    public View.OnClickListener passwordFindClickListener = new PasswordFindClickListener(this); // 비밀번호 재설정 버튼 클릭 리스너

    public View.OnClickListener beautyPointClickListener = new LoginToBpLoginClickListener(this); // 뷰티포인트 로그인을 위한 버튼 클릭 리스너

    public View.OnClickListener googleClickListener = new GoogleSignInClickListener(this); // Google 로그인 버튼의 클릭 리스너

    public View.OnClickListener kakaoClickListener = new KakaoClickListener(this); // Kakao 로그인 버튼의 클릭 리스너

    public View.OnClickListener naverClickListener = new NaverClickListener(this); // Naver 로그인 버튼의 클릭 리스너

    public View.OnClickListener facebookClickListener = new LoginButtonClickListener(this); // Facebook 로그인 버튼의 클릭 리스너

    public View.OnClickListener appleClickListener = new AppleClickListener(this); // Apple 로그인 버튼의 클릭 리스너

    public final void signInWithEmail() {
        try {
            // Copies the password into a char array rather than a String. The same array is later
            // passed to LoginContext along with the request.
            int length = passwordEdit.length();
            char[] passwordArray = new char[length];
            passwordEdit.getText().getChars(0, length, passwordArray, 0);

            // Email login sets the type to SNS_CT. handleLoginError and the 1002 result check that
            // value to tell email login apart from provider logins.
            snsType = AppConstants.SNS_CT;
            // Both the email and the password are SHA-512 hashed and then Base64-encoded here.
            // Unlike the provider flows, this path does not go through saveSessionAndSignIn, so
            // nothing is written to preferences.
            userId = ConvertUtils.encrypt2Base64(Sha512HashUtils.encryptSHA512(emailEdit.getText().toString()));
            userToken = ConvertUtils.encrypt2Base64(Sha512HashUtils.encryptSHA512(passwordArray));

            LogInV4_Data logInV4RequestParams =
                    new LogInV4_Data(userId, userToken);

            // 파라미터 JSON 변환
            String jsonParams = logInV4RequestParams.toJSON();
            // 파라미터를 RequestBody의 json으로 변환
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonParams);

            // Sends the JSON body to the "callSignInV4" endpoint with the login type. The response
            // is handled by LoginContext.
            NetworkHelper.getInstance()
                    .connect("callSignInV4",
                            new LoginContext(LoginActivity.this, passwordArray),
                            snsType,
                            body
                    );
        } catch (Exception e) {
            // Any exception during hashing or request setup is only printed, so the user sees no
            // feedback.
            e.printStackTrace();
        }
    }

    /**
     * 사용자 인증정보 저장 및 로그인 처리
     */
    public final void saveSessionAndSignIn() {
        // Encodes userId in place, so this must run exactly once per raw id. A second call would
        // encode the already encoded value again.
        userId = ConvertUtils.encrypt2Base64(userId);

        preference.saveData("user_id", userId);
        // The raw provider token is stored. Only the copy sent to the server is hashed, inside
        // signInWithSns.
        preference.saveData("user_token", userToken);
        preference.saveData("sns_type", snsType);

        signInWithSns();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The Kakao session consumes its own results first. When it handles a result, no other
        // branch runs.
        if (Session.getCurrentSession().handleActivityResult(requestCode, resultCode, data)) {
            return;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // Code 1000 is the SnsLoginActivity started from handleLoginError for U01 or U03 with
            // a provider login. On success, the email field is cleared and the welcome dialog is
            // shown.
            if (requestCode == 1000) {
                if (resultCode == RESULT_OK) {
                    emailEdit.setText("");
                    GlobalApplication.getInstance().showWelcomeDialog(this);
                }
            } else if (requestCode == 1001) {
                if (resultCode == RESULT_OK) {
                    requestPasswordTime(null);
                } else if (resultCode == 10001) {
                    passwordEdit.setText("");
                }
            } else if (requestCode == 1002) {
                if (resultCode == this.RESULT_OK) {
                    if(snsType.equals(AppConstants.SNS_CT)) {
                        signInWithEmail();
                    } else {
                        signInWithSns();
                    }
                }
            } else if (requestCode == 10001) {
                passwordEdit.setText("");
                emailEdit.setText("");
                emailEdit.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
            } else if (requestCode == 101) {
                if (resultCode == RESULT_OK) {
                    isReturning = true;
                    LogInV4_Data user = UserSession.getInstance().getUser();
                    GlobalApplication.getmGaUtils().sendLoginBuilder(user.getLoginType());
                    Intent intent = new Intent();
                    intent.putExtra("result", "100");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else if (requestCode == 9002) {

                isReturning = true;
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                NetworkLog.d("jhcheck", "Result Google Login!!!!! : " + resultCode + " isSuccess : " + result.isSuccess());
                if (result.isSuccess()) {
                    GoogleSignInAccount acct = result.getSignInAccount();
                    final String name = acct.getDisplayName();
                    final String email = acct.getEmail();
                    preference.saveData("googleEmail", email);
                    UserSession.getInstance().getUser().setNickname(name);
                    UserSession.getInstance().getUser().setEmail(email);
                    // 프로필 사진이 없는 계정은 사진 URL이 null
                    if (result.getSignInAccount().getPhotoUrl() != null) {
                        UserSession.getInstance().getUser().setProfileUrl(result.getSignInAccount().getPhotoUrl().toString());
                    }

                    userId = result.getSignInAccount().getId();
                    userToken = result.getSignInAccount().getIdToken();
                    snsType = AppConstants.SNS_GOOGLE;
                    saveSessionAndSignIn();
                }
            } else {
                // Every other request code is passed to the Facebook callback manager. Login then
                // proceeds whenever a current access token exists, even if that token came from an
                // earlier session.
                callbackManager.onActivityResult(requestCode, resultCode, data);
                AccessToken accessToken = AccessToken.getCurrentAccessToken();

                if (accessToken != null) {
                    isReturning = true;

                    userId = accessToken.getUserId();
                    userToken = accessToken.getToken();
                    snsType = AppConstants.SNS_FACEBOOK;
                    // The Facebook profile picture URL is built from the user id; for example, id
                    // 123 gives ".../123/picture?type=normal".
                    UserSession.getInstance().getUser().setProfileUrl("https://graph.facebook.com/" + userId + "/picture?type=normal");
                    saveSessionAndSignIn();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Event start and end calls bracket the click handling for the monitoring agent.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/login/LoginActivity", "onClick");
        int id = v.getId();
        // Only the close button is routed here, and it simply closes the screen.
        if (id == R.id.ivCloseBtn) {
            finish();
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/login/LoginActivity", "onClick");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Connection failures from the auto-managed Google client are only logged.
        NetworkLog.d("@@@", "google onConnectionFailed:"+connectionResult);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        handler = new Handler(Looper.getMainLooper());
        gson = new GsonBuilder().create();
        pushSettingCallback = this;

        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            // getString returns null when the key is missing, which leaves viewType null. Neither
            // theme below is then applied, and the activity keeps its manifest theme.
            viewType = extras.getString(VIEW_TYPE);
        }
        if (viewType != null && viewType.equals(LOGIN)) {
            // The theme must be set before super.onCreate and setContentView for it to apply to
            // the inflated layout.
            setTheme(R.style.ColorTailerLoginDefaultkTheme);
        } else if (viewType != null && viewType.equals(SETTING)) {
            setTheme(R.style.ColorTailerTheme);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initUI();
        // Registers the Kakao session callback. onDestroy removes the same instance.
        Session.getCurrentSession().addCallback(kakaoSessionCallback);

        // The Facebook SDK is initialized before the callback manager and trackers are created.
        // Including access tokens in logging makes them appear in the SDK's log output.
        FacebookSdk.sdkInitialize(this.getApplicationContext());
        FacebookSdk.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);

        callbackManager = CallbackManager.Factory.create();
        accessTokenTracker = new LoginTransitionListener(this);
        profileTracker = new ProfileTrackerImpl(this);

        // Tracking starts here and again in every onStart, and it stops in onStop.
        accessTokenTracker.startTracking();
        profileTracker.startTracking();

        // 사용자가 Google 계정으로 로그인할 수 있도록 GoogleSignInOptions.Builder를 사용해 구글 로그인 옵션 옵션을 구성
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(new Scope("https://www.googleapis.com/auth/plus.me"))
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build();

        // GoogleApiClient 객체를 빌드할 때 `serverClientId`로 구성된
        // `GoogleSignInOptions` 오브젝트를 지정
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // The key hash is only logged here, and the returned value is discarded.
        logKeyHash();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.top_menu, menu);
        // Returning true shows the inflated top menu.
        return true;
    }

    @Override
    public void onDestroy() {
        // Besides the access token tracker, teardown removes the Kakao session callback and
        // unregisters loginReceiver from the local broadcast manager whenever the field is
        // non-null.
        super.onDestroy();
        accessTokenTracker.stopTracking();
        Session.getCurrentSession().removeCallback(kakaoSessionCallback);
        if (loginReceiver != null) {
            LocalBroadcastManager localBroadMgr = LocalBroadcastManager.getInstance(this);
            localBroadMgr.unregisterReceiver(loginReceiver);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.close_activity) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Callback entry for providers that report their result through SnsLoginResultCallback. The
     * raw id and token pass straight into the shared save-and-sign-in path.
     */
    @Override
    public void onResponse(String userId, String userToken, String snsType) {
        this.userId = userId;
        this.userToken = userToken;
        this.snsType = snsType;
        saveSessionAndSignIn();
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        // Keeps the soft keyboard hidden every time the screen resumes.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onResume();
        // Publishes this activity as the shared context. handleLoginError uses it for its toasts.
        BaseCompatActivity.mContext = this;

        GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_login), getString(R.string.screen_login));
        Profile profile = Profile.getCurrentProfile();

        // For a Facebook login, the nickname is set to the first and last name joined without a
        // space; for example, "Gil" and "Dong" give "GilDong".
        if (snsType != null && snsType.equals(AppConstants.SNS_FACEBOOK) && profile != null) {
            UserSession.getInstance().getUser().setNickname(profile.getFirstName() + profile.getLastName());
        }
        isReturning = false;
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        accessTokenTracker.startTracking();
        profileTracker.startTracking();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the startTracking calls in onStart, so the trackers run only while the screen
        // is visible.
        accessTokenTracker.stopTracking();
        profileTracker.stopTracking();
    }

    @Override
    public void onTMSSetConfig(Boolean result) {
        // Any push-setting result, success or failure, just hides the progress indicator.
        progressOFF();
    }

    public void LoginError(String msg, String code) {
    }

    public KakaoSessionCallback kakaoSessionCallback = new KakaoSessionCallback();
    /**
     * Kakao session listener. A successful open leads to a profile request only when sessionReady
     * is true, and failures are logged if an exception is supplied.
     */
    private class KakaoSessionCallback implements ISessionCallback {
        @Override
        public void onSessionOpened() {
            if(sessionReady) {
                requestKakaoProfile();
            }
        }

        @Override
        public void onSessionOpenFailed(KakaoException exception) {
            if(exception != null) {
                Logger.e(exception);
            }
        }
    }

    public final void requestKakaoProfile() {
        // 사용자의 아이디를 가져오기 위한 요청
        List<String> keys = new ArrayList<>();
        // Asks for the nickname, profile image and account email. KakaoProfileCallback handles the
        // response.
        keys.add("properties.nickname");
        keys.add("properties.profile_image");
        keys.add("kakao_account.email");

        UserManagement.getInstance().me(keys, new KakaoProfileCallback(this));
    }

    /**
     * Returns the Base64 SHA-1 digest ("SHA" names SHA-1) of the first signature for which a
     * digest can be created. It returns null when there is no package info or no signatures, and
     * it throws if the package name is not found.
     */
    public String getKeyHash() throws PackageManager.NameNotFoundException {
        PackageInfo info = this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_SIGNATURES);
        if (info == null) {
            return null;
        }
        Signature[] signatures = info.signatures;
        for (Signature signature : signatures) {
            try {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                NetworkLog.d("LoginActivity", "keyHash sha1: " + Base64.encodeToString(KEY_HASH_PLACEHOLDER, Base64.NO_WRAP));
                return Base64.encodeToString(md.digest(), Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e) {
                // 다음 서명으로 재시도
            }
        }

        return null;
    }

    /**
     * Same digest as the no-argument version, except that failures are logged. The context
     * argument is not used; the activity's own package manager is.
     */
    public String getKeyHash(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo info = this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_SIGNATURES);
        if (info == null) {
            return null;
        }
        Signature[] signatures = info.signatures;
        for (Signature signature : signatures) {
            try {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                return Base64.encodeToString(md.digest(), Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e) {
                NetworkLog.e("LoginActivity", "Unable to get MessageDigest. signature=" + signature);
                NetworkLog.e("LoginActivity", "Unable to get MessageDigest. error msg =" + e.getMessage());
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Hashes only the first signing signature. The log uses default Base64 flags, which add line
     * breaks, while the returned string uses NO_WRAP. Any exception, including a missing package,
     * is logged and yields null.
     */
    public final String logKeyHash() {
        try {
            PackageInfo info = this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures.length > 0) {
                Signature signature = signatures[0];
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                byte[] digest = md.digest();
                NetworkLog.e("Hash key", new String(Base64.encode(digest, 0)));

                return Base64.encodeToString(digest, Base64.NO_WRAP);
            }
        } catch (Exception e) {
            NetworkLog.e("name not found", e.toString());
        }
        return null;
    }

    public final void signInWithSns() {
        // The raw token is SHA-512 hashed and then Base64-encoded for the request. userId is sent
        // as already encoded by saveSessionAndSignIn. A null userToken would throw here.
        String encryptedToken = ConvertUtils.encrypt2Base64(Sha512HashUtils.encryptSHA512(userToken.toCharArray()));

        LogInV4_Data logInV4RequestParams =
                new LogInV4_Data(userId, encryptedToken);

        // 파라미터 JSON 변환
        String jsonParams = logInV4RequestParams.toJSON();
        // 파라미터를 RequestBody의 json으로 변환
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonParams);

        // The hashed token also goes to LoginCallback, which handles the "callSignInV4" response
        // for provider logins.
        NetworkHelper.getInstance()
                .connect("callSignInV4",
                            new LoginCallback(this, encryptedToken),
                            snsType,
                            body
                        );
    }

    public final void requestKakaoAccessTokenInfo() {
        // Looks up the current Kakao access token's owner. On success, that id and the session's
        // access token become the login credentials.
        AuthService.getInstance().requestAccessTokenInfo(new ApiResponseCallback<AccessTokenInfoResponse>() {
            @Override
            public void onSessionClosed(final ErrorResult errorResult) {
                NetworkLog.d("@@@","onClickAccessTokenInfo 오류로 카카오로그인 실패 ");
            }

            @Override
            public void onNotSignedUp() {
            }

            @Override
            public void onSuccess(AccessTokenInfoResponse result) {
                long userId = result.getUserId();
                NetworkLog.d("this access token is for userId=" + userId);

                // The numeric Kakao user id is turned into its decimal string; for example, 12345
                // becomes "12345".
                LoginActivity.this.userId = userId + "";
                userToken = Session.getCurrentSession().getAccessToken();
                snsType = AppConstants.SNS_KAKAO;
                saveSessionAndSignIn();

                // The token's remaining lifetime is only logged and does not affect the login.
                long expiresInMilis = result.getExpiresInMillis();
                NetworkLog.d("this access token expires after " + expiresInMilis + " milliseconds.");
            }

            @Override
            public void onFailure(final ErrorResult errorResult) {
                NetworkLog.e("failed to get access token info. msg=" + errorResult);
            }
        });
    }

    /**
     * Chooses a follow-up action from the server error code. Codes that match no branch do
     * nothing, and a null code throws inside the try and is only printed. Screens started for a
     * result here come back through the matching request code in onActivityResult.
     */
    public final void handleLoginError(String errorCode, String errorMsg, String token, String pwMsg) {
        try {
            // U01 or U03 with email login shows a wrong id/password toast. With a provider login,
            // it opens SnsLoginActivity with the raw credentials under request code 1000.
            if (errorCode.equals(AppConstants.ERROR_CODE_U01) || errorCode.equals(AppConstants.ERROR_CODE_U03)) {

                if(snsType.equals(AppConstants.SNS_CT)) {
                    Toast.makeText(BaseCompatActivity.mContext, getResources().getString(R.string.login_error_id_password_wrong), Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), SnsLoginActivity.class);
                    intent.putExtra("sns_type", snsType);
                    intent.putExtra("user_id", userId);
                    intent.putExtra("user_token", userToken);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivityForResult(intent, 1000);
                }

            } else if (errorCode.equals(AppConstants.ERROR_CODE_U10)) {
                // U10 opens the dormant-account screen under request code 1002. A successful
                // result there retries the same login.
                Intent intent = new Intent(getApplicationContext(), DormantActivity.class);
                intent.putExtra("sns_type", snsType);
                intent.putExtra("user_id", userId);
                intent.putExtra("user_token", userToken);
                startActivityForResult(intent, 1002);

            } else if (errorCode.equals(AppConstants.ERROR_CODE_U04)) {
                // U04 clears the password. Email login shows the standard wrong id/password text,
                // and provider logins show the server's message.
                passwordEdit.setText("");
                if (snsType.equals(AppConstants.SNS_CT)) {
                    Toast.makeText(BaseCompatActivity.mContext, getResources().getString(R.string.login_error_id_password_wrong), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(BaseCompatActivity.mContext, errorMsg, Toast.LENGTH_SHORT).show();
                }
            } else if (errorCode.equals(AppConstants.ERROR_CODE_U23)) {
                // U23 passes the login type, the pwMsg value, the user id and the server token to
                // the temporary-password screen under request code 10001.
                Intent intent = new Intent(getApplicationContext(), PasswordTempChangeActivity.class);
                intent.putExtra("intent_login_type", snsType);
                intent.putExtra("intent_user_token", pwMsg);
                intent.putExtra("intent_user_id", userId);
                intent.putExtra("intent_apct_token", token);
                startActivityForResult(intent, 10001);
            } else if (errorCode.equals(AppConstants.ERROR_CODE_U24)) {
                // U24 only shows a cancelable notice with an OK button that does nothing else.
                dialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                        .setTitle(R.string.desc_block_user)
                        .setCancelable(true)
                        .setPositiveButton(R.string.button_ok_text, null)
                        .show();
            } else if (errorCode.equals(AppConstants.ERROR_CODE_U20)) {

                // 비밀번호 오류 횟수 초과
                passwordEdit.setText("");

                try {
                    final DialogInterface.OnClickListener dialogListener = (dialog, which) -> {
                        if (which == AlertDialog.BUTTON_POSITIVE) {
                            dialog.dismiss();
                            Intent intent = new Intent(getApplicationContext(), PasswordFindActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }
                    };
                    this.dialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                            .setTitle(R.string.login_error_password_excess_title)
                            .setMessage(R.string.login_error_password_excess_content)
                            .setCancelable(true)
                            .setPositiveButton(R.string.login_error_password_excess_btn, dialogListener)
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (errorCode.equals(AppConstants.ERROR_CODE_U21)) {
                try {
                    // One listener serves both buttons of the U21 prompt. The positive button goes
                    // to the change screen, and any other button postpones the change by
                    // requesting the password time with the server token.
                    final DialogInterface.OnClickListener dialogListener = (dialog, which) -> {
                        // 비밀번호 변경
                        if (which == AlertDialog.BUTTON_POSITIVE) {
                            Intent intent = new Intent(getApplicationContext(), PasswordChangeActivity.class);
                            intent.putExtra("user_token", token);
                            // The current password box text is hashed the same way as in
                            // signInWithEmail, so the change screen receives the hashed old
                            // password.
                            intent.putExtra("user_pw", ConvertUtils.encrypt2Base64(Sha512HashUtils.encryptSHA512(passwordEdit.getText().toString())));
                            // Storing the server token first matters: the 1001 success branch
                            // calls requestPasswordTime(null), which falls back to this field.
                            userToken = token; // 1001 결과 후 requestPasswordTime(null) 이 쓰는 토큰
                            startActivityForResult(intent, 1001);
                        } else { // 다음에 변경
                            requestPasswordTime(token);
                        }
                        dialog.dismiss();
                    };

                    this.dialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                            .setTitle(R.string.password_change_popup_title)
                            .setMessage(R.string.password_change_popup_content)
                            .setCancelable(true)
                            .setNegativeButton(R.string.password_change_popup_next, dialogListener)
                            .setPositiveButton(R.string.password_change_popup_start, dialogListener)
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (errorCode.equals(AppConstants.ERROR_CODE_D01)) {

                // D01 shows a withdrawn-account alert.
                GlobalApplication.getInstance().showAlert(this, "알림", getString(R.string.desc_login_with_draw));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void requestPasswordTime(String token) {
        // A null token keeps the current userToken. Both the 1001 result and the U21 positive path
        // depend on this.
        if (token != null) {
            userToken = token;
        }
        // The token is sent as the X_APCT_TOKEN header on the shared NetworkHelper instance before
        // the "callPasswordTimeV4" request. LoginPasswordTimeResponseCallback handles the reply.
        NetworkHelper.getInstance().addHeader(NetworkConst.X_APCT_TOKEN, userToken);

        NetworkHelper.getInstance()
                .connect("callPasswordTimeV4",
                        new LoginPasswordTimeResponseCallback(this)
                );
    }
}
