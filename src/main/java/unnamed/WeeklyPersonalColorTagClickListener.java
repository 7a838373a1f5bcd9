package unnamed;

/**
 * 퍼스널 컬러 태그 선택 리스너 (위클리 핫립 퍼스널 컬러 탭)
 */
public interface WeeklyPersonalColorTagClickListener extends OnPersonalColorTagItemClickListener {
}
