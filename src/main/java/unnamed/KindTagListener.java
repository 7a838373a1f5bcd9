package unnamed;

/**
 * 홈 핫립 종류별 태그 클릭 시 호출
 */
public interface KindTagListener {
    void clickTagItem(int position, String tagCode, String tagName);
}
