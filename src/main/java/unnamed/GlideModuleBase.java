/*
 * Gives subclasses a no-op applyOptions and a true manifest-parsing flag, so they override only
 * what they change.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class GlideModuleBase extends ComponentModule implements GlideModule2 {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull ModuleOptionsBuilder builder) {

    }

    public boolean isManifestParsingEnabled() {
        return true;
    }
}
