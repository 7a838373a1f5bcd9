/*
 * Guards releasable objects with a flag. newInstance returns a private implementation whose
 * setRecycled stores the flag. throwIfRecycled throws IllegalStateException once the flag is true.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class Recyclable {
    /**
     * The access argument is ignored and only selects this constructor.
     */
    public Recyclable(RecyclableAccess access) {
        this();
    }

    public Recyclable() {
    }

    @NonNull
    public static Recyclable newInstance() {
        return new RecyclableImpl();
    }

    public abstract void setRecycled(boolean recycled);

    public abstract void throwIfRecycled();

    private static class RecyclableImpl extends Recyclable {
        /**
         * volatile makes a flag set on one thread visible to throwIfRecycled on another.
         */
        public volatile boolean recycled;

        public RecyclableImpl() {
            super(null);
        }

        @Override
        public void setRecycled(boolean recycled) {
            this.recycled = recycled;
        }

        @Override
        public void throwIfRecycled() {
            if (this.recycled) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
