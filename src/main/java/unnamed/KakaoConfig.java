package unnamed;

import com.kakao.auth.KakaoAdapter;

/**
 * The app's Kakao SDK configuration.
 */
public class KakaoConfig extends KakaoAdapter {
}
