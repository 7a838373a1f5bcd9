package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.target.Target;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Forwards lifecycle start, stop and destroy to every tracked target.
 */
public final class TargetTracker implements LifecycleListener {
    /**
     * Weak keys mean a target with no other references drops out without untrack. The set itself
     * is not synchronized.
     */
    public final Set<Target<?>> targets =
            Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());

    /**
     * Adds the given {@link Target} to the set of tracked targets.
     *
     * <p>Note - adding the same {@link Target} more than once has no effect.
     *
     * @param target The target to add.
     */
    public void track(@NonNull Target<?> target) {
        targets.add(target);
    }

    /**
     * Removes the given {@link Target} from the set of tracked targets.
     *
     * <p>Note - since the target set is weakly referenced, it is not necessary to remove targets
     * unless you'd like to do so before they are garbage collected.
     *
     * @param target The target to remove.
     */
    public void untrack(@NonNull Target<?> target) {
        targets.remove(target);
    }

    @NonNull
    public List<Target<?>> getAll() {
        return CollectionUtils.getSnapshot(targets);
    }

    public void clear() {
        targets.clear();
    }

    @Override
    public void onStart() {
        // Loops over getSnapshot, not the live set. Changing the live set while iterating it
        // directly would throw ConcurrentModificationException.
        for (Target<?> target : CollectionUtils.getSnapshot(targets)) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target<?> target : CollectionUtils.getSnapshot(targets)) {
            target.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (Target<?> target : CollectionUtils.getSnapshot(targets)) {
            target.onDestroy();
        }
    }
}
