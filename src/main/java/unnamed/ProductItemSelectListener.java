/*
 * Callback interface that receives the Product an item selection refers to.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.Product;

public interface ProductItemSelectListener {

     void selectedItem(Product entry);

}
