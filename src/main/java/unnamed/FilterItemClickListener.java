/*
 * Forwards a filter-item click from ShortClipFilterLayout to the edit fragment's controller, which
 * sets the encoding filter parameter to the clicked position.
 */
package unnamed;



/**
 * 필터를 고르면 미리보기와 인코딩에 적용한다.
 */
public class FilterItemClickListener implements ShortClipFilterLayout.OnFilterItemClickListener {
    public final ShortClipEditFragment fragment;

    public FilterItemClickListener(ShortClipEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(int position) {
        fragment.controller.setEncParamFilter(position);
    }
}
