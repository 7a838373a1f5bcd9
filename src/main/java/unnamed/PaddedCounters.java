/*
 * Adds fifteen volatile long fields, 120 bytes in total, to CounterBase.
 */
package unnamed;

public class PaddedCounters extends CounterBase {
   public volatile long p1c, p2c, p3c, p4c, p5c; // 40
   public volatile long p6c, p7c, p8c, p9c, p10c; // 80
   public volatile long p11c, p12c, p13c, p14c, p15c; // 120
}
