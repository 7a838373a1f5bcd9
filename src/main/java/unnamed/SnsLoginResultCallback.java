package unnamed;

/**
 * SNS 로그인 결과(사용자 아이디, 토큰, SNS 타입)를 받는 콜백.
 */
public interface SnsLoginResultCallback {
    void onResponse(String userId, String userToken, String snsType);
}
