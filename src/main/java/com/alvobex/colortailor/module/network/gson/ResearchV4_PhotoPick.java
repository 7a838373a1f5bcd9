/*
 * Holds a pick result read from JSON: a color and a list of colors, glossy, pearl and sort values
 * as Strings, a history id, a Page and a list of products. It is Serializable, so Java
 * serialization of an instance succeeds only if its Page and the list contents are serializable
 * too.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResearchV4_PhotoPick implements Serializable {
    @SerializedName("color")
    public String color;

    @SerializedName("colors")
    public ArrayList<String> colors;

    @SerializedName("glossy")
    public String glossy;

    @SerializedName("historyId")
    public String historyId;

    @SerializedName("page")
    public Page page;

    @SerializedName("pearl")
    public String pearl;

    /**
     * The Java name differs from the JSON key, because the products list is read from the data
     * key. Changing the annotation value, not the field name, changes which key is parsed.
     */
    @SerializedName("data")
    public ArrayList<Product> products;

    @SerializedName("sort")
    public String sort;

    public String getColor() {
        return color;
    }

    public ArrayList<String> getColors() {
        return colors;
    }

    public String getGlossy() {
        return glossy;
    }

    public String getHistoryId() {
        return historyId;
    }

    public Page getPage() {
        return page;
    }

    public String getPearl() {
        return pearl;
    }

    public ArrayList<Product> getProducts() {
        return products;
    }

    public String getSort() {
        return sort;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setColors(ArrayList<String> colors) {
        this.colors = colors;
    }

    public void setGlossy(String glossy) {
        this.glossy = glossy;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setPearl(String pearl) {
        this.pearl = pearl;
    }

    public void setProducts(ArrayList<Product> products) {
        this.products = products;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
