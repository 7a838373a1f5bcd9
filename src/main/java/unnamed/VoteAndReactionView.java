/*
 * Screen-side operations that vote and reaction logic calls to update the UI.
 */
package unnamed;

import android.widget.EditText;

public interface VoteAndReactionView {
    void selectVoteButton(int position);

    /**
     * The reaction is given by its list position and its code.
     */
    void selectedReaction(int position, String code);

    void hideSoftKeyboard(EditText editText);

    void showLoginPopup();

    void showCastSeries();

    void showLinkPage(String linkUrl);

    void showVoteMedia(String mediaUrl, String content);
}
