/*
 * Callable that passes its stored file to FileUtil.StrictMode.b when called and then returns that
 * same File object as its result.
 */
package unnamed;

import com.brightcove.player.util.FileUtil;

import java.io.File;
import java.util.concurrent.Callable;

public final class StrictModeFileCallable
        implements Callable {
    private final File file;

    public StrictModeFileCallable(File file) {
        this.file = file;
    }

    @Override
    public final Object call()
            throws Exception {
        File file = this.file;
        FileUtil.StrictMode.b(file);
        return file;
    }
}
