package unnamed;

import android.widget.Toast;

/**
 * Runs once encoding ends. The busy flag is checked before the saved-result flag, so at most one
 * branch acts per run.
 */
public class ExportDoneTask implements Runnable {
    public final ShortClipEditFragment owner;
    public final boolean trimApplied;
    public final boolean saveRequested;
    public final String filePath;

    public ExportDoneTask(ShortClipEditFragment owner, boolean trimApplied, boolean saveRequested, String filePath) {
        this.owner = owner;
        this.trimApplied = trimApplied;
        this.saveRequested = saveRequested;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        NetworkLog.d( "Hanbit : encodingDone" );
        owner.hideControls();
        if (ShortClipEditFragment.isBusy(owner)) {
            ShortClipEditFragment.getEditListener(owner).videoTrimDone(ShortClipEditFragment.getImageList(owner), trimApplied, saveRequested);
            ShortClipEditFragment.getEditListener(owner).sendEventShortClipEdit(ShortClipEditFragment.getController(owner).isTrimApplied(), ShortClipEditFragment.getController(owner).getFilterIdx()
                    , ShortClipEditFragment.getTrimView(owner).getImageProgressWithOriginalPosMs());
            // Cleared only after both listener calls, so each of them still sees the busy state.
            ShortClipEditFragment.setBusy(owner, false);
        } else if (ShortClipEditFragment.isResultSaved(owner)) {
            if (saveRequested) {
                Toast.makeText(owner.getActivity(), "이미 저장되었습니다.", Toast.LENGTH_SHORT).show();
            } else {
                String appPath;

                // A null return means the save failed; only a non-null path is exported to the
                // gallery.
                appPath = VideoFileSaver.saveVideoFile(filePath);

                if (appPath != null) {
                    ShortClipEditFragment.getController(owner).exportMp4ToGallery(owner.getActivity(), appPath, true);
                    Toast.makeText(owner.getActivity(), "저장이 완료되었습니다.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(owner.getActivity(), "저장이 실패했습니다.", Toast.LENGTH_SHORT).show();
                }
            }

            // Reset after every outcome, including when saveRequested skips the save.
            ShortClipEditFragment.setResultSaved(owner, false);

        }
        // Cleared on every path, even when neither the busy nor the saved-result flag was set.
        ShortClipEditFragment.setEncoding(owner, false);

    }
}
