/*
 * Applies input rules to a vote row's comment field: a 100-character limit checked as text
 * changes, and cleanup of repeated spaces and newlines after each edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.trendlip.adapter.TrendLipAdapter;
import com.alvobex.colortailor.ui.activity.trendlip.adapter.TrendLipAdapter.VoteViewHolder;

public class TrendLipCommentWatcher implements TextWatcher {

    public final VoteViewHolder holder;

    public TrendLipCommentWatcher(VoteViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The message is looked up through the bound adapter's context, and the limit is 100
        // characters.
        if (holder.limitLength(100, s, holder.etComment, ((TrendLipAdapter) holder.getBindingAdapter()).mContext.getString(R.string.other_info_maximum_number_of_characters))){
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Spaces are collapsed before newlines, both on the same Editable that the field is
        // showing.
        holder.collapseDoubleSpaces(s, holder.etComment);
        holder.collapseExtraNewlines(s, holder.etComment);
    }
}
