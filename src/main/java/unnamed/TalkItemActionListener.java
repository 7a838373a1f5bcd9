/*
 * Talk item actions: like and scrap by position, profile by user number, detail or media by talk
 * number.
 */
package unnamed;

public interface TalkItemActionListener {
    void selectedHashTag(String hashTag);

    void selectedLike(int position);

    void selectedScrap(int position);

    void showProfile(int userNo);

    void showTalkDetail(String talkNo);

    void showTalkMedia(String talkNo);
}
