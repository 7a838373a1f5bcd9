/*
 * Forwards each observer given to subscribeActual straight to the wrapped source and adds no
 * behavior of its own.
 */
package unnamed;

public final class DelegatingObservable extends eaa {
  public final jaa source;

  public DelegatingObservable(jaa source) {
    this.source = source;
  }

  @Override
  public void subscribeActual(Observer2 observer) {
    source.subscribe(observer);
  }
}
