package unnamed;

/**
 * 투표 아이템 선택 리스너
 */
public interface VoteItemListener {

    /**
     * 아이템 미디어 보여주기
     *
     * @param url String
     */
    public void showVoteMedia(String url);

    /**
     * 아이템 선택
     *
     * @param position int
     */
    public void selectedVoteItem(int position);
}
