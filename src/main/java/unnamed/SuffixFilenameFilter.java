/*
 * Accepts files whose names end with the given suffix. For example, ".jpg" accepts "a.jpg" but not
 * "a.JPG"; the match is case-sensitive and ignores the directory.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public class SuffixFilenameFilter implements FilenameFilter {
    public final String suffix;

    public SuffixFilenameFilter(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(suffix);
    }
}
