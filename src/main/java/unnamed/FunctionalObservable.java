/*
 * Subscribes by passing the downstream observer through the mapper, then subscribing the source
 * with the observer the mapper returns.
 */
package unnamed;

public final class FunctionalObservable extends eaa {
    public final iaa mapper;
    public final jaa source;

    public FunctionalObservable(jaa source, iaa mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Observer2 observer) {
        try {
            Observer2 mappedObserver = this.mapper.apply(observer);
            this.source.subscribe(mappedObserver);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            vaa.throwIfFatal(e);
            RxErrorHandler.onError(e);
        }
    }
}
