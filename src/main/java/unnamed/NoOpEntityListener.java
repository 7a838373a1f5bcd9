/*
 * Implements each shown entity lifecycle hook (after load, and before and after insert, update and
 * delete) as an empty method, so none has any effect.
 */
package unnamed;

public final class NoOpEntityListener implements EntityListener {
    @Override
    public void postDelete() {
    }

    @Override
    public void postInsert() {
    }

    @Override
    public void postLoad() {
    }

    @Override
    public void postUpdate() {
    }

    @Override
    public void preDelete() {
    }

    @Override
    public void preInsert() {
    }

    @Override
    public void preUpdate() {
    }
}
