/*
 * Pairs a Page with the items on it; the element type is the unchecked List<?>, so readers cast
 * items themselves.
 */
package com.alvobex.colortailor.vo;

import java.util.List;

public class PageList {

  public Page page;
  public List<?> data;

  public PageList(Page page, List<?> data) {
    this.page = page;
    this.data = data;
  }

  public List<?> getData() {
    return data;
  }

  public Page getPage() {
    return page;
  }

  public void setData(List<?> data) {
    this.data = data;
  }

  public void setPage(Page page) {
    this.page = page;
  }
}
