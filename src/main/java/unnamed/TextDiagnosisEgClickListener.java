/*
 * Turns a click in a text-diagnosis example row into a selection callback on the adapter's
 * listener, passing the row's adapter position. Every click is wrapped in an IMQA start/end event
 * pair.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.personalcolor.adapter.TextDiagnosisEgAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TextDiagnosisEgClickListener implements View.OnClickListener {
    public final TextDiagnosisEgAdapter.TextDiagnosisEgViewHolder holder;

    public TextDiagnosisEgClickListener(TextDiagnosisEgAdapter.TextDiagnosisEgViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/personalcolor/adapter/TextDiagnosisEgAdapter$EgViewHolder$1",
                "onClick");
        int pos = holder.getAdapterPosition();
        // Nothing is reported when no listener is set or the holder has no adapter position, as
        // happens after its item is removed.
        if (!(holder.adapter.mTextDiagnosisEgListener == null || RecyclerView.NO_POSITION == pos)) {
            if (v.getId() != R.id.btnTextDiagnosisEg) {
                IMQAMpmAgent.getInstance()
                        .endEvent("com/alvobex/colortailor/ui/activity/personalcolor/adapter/TextDiagnosisEgAdapter$EgViewHolder$1",
                        "onClick");
                return;
            }
            // A click on an already selected button does nothing, so selecting the same example
            // twice calls the listener only once.
            if (!v.isSelected()) {
                holder.adapter.mTextDiagnosisEgListener.selectedEgItem(pos);
            }
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/personalcolor/adapter/TextDiagnosisEgAdapter$EgViewHolder$1",
                "onClick");
    }
}
