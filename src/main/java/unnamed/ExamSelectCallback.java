package unnamed;

/**
 * 문진 진단 보기(예시) 선택 알림.
 */
public interface ExamSelectCallback {
    void selectedEgItem(int position);
}
