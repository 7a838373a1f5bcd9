/*
 * Updates the shown value and the preview filter each time the retouching SeekBar's value changes.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.search.fragments.PhotoRetouchingFragment;
import com.alvobex.colortailor.ui.comp.StartPointSeekBar;

/**
 * 보정 값 SeekBar: 값 표시를 바꾸고 그 값으로 미리보기 필터를 적용한다.
 */
public class AdjustSeekBarListener implements StartPointSeekBar.OnSeekBarValueChangeListener {
    public final PhotoRetouchingFragment fragment;

    public AdjustSeekBarListener(PhotoRetouchingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOnSeekBarValueChange(StartPointSeekBar bar, double value) {
        // The double is truncated toward zero for both the label and the filter, so 12.9 becomes
        // 12 and -3.7 becomes -3.
        PhotoRetouchingFragment.getFilterValueView(fragment).setText(String.valueOf((int) value));
        PhotoRetouchingFragment.callApplyColorFilter(fragment, (int) value);
    }
}
