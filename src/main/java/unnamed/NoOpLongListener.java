package unnamed;

/** 아무것도 하지 않는 LongListener사용(버림)*/
public final class NoOpLongListener implements LongListener {
  /**
   * Discards every value; use it wherever a LongListener is required.
   */
  @Override
  public void accept(long value) {
    // Do nothing
  }
}
