package unnamed;

/**
 * 태그 아이템 클릭 시 호출
 */

public interface OnTagItemClickListener {
    /**
     * Receives the clicked item's position together with its ad code and tag text.
     */
    void clickTagItem(int position, String adCode, String tag);
}
