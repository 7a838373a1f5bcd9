package unnamed;

import io.requery.meta.Attribute;
import io.requery.meta.Type;

import java.util.Set;

/**
 * Checks for association relationships between a set of types and a set of types
 * they might reference.
 *
 * @see Type
 * @see Attribute
 */
public final class AssociationReferenceChecker {

    /**
     * Checks whether the two sets of types contain an association relationship.
     * @param types           set of types which might have an association
     * @param referencedTypes set of types they might reference
     * @return true if an association attribute of one of the types refers to an attribute
     *         declared by one of the referenced types
     */
    public static boolean referencesType(Set<Type<?>> types, Set<Type<?>> referencedTypes) {
        // Returns on the first match, so later types are not checked; empty sets, or types with no
        // association attributes, give false.
        for (Type<?> type : types) {
            for (Attribute<?, ?> attribute : type.getAttributes()) {
                if (attribute.isAssociation()) {
                    // Stays null when the association has neither a referenced nor a mapped
                    // attribute, and such an attribute never matches.
                    Attribute<?, ?> referencedAttribute = null;
                    if (attribute.getReferencedAttribute() != null) {
                        referencedAttribute = (Attribute<?, ?>) attribute.getReferencedAttribute().get();
                    }
                    // a mapped attribute takes precedence over the referenced one
                    if (attribute.getMappedAttribute() != null) {
                        referencedAttribute = (Attribute<?, ?>) attribute.getMappedAttribute().get();
                    }
                    // When both links exist, only the mapped attribute's declaring type is tested.
                    if (referencedAttribute != null &&
                            referencedTypes.contains(referencedAttribute.getDeclaringType())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
