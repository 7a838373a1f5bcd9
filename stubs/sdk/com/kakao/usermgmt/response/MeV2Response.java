// Stand-in for the Kakao SDK v1 user profile ("me") response.
package com.kakao.usermgmt.response;

public class MeV2Response {
    private final long id;
    private final String nickname;
    private final String profileImagePath;
    private final UserAccount kakaoAccount;

    public MeV2Response(long id, String nickname, String profileImagePath, String email) {
        this.id = id;
        this.nickname = nickname;
        this.profileImagePath = profileImagePath;
        this.kakaoAccount = new UserAccount(email);
    }

    public long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfileImagePath() {
        return profileImagePath;
    }

    public UserAccount getKakaoAccount() {
        return kakaoAccount;
    }

    /**
     * Holds only the e-mail, unlike Kakao's UserAccount, which also has consent flags and profile
     * fields.
     */
    public static class UserAccount {
        private final String email;

        public UserAccount(String email) {
            this.email = email;
        }

        public String getEmail() {
            return email;
        }
    }
}
