/*
 * Describes a scope by a qualifier and a root flag, and keeps a set of definitions registered
 * against it. Equality and hashing read only the qualifier and the flag, so two instances with
 * different definition sets still compare equal. The two-argument constructor fills every field,
 * and the three-argument one only works out the flag before delegating to it.
 */
package scope;

import java.util.HashSet;

import k4.c_2;

public final class ScopeDefinition {
    public static final ScopeDefinition ROOT_SCOPE = null;
    public static final wd.b_2 ROOT_QUALIFIER = new wd.b_2("-Root-");

    public final HashSet<qd.a_2<?>> definitions;

    public final wd.a_2 qualifier;

    public final boolean isRoot;

    // Bit 2 of the mask marks isRoot as not given, so it falls back to false.
    public ScopeDefinition(wd.a_2 qualifier, boolean isRoot, int mask) {
        this(qualifier, (mask & 2) != 0 ? false : isRoot);
    }

    @Override // java.lang.Object
    public int hashCode() {
        wd.a_2 qualifier = this.qualifier;
        // The qualifier's hash is scaled by 31 and the flag adds 1. For example, a qualifier hash
        // of 2 with isRoot true gives 2 * 31 + 1 = 63. A null qualifier contributes 0.
        int hash = (qualifier != null ? qualifier.hashCode() : 0) * 31;
        boolean isRoot = this.isRoot;
        return hash + (isRoot ? 1 : 0);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ScopeDefinition) {
                ScopeDefinition scopeDefinition = (ScopeDefinition) obj;
                if (c_2.f(this.qualifier, scopeDefinition.qualifier) && this.isRoot == scopeDefinition.isRoot) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public ScopeDefinition(wd.a_2 qualifier, boolean isRoot) {
        c_2.k(qualifier, "qualifier");
        this.qualifier = qualifier;
        this.isRoot = isRoot;
        // Each instance starts with its own empty set, which plays no part in equals or hashCode.
        this.definitions = new HashSet<>();
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = new StringBuilder("ScopeDefinition(qualifier=");
        builder.append(this.qualifier);
        builder.append(", ");
        builder.append("isRoot=");
        builder.append(this.isRoot);
        builder.append(")");
        return builder.toString();
    }
}
