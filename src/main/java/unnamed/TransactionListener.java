package unnamed;

import io.requery.TransactionIsolation;
import io.requery.meta.Type;

import java.util.Set;

/**
 * Callbacks around one transaction's lifecycle, in before/after pairs for begin, commit and
 * rollback. The commit and rollback callbacks receive the set of entity types the transaction
 * altered.
 */
public interface TransactionListener {

    /**
     * Called before a transaction is beginning.
     *
     * @param isolation the {@link io.requery.TransactionIsolation} being used
     */
    void beforeBegin(TransactionIsolation isolation);

    /**
     * Called after a transaction has begun.
     *
     * @param isolation the {@link io.requery.TransactionIsolation} being used
     */
    void afterBegin(TransactionIsolation isolation);

    /**
     * Called before a transaction is about to be committed.
     *
     * @param entities altered entity {@link Type}s
     */
    void beforeCommit(Set<Type<?>> entities);

    /**
     * Called after a transaction has been committed.
     *
     * @param entities altered entity {@link Type}s
     */
    void afterCommit(Set<Type<?>> entities);

    /**
     * Called before a transaction is about to be rolled back.
     *
     * @param entities altered entity {@link Type}s
     */
    void beforeRollback(Set<Type<?>> entities);

    /**
     * Called after a transaction has been rolled back
     *
     * @param entities altered entity {@link Type}s
     */
    void afterRollback(Set<Type<?>> entities);
}
