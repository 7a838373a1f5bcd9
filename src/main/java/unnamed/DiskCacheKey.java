/*
 * Contract for disk cache keys: equals and hashCode must agree, and updateDiskCacheKey writes the
 * key's identity into a MessageDigest, using UTF-8 for text.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public abstract interface DiskCacheKey {
  public static final String STRING_CHARSET_NAME = "UTF-8";
  public static final Charset CHARSET = Charset.forName(STRING_CHARSET_NAME);

  @Override
  public abstract boolean equals(Object object);

  @Override
  public abstract int hashCode();

  public abstract void updateDiskCacheKey(@NonNull MessageDigest messageDigest);
}
