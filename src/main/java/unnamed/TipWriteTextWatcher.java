package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;

public class TipWriteTextWatcher implements TextWatcher {
    public final BeautyTalkTipWriteActivity activity;

    public TipWriteTextWatcher(BeautyTalkTipWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable pEditable) {
        // Line breaks are limited before spaces, and both act on the same editable in the write
        // area.
        BeautyTalkTipWriteActivity.limitLineBreaks(activity, pEditable, BeautyTalkTipWriteActivity.getTalkWriteArea(activity));

        BeautyTalkTipWriteActivity.limitSpaces(activity, pEditable, BeautyTalkTipWriteActivity.getTalkWriteArea(activity));
    }

    @Override
    public void beforeTextChanged(CharSequence pCharSequence, int pStart, int pCount, int pAfter) {
        /* nothing to do */
    }

    @Override
    public void onTextChanged(CharSequence pCharSequence, int pStart, int pBefore, int pCount) {
        // The limit of 1000 is passed to limitHashTagLength. When that returns true, the count,
        // header and register state are left unchanged for this edit.
        int lessThan = 1000;
        if (BeautyTalkTipWriteActivity.limitHashTagLength(activity, lessThan, pCharSequence, BeautyTalkTipWriteActivity.getTalkWriteArea(activity), activity.getString(R.string.other_info_maximum_number_of_characters))) {
            return;
        }

        // The counter shows the raw character count, so "hello" shows 5.
        BeautyTalkTipWriteActivity.getCountText(activity).setText(Integer.toString(pCharSequence.length()));
        BeautyTalkTipWriteActivity.getHeaderView(activity).setHeader(pCharSequence.toString());
        BeautyTalkTipWriteActivity.updateRegisterState(activity);
    }
}
