/*
 * Supplies a disk cache directory, built on each call as the child name resolved under the stored
 * parent path; nothing here creates the directory.
 */
package unnamed;

import java.io.File;

public class CacheDirectoryProvider implements DiskCacheFactory.CacheDirectoryGetter {

  public final String parentDirectory;

  public final String childName;

  public CacheDirectoryProvider(String parentDirectory, String childName) {
    this.parentDirectory = parentDirectory;
    this.childName = childName;
  }

  @Override
  public File getCacheDirectory() {
    return new File(parentDirectory, childName);
  }
}
