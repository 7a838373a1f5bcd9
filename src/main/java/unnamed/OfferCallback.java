package unnamed;

/**
 * A single-method callback with no arguments or result, usable as a lambda.
 */
public interface OfferCallback {
    void offer();
}
