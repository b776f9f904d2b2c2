package androidx.lifecycle;

/** Stand-in: androidx.lifecycle.Observer whose onChanged is named h in the code. */
public interface t_2<T> extends Observer<T> {
    void h(T value);

    @Override
    default void onChanged(T value) {
        h(value);
    }
}
