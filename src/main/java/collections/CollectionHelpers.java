package collections;

import kotlin.collections.CollectionsKt;

/** Stand-in: kotlin.collections.CollectionsKt under the invented name the code uses. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** throwIndexOverflow: an index passed Integer.MAX_VALUE. */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
