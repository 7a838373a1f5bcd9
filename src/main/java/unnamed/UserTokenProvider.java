/*
 * Supplies a user token of any object type for the given DZ context.
 */
package unnamed;

public interface UserTokenProvider {
    Object getUserToken(DZ httpContext);
}
