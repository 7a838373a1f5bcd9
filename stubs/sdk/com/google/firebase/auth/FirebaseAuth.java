// Stand-in for Firebase Authentication (sign-in service, not served). Sign-in with a provider (Apple)
// asks for the account's e-mail in a plain dialog; the user handed back is built from what was entered
// (uid derived from the e-mail). Cancel or an empty entry fails the task.
package com.google.firebase.auth;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** No sign-in is ever left pending across process restarts here. */
    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        final TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        final EditText emailEdit = new EditText(activity);
        emailEdit.setHint(provider.getProviderId() + " ID (e-mail)");
        new AlertDialog.Builder(activity)
                .setTitle(provider.getProviderId())
                .setView(emailEdit)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String email = emailEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(email)) {
                        source.setException(new Exception("No account entered"));
                        return;
                    }
                    String name = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
                    List<UserInfo> providerData = new ArrayList<>();
                    providerData.add(new FirebaseUser.Info("firebase", "fb-" + email, name, email));
                    providerData.add(new FirebaseUser.Info(provider.getProviderId(), provider.getProviderId() + "-" + email, name, email));
                    currentUser = new FirebaseUser(providerData);
                    final FirebaseUser user = currentUser;
                    source.setResult(() -> user);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> source.setException(new Exception("Sign-in canceled")))
                .setOnCancelListener(dialog -> source.setException(new Exception("Sign-in canceled")))
                .show();
        return source.getTask();
    }

    public void signOut() {
        currentUser = null;
    }
}
