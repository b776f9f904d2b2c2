/*
 * Holds one h0_2 reference, set once in the constructor.
 */
package lifecycle;

import androidx.lifecycle.h0_2;

public final class OwnerHolder {
    public final h0_2 owner;

    public OwnerHolder(h0_2 owner) {
        this.owner = owner;
    }
}
