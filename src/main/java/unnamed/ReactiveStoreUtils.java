/*
 * Helpers for requery's reactive store: toReactiveStore wraps a blocking store, and observeChanges
 * turns a query result into a stream that emits again after relevant commits.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.requery.BlockingEntityStore;
import io.requery.meta.Type;
import io.requery.query.element.QueryElement;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.reactivex.ReactiveResult;
import io.requery.reactivex.TransactionListenerSupplier;
import io.requery.reactivex.WrappedEntityStore;

import java.util.Collections;
import java.util.Set;

public final class ReactiveStoreUtils {
    /**
     * One supplier is shared by every result passed to observeChanges; each returned stream
     * filters the committed type sets for its own query.
     */
    public static final TransactionListenerSupplier transactionListener =
            new TransactionListenerSupplier();

    /**
     * Emits the given result first, then again each time a committed transaction
     * touches one of the entity types the result's query refers to.
     */

    public static <T> Observable<ReactiveResult<T>> observeChanges(ReactiveResult<T> result) {
        final QueryElement element = result.unwrapQuery();
        result.addTransactionListener(transactionListener);
        return transactionListener.commitSubject()
                .filter(new Predicate<Set<Type<?>>>() {
                    @Override
                    public boolean test(Set<Type<?>> types) {
                        // A commit counts when it shares an entity type with the query, or when
                        // AssociationReferenceChecker.referencesType reports a link between the
                        // two sets.
                        return !Collections.disjoint(element.entityTypes(), types) || AssociationReferenceChecker.referencesType(element.entityTypes(), types);
                    }
                })
                .map(new Function<Set<Type<?>>, ReactiveResult<T>>() {

                    @Override
                    public ReactiveResult<T> apply(Set<Type<?>> ignored) {
                        // The same result instance is emitted each time; the commit's type set is
                        // discarded.
                        return result;
                    }
                })
                .startWith(result);
    }

    public static  <S> ReactiveEntityStore<S> toReactiveStore(BlockingEntityStore<S> blockingEntityStore) {
        return new WrappedEntityStore<>(blockingEntityStore);
    }

}
