/*
 * Adds, removes or deletes a Disposable, and each call returns a boolean.
 */
package unnamed;

public interface SubscriberRegistry {

    boolean add(Disposable subscriber);

    boolean delete(Disposable subscriber);

    boolean remove(Disposable subscriber);

}
