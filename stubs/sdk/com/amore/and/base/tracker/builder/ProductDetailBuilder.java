// Stand-in for the com.amore.and tracker's product-detail (ecommerce) hit builder.
package com.amore.and.base.tracker.builder;

public class ProductDetailBuilder extends TrackerBuilder<ProductDetailBuilder> {
    public ProductDetailBuilder() {
        super("productDetail");
    }

    public ProductDetailBuilder setProduct(String brand, String code, String name, String category, Long price, Long qty) {
        put("product.brand", brand);
        put("product.code", code);
        put("product.name", name);
        put("product.category", category);
        put("product.price", price);
        return put("product.qty", qty);
    }
}
