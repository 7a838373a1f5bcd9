/*
 * Adapts transaction callbacks to a TypeChangeListener. After a commit or a rollback, the set of
 * changed entity types is passed to its commitSubject or rollbackSubject through onNext. Begin
 * events and the before-commit and before-rollback events are ignored.
 */
package unnamed;

import io.requery.TransactionIsolation;
import io.requery.meta.Type;
import io.requery.rx.TypeChangeListener;

import java.util.Set;

public class TypeChangeTransactionListener implements TransactionListener {

    /**
     * Holds the two subjects that receive the changed entity type sets.
     */
    public final TypeChangeListener listener;

    public TypeChangeTransactionListener(TypeChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeBegin(TransactionIsolation isolation) {
    }

    @Override
    public void afterBegin(TransactionIsolation isolation) {
    }

    @Override
    public void beforeCommit(Set<Type<?>> entities) {
    }

    @Override
    public void afterCommit(Set<Type<?>> entities) {
        listener.commitSubject.onNext(entities);
    }

    @Override
    public void beforeRollback(Set<Type<?>> entities) {
    }

    @Override
    public void afterRollback(Set<Type<?>> entities) {
        listener.rollbackSubject.onNext(entities);
    }
}
