/*
 * Deferred delivery step that, when run, passes the stored value to onSuccess of the observer held
 * in the parent's val$s field.
 */
package unnamed;

import io.reactivex.internal.operators.single.SingleDelay$1;

public class SuccessNotifier implements Runnable {
    public final SingleDelay$1 parent;
    public final Object        value;

    public SuccessNotifier(SingleDelay$1 parent, Object value) {
        this.parent = parent;
        this.value = value;
    }

    @Override
    public void run() {
        this.parent.val$s.onSuccess(this.value);
    }
}
