package unnamed;

/**
 * 위클리 핫립 퍼스널 컬러 태그 클릭 시 호출
 */
public interface OnPersonalColorTagItemClickListener {
    void clickTagItem(int position, String tagCode, String tagName);
}
