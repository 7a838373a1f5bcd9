/*
 * Finishes an export once encoding ends, acting on the owning edit fragment's flags. A busy
 * fragment has the trim result and an edit event sent to its listener. Otherwise, if a result was
 * marked saved, the user either gets a toast or the file is copied out and exported to the
 * gallery. The fragment's encoding flag is cleared in every branch.
 */
package unnamed;

import android.widget.Toast;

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
        if (owner.busy) {
            owner.editListener.videoTrimDone(owner.imageList, trimApplied, saveRequested);
            owner.editListener.sendEventShortClipEdit(owner.controller.isTrimApplied(), owner.controller.getFilterIdx()
                    , owner.trimView.getImageProgressWithOriginalPosMs());
            owner.busy = false;
        } else if (owner.resultSaved) {
            // When saving was requested, only a toast is shown and no copy is made.
            if (saveRequested) {
                Toast.makeText(owner.getActivity(), "이미 저장되었습니다.", Toast.LENGTH_SHORT).show();
            } else {
                String appPath;

                appPath = MediaFileUtil.saveVideoFile(filePath);

                // A null path from saveVideoFile skips the gallery export and shows the failure
                // toast instead.
                if (appPath != null) {
                    owner.controller.exportMp4ToGallery(owner.getActivity(), appPath, true);
                    Toast.makeText(owner.getActivity(), "저장이 완료되었습니다.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(owner.getActivity(), "저장이 실패했습니다.", Toast.LENGTH_SHORT).show();
                }
            }

            owner.resultSaved = false;

        }
        owner.encoding = false;

    }
}
