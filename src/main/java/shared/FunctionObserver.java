package shared;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * LiveData Observer that hands each value to a function (the Kotlin compiler's SAM adapter for
 * observe(owner) { ... }). The int is the kind of the merged adapter class; every kind does the same.
 */
public class FunctionObserver implements Observer<Object> {
    public final Function1 function;

    public FunctionObserver(int kind, Function1 function) {
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
