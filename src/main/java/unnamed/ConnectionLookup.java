/*
 * Resolves a RouteInfo for the given AuthContext.
 */
package unnamed;

public interface ConnectionLookup {

    RouteInfo lookup(AuthContext authContext);

}
