package androidx.fragment.app;

/**
 * Stand-in: the code's `new a_2(fragmentManager)` (BackStackRecord), i.e.
 * fragmentManager.beginTransaction(), with the two members called.
 */
public final class a_2 {
    private final FragmentTransaction transaction;

    public a_2(FragmentManager fragmentManager) {
        this.transaction = fragmentManager.beginTransaction();
    }

    /** replace */
    public a_2 f(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    /** commit */
    public int c() {
        return transaction.commit();
    }
}
