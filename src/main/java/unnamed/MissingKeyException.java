package unnamed;

import io.requery.proxy.EntityProxy;

/**
 * Thrown when the provided entity has no key.
 */
public class MissingKeyException extends BaseMessageException {

    /**
     * The entity that has no key; it stays null when the no-argument constructor is used.
     */
    public EntityProxy entityProxy;

    public MissingKeyException(){}

    /**
     * Sets the fixed message and keeps the proxy for getProxy.
     */
    public MissingKeyException(EntityProxy proxy) {
        super("No key in provided entity");
        entityProxy = proxy;
    }

    public EntityProxy getProxy() {
        return entityProxy;
    }
}
