package unnamed;

/**
 * Callback interface for a clicked tag item.
 */
public interface TagItemListener {
    void clickTagItem(int position, String tag, String etcText);
}
