/*
 * Dialog button listener tied to a block-user response callback: any button press finishes the
 * profile activity that the callback holds.
 */
package unnamed;

import android.content.DialogInterface;

public class BlockUserSuccessFinishClickListener implements DialogInterface.OnClickListener {
  public final BlockUserResponseCallback owner;

  public BlockUserSuccessFinishClickListener(BlockUserResponseCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    this.owner.profileActivity.finish();
  }
}
