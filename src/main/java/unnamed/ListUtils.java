package unnamed;

import java.util.List;

public final class ListUtils {

  /**
   * Returns the given list unchanged.
   *
   * @param value list
   * @return the same list
   */
  public static List identity(List value) {
    // The same reference comes back with no copy, and null returns null.
    return value;
  }
}
