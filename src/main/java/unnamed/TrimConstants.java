package unnamed;

/**
 * @desc 상수 클래스
 */
public class TrimConstants {
    /* log */
    public static final boolean SHOW_LOG = false;            // 로그 출력 여부
    /**
     * These flags are compile-time constants. Classes that read them inline the value and must be
     * recompiled after a flag is changed.
     */
    public static final boolean SHOW_SCROLL_LOG = false;    // 리사이클러 스크롤 로그 출력 여부
    public static final boolean SHOW_SEEKBAR_LOG = false;    // 썸네일리스트 및 SeekBar관련 로그 출력 여부
    public static final boolean SHOW_TRIM_HANDLE_LOG = false;    // 선택핸들 이동 관련 로그 출력 여부
    public static final boolean SHOW_ENC_PARAM_LOG = false;    // 인코딩 시 파라메터 설정 로그 출력 여부

    /* Trim 기능 최대 영상 길이 */
    public static final long TRIM_MAX_DURATION = 60 * 1000; // 60초

    /* Trim 기능 최소 영상 길이 */
    public static final long TRIM_MIN_DURATION = 5 * 1000;  // 5초

    /* 썸네일 최소 개수 */
    public static final int THUMBNAIL_MIN_CNT = 5;  // 5개

    /**
     * 1초 = 1000ms
     */
    public static final long SEC_TO_MS = 1000;

    /**
     * Trim 오류 임계치
     */
    public static final int TRIM_ERROR_THRESHOLD = 200;

    /**
     * 리사이클러뷰 좌우 Space
     */
    public static final int RecyclerLeftRightSpace = TimeFormatUtils.dpToPx(40);
}
