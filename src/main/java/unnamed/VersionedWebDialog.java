/*
 * Builds a WebDialogBase for the given context and URL, passing three fixed integers to the base
 * constructor, and ignores the bundle given to handleResult.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class VersionedWebDialog extends WebDialogBase {

  public VersionedWebDialog(Context context, String url) {
    super(
        context,
        65536,
        65537,
        20121101,
        url);
  }

  @Override
  public void handleResult(Bundle parseResponseUri) {}
}
