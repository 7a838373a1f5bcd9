/*
 * Receives a tag click with the item's list position, the tag code and the tag name.
 */
package unnamed;

public interface WeeklyGlossyTagClickListener {
    void clickTagItem(int position, String tagCode, String tagName);
}
