package unnamed;

/**
 * 홈 퍼스널 컬러 태그 클릭 시 호출
 */
public interface PersonalColorTagListener {
    void clickTagItem(int position, String tagCode, String tagName);
}
