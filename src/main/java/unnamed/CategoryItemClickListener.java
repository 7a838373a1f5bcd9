/*
 * Callback contract for a tap on a category item, identified by its position.
 */
package unnamed;

public interface CategoryItemClickListener {
    void clickCategoryItem(int position);
}
