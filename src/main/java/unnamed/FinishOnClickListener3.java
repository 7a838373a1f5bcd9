package unnamed;

import android.content.DialogInterface;

public class FinishOnClickListener3 implements DialogInterface.OnClickListener {
  public final BlockUserResponseCallback owner;

  public FinishOnClickListener3(BlockUserResponseCallback owner) {
    this.owner = owner;
  }

  /**
   * Any dialog button finishes the profile screen held by the callback.
   */
  @Override
  public void onClick(DialogInterface dialog, int which) {
    this.owner.profileActivity.finish();
  }
}
