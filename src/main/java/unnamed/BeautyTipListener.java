/*
 * Callbacks raised from tip list rows. Most receive the row position, showRelationProduct and
 * showTalkMedia receive a request number, and selectedHashTag receives the tag text.
 */
package unnamed;

import android.view.View;

/**
 * 뷰티토크 팁 목록 아이템 클릭 리스너
 */
public interface BeautyTipListener {
    void showProductDetail(int position);

    void showProfile(int position);

    void selectedHashTag(String hashTag);

    void selectedLike(int position);

    void selectedScrap(int position);

    void showRelationProduct(View anchor, String requestNo);

    void showTalkDetail(int position, String articleSubType);

    void showTalkMedia(String requestNo, int position, String articleSubType);
}
