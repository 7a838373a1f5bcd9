/*
 * Runnable that, when run, completes the stored window subject through its timed skip-window
 * observer. This lets the completion of that one window be run later or on another thread.
 */
package unnamed;

import io.reactivex.internal.operators.observable.ObservableWindowTimed;
import io.reactivex.subjects.UnicastSubject;

public class WindowCompleteTask implements Runnable {

  public WindowCompleteTask(ObservableWindowTimed.WindowSkipObserver observer, UnicastSubject subject) {
    this.observer = observer;
    this.subject = subject;
  }

  public final ObservableWindowTimed.WindowSkipObserver observer;
  public final UnicastSubject subject;

  @Override
  public void run() {
    observer.complete(subject);
  }
}
