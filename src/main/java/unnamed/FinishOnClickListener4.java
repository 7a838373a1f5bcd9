package unnamed;

import android.content.DialogInterface;

public class FinishOnClickListener4 implements DialogInterface.OnClickListener {
    public final DialogHost host;

    public FinishOnClickListener4(DialogHost owner) {
        this.host = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every button finishes the host's activity. The value of which is ignored.
        this.host.owner.activity.finish();
    }
}
