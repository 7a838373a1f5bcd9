package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.trendlip.adapter.TrendLipAdapter.TrendLipToastHolder;

public class TrendLipCommentWatcher implements TextWatcher {

    public final TrendLipToastHolder holder;

    public TrendLipCommentWatcher(TrendLipToastHolder holder) {
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Enforces the 100-character cap as text changes, with the maximum-length message as the
        // notice.
        if (TrendLipToastHolder.limitTextLength(holder, 100, s, holder.etComment, holder.adapter.mContext.getString(R.string.other_info_maximum_number_of_characters))){
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Spaces are limited before newlines after every edit.
        TrendLipToastHolder.limitSpaces(holder, s, holder.etComment);
        TrendLipToastHolder.limitNewlines(holder, s, holder.etComment);
    }
}
