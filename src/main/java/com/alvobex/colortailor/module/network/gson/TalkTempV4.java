/*
 * Holds four String identifiers: an article number, its type and subtype, and a product code. All
 * its fields are Strings, so instances can pass through Java serialization as they are.
 */
package com.alvobex.colortailor.module.network.gson;

import java.io.Serializable;

/**
 * The fields are public, so the getters and setters are optional, and both routes read and write
 * the same values.
 */
public class TalkTempV4 implements Serializable {
    public String articleNo;

    public String articleSubType;

    public String articleType;

    public String productCode;

    public String getArticleNo() {
        return articleNo;
    }

    public String getArticleSubType() {
        return articleSubType;
    }

    public String getArticleType() {
        return articleType;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setArticleNo(String articleNo) {
        this.articleNo = articleNo;
    }

    public void setArticleSubType(String articleSubType) {
        this.articleSubType = articleSubType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
