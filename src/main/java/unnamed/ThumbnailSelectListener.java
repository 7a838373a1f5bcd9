/*
 * Callback for choosing a talk thumbnail, given an int type.
 */
package unnamed;

public interface ThumbnailSelectListener {
    void selectTalkThumbnail(int pType);
}
