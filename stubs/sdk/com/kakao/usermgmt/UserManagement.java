// Stand-in for the Kakao SDK v1 user management: answers "me" from the account the session was opened with.
package com.kakao.usermgmt;

import com.kakao.auth.Session;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.callback.MeV2ResponseCallback;
import com.kakao.usermgmt.response.MeV2Response;

import java.util.List;

public class UserManagement {
    private static final UserManagement instance = new UserManagement();

    public static UserManagement getInstance() {
        return instance;
    }

    public void me(List<String> propertyKeys, MeV2ResponseCallback callback) {
        Session session = Session.getCurrentSession();
        if (!session.isOpened()) {
            callback.onSessionClosed(new ErrorResult(-401, "session closed"));
            return;
        }
        callback.onSuccess(new MeV2Response(session.getUserId(), session.getNickname(),
                session.getProfileImage(), session.getEmail()));
    }
}
