package unnamed;

public interface TagClickListener3 {
    /**
     * Called when a tag is tapped, with its position, code and name.
     */
    void clickTagItem(int position, String tagCode, String tagName);
}
