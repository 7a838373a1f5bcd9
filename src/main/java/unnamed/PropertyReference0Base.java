/*
 * Base for Kotlin references to properties that take no receiver argument. It resolves the
 * reflected KProperty0 through jha.property0 and forwards delegate and getter lookups to it, while
 * invoke is answered by get.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty0;

public abstract class PropertyReference0Base extends fha
    implements KProperty0 {
        public PropertyReference0Base() {
        }

        @SinceKotlin(version = "1.1")
        public PropertyReference0Base(Object receiver) {
            super(receiver);
        }

        @Override
        public KCallable computeReflected() {
            // The reflected object is built by jha.property0 from this reference.
            return jha.property0(this);
        }

        @SinceKotlin(version = "1.1")
        @Override
        public Object getDelegate() {
            // Both this method and getGetter cast getReflected to KProperty0, which holds because
            // computeReflected returns property0.
            return ((KProperty0)getReflected()).getDelegate();
        }

        @Override
        public Getter getGetter() {
            return ((KProperty0)getReflected()).getGetter();
        }

        @Override
        public Object invoke() {
            // A zero-argument property is invoked by reading its value.
            return get();
        }
    }
