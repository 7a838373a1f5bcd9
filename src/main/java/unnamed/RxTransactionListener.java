/*
 * Bridges requery transaction callbacks to the supplier's subjects. Only after-commit and
 * after-rollback do anything: each publishes the set of affected entity types. The four before and
 * begin hooks are empty.
 */
package unnamed;

import io.requery.TransactionIsolation;
import io.requery.meta.Type;
import io.requery.reactivex.TransactionListenerSupplier;

import java.util.Set;

public class RxTransactionListener implements eda {

    public final TransactionListenerSupplier supplier;

    public RxTransactionListener(TransactionListenerSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public void beforeBegin(TransactionIsolation isolation) {

    }

    @Override
    public void afterBegin(TransactionIsolation isolation) {

    }

    @Override
    public void beforeCommit(Set<Type<?>> connectedTypes) {

    }

    @Override
    public void afterCommit(Set<Type<?>> connectedTypes) {
        // Emitted only once the commit has completed.
        supplier.commitSubject.onNext(connectedTypes);
    }

    @Override
    public void beforeRollback(Set<Type<?>> connectedTypes) {

    }

    @Override
    public void afterRollback(Set<Type<?>> connectedTypes) {
        supplier.rollbackSubject.onNext(connectedTypes);
    }
}
