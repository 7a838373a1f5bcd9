/*
 * Base for references to a property read through two receivers. Invoking the reference calls get
 * with both receivers, while the delegate and getter lookups are forwarded to the reflected object
 * produced by computeReflected.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty2;

public abstract class Property2Reference extends PropertyReference2 implements KProperty2 {

    @Override
    public KCallable computeReflected() {
        return Reflection.property2(this);
    }

    @Override
    @SinceKotlin(version = "1.1")
    public Object getDelegate(Object first, Object second) {
        return ((KProperty2) getReflected()).getDelegate(first, second);
    }

    @Override
    public KProperty2.Getter getGetter() {
        return ((KProperty2) getReflected()).getGetter();
    }

    @Override
    public Object invoke(Object receiver1, Object receiver2) {
        return get(receiver1, receiver2);
    }
}
