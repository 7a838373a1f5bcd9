/*
 * Deprecated interface that joins CompletionListener and GlideModule2 and adds no members.
 */
package unnamed;

@Deprecated
public interface LegacyListener extends CompletionListener, GlideModule2 {
}
