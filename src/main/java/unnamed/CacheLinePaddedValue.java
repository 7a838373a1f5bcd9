/*
 * Extends PaddedValueBase with fifteen volatile long fields, 15 × 8 = 120 bytes of field data. It
 * declares nothing else besides an empty constructor.
 */
package unnamed;

public class CacheLinePaddedValue extends unnamed.PaddedValueBase {
    public volatile long paddingPart10;
    public volatile long paddingPart11;
    public volatile long paddingPart12;
    public volatile long paddingPart13;
    public volatile long paddingPart14;
    public volatile long paddingPart15;
    public volatile long paddingPart1;
    public volatile long paddingPart2;
    public volatile long paddingPart3;
    public volatile long paddingPart4;
    public volatile long paddingPart5;
    public volatile long paddingPart6;
    public volatile long paddingPart7;
    public volatile long paddingPart8;
    public volatile long paddingPart9;
    
    public CacheLinePaddedValue() {
    }
}
