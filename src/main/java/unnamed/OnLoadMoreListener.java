package unnamed;

/**
 * 목록 끝에 가까워지면 다음 쪽을 요청한다.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
