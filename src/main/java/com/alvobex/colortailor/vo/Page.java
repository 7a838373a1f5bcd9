/*
 * Paging state: requested page number and size, total item count, and the derived total pages and
 * 1-based row range of the requested page. The constructors taking counts compute the derived
 * values once through calcLimit; the setters and the no-arg constructor change fields without
 * recomputing, so those values can disagree with the inputs afterwards.
 */
package com.alvobex.colortailor.vo;

import java.io.Serializable;

public class Page implements Serializable {

  public String dataField;
  public String dataOrder;
  public Integer endRownum;
  public Integer pageNo;
  /**
   * The default of 10 applies to the one- and two-argument constructors, since field initializers
   * run before the constructor body calls calcLimit.
   */
  public Integer pageSize = 10;
  public Integer scrollLeft;
  public Integer scrollTop;
  public Integer startRownum;
  public Integer totalCount;
  public Integer totalPage = 0;

  public Page() {
  }

  public Page(int totalCount) {
    this.totalCount = totalCount;
    this.pageNo = 1;
    calcLimit();
  }

  public Page(int totalCount, int pageNo) {
    this.totalCount = totalCount;
    this.pageNo = pageNo;
    calcLimit();
  }

  public Page(int totalCount, int pageNo, int pageSize) {
    this.totalCount = totalCount;
    this.pageNo = pageNo;
    this.pageSize = pageSize;
    calcLimit();
  }

  /**
   * Ceiling division gives totalPage: totalCount 25 and pageSize 10 give (25 + 9) / 10 = 3, and
   * pageNo 2 then covers rows 11 to 20. endRownum is not capped, so page 3 gives 21 to 30 though
   * only 25 rows exist; totalCount 0 gives 0 pages, and pageSize 0 throws ArithmeticException.
   */
  private void calcLimit() {
    this.totalPage = (totalCount + (pageSize - 1)) / pageSize;
    this.startRownum = ((pageNo - 1) * pageSize) + 1;
    this.endRownum = pageNo * pageSize;
  }

  public String getDataField() {
    return dataField;
  }

  public String getDataOrder() {
    return dataOrder;
  }

  public Integer getEndRownum() {
    return endRownum;
  }

  public Integer getPageNo() {
    return pageNo;
  }

  public Integer getPageSize() {
    return pageSize;
  }

  public Integer getScrollLeft() {
    return scrollLeft;
  }

  public Integer getScrollTop() {
    return scrollTop;
  }

  public Integer getStartRownum() {
    return startRownum;
  }

  public Integer getTotalCount() {
    return totalCount;
  }

  public Integer getTotalPage() {
    return totalPage;
  }

  public void setDataField(String dataField) {
    this.dataField = dataField;
  }

  public void setDataOrder(String dataOrder) {
    this.dataOrder = dataOrder;
  }

  public void setEndRownum(Integer endRownum) {
    this.endRownum = endRownum;
  }

  public void setPageNo(Integer pageNo) {
    this.pageNo = pageNo;
  }

  public void setPageSize(Integer pageSize) {
    this.pageSize = pageSize;
  }

  public void setScrollLeft(Integer scrollLeft) {
    this.scrollLeft = scrollLeft;
  }

  public void setScrollTop(Integer scrollTop) {
    this.scrollTop = scrollTop;
  }

  public void setStartRownum(Integer startRownum) {
    this.startRownum = startRownum;
  }

  public void setTotalCount(Integer totalCount) {
    this.totalCount = totalCount;
  }

  public void setTotalPage(Integer totalPage) {
    this.totalPage = totalPage;
  }
}
