/*
 * Maps a downstream observer to the observer an upstream completable should use.
 */
package unnamed;




public interface CompletableOperator {
    Observer2 apply(Observer2 observer) throws Exception;
}
