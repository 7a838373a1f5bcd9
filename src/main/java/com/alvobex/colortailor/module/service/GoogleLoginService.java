/*
 * Builds Google sign-in configuration as a lazily created shared instance. It requests an ID token
 * for the server client id, the user's email and one extra scope, and attaches these to a
 * GoogleApiClient. The activity constructor ties the client to that activity's lifecycle through
 * auto-manage. The no-argument constructor uses the application context and leaves connecting to
 * callers. refreshToken fetches a token on a background task and waits for it, while remove signs
 * out a connected client.
 */
package com.alvobex.colortailor.module.service;

import android.os.AsyncTask;

import androidx.fragment.app.FragmentActivity;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import unnamed.NetworkLog;

public class GoogleLoginService {

    public FragmentActivity activity;
    public static GoogleLoginService instance;

    public GoogleApiClient apiClient;

    public static FragmentActivity getActivity(GoogleLoginService service) {
        return service.activity;
    }

    /**
     * The first getInstance call of either overload fixes the client's configuration. Later calls
     * return that instance unchanged and do not rebind activity.
     */
    public static GoogleLoginService getInstance(FragmentActivity activity) {
        if (instance == null) {
            instance = new GoogleLoginService(activity);
        }
        return instance;
    }

    public static GoogleLoginService getInstance() {
        if (instance == null) {
            instance = new GoogleLoginService();
        }
        return instance;
    }

    public GoogleLoginService(FragmentActivity activity) {
            this.activity = activity;
            // The server client id is used as the ID-token audience, so the token is issued for
            // that backend client.
            String web_client = activity.getString(R.string.server_client_id);
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestScopes(new Scope("https://www.googleapis.com/auth/plus.me"))

                    .requestIdToken(web_client)
                    .requestEmail()
                    .build();
            // The cast throws ClassCastException unless the activity implements
            // OnConnectionFailedListener, which auto-manage reports to.
            apiClient = new GoogleApiClient.Builder(this.activity)
                    .enableAutoManage(this.activity, (GoogleApiClient.OnConnectionFailedListener) this.activity)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
    }

    public GoogleLoginService() {
        String web_client = GlobalApplication.getInstance().getString(R.string.server_client_id);
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(new Scope("https://www.googleapis.com/auth/plus.me"))
                .requestIdToken(web_client)
                .requestEmail()
                .build();
        // Without enableAutoManage this client is not connected automatically, so remove acts only
        // after some caller has connected it.
        apiClient = new GoogleApiClient.Builder(GlobalApplication.getInstance())
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
    }

    public void refreshToken(String email) {
        RetrieveTokenTask task = new RetrieveTokenTask();
        String t = "";
        try {
            // get() blocks the calling thread until doInBackground returns. Interrupts and task
            // failures are only printed, leaving t empty.
            t = task.execute(email).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }

    private class RetrieveTokenTask extends AsyncTask<String, Void, String> {

        @Override
        public String doInBackground(String... params) {
            // params[0] must be the account name (email). The "audience:server:client_id:" prefix
            // asks GoogleAuthUtil for a token addressed to the server client id.
            String accountName = params[0];
            String token = null;
            try {
                String SERVER_CLIENT_ID = "audience:server:client_id:" + GlobalApplication.getInstance().getString(R.string.server_client_id);
                token = GoogleAuthUtil.getToken(GlobalApplication.getInstance(), accountName, SERVER_CLIENT_ID);
            } catch (IOException transientEx) {
                // token stays null
            } catch (GoogleAuthException authEx) {
                // token stays null
            }
            // This is null after an IOException or a GoogleAuthException.
            return token;
        }

        @Override
        public void onPostExecute(String token) {
            super.onPostExecute(token);
            NetworkLog.e("aaa","Token === > " + token);
        }
    }

    /**
     * This runs only while connected: it signs the account out, then disconnects and reconnects so
     * the client is connected again for the next sign-in. A disconnected client is left untouched.
     */
    public void remove() {
        NetworkLog.e("mGoogleApiClient","mGoogleApiClient "+apiClient.isConnected());
        if(apiClient.isConnected()){
            NetworkLog.e("mGoogleApiClient","isConnected");
            Auth.GoogleSignInApi.signOut(apiClient);
            apiClient.disconnect();
            apiClient.connect();
        }
    }
}
