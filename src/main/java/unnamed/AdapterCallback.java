/*
 * Callbacks a list adapter calls on its host for taps, likes, scraps, media and hashtags, mostly
 * by item position.
 */
package unnamed;

public interface AdapterCallback {
    void showProfile(int _Position);
    void showProductDetail(int _Position);
    void showTalkDetail(int _Position);
    void selectedLike(int _Position);
    void selectedScrap(int _Position);
    void showTalkMedia(String url, int position);
    void selectedHashTag(String tag);
}
