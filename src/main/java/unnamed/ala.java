/*
 * Two-method contract: request takes a long count; cancel takes nothing.
 */
package unnamed;

public interface ala {

    void request(long elements);

    void cancel();
}
