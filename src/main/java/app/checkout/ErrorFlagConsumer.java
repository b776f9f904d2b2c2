/*
 * Consumes a Throwable by setting the CheckOutViewModel's loading flag to false; the error itself
 * is neither inspected nor reported.
 */
package app.checkout;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorFlagConsumer implements Consumer {
    public final CheckOutViewModel viewModel;

    public ErrorFlagConsumer(CheckOutViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        CheckOutViewModel checkOutViewModel = this.viewModel;
        Throwable t = (Throwable) obj;
        Intrinsics.checkNotNullParameter(checkOutViewModel, "this$0");
        checkOutViewModel.loading.setValue(Boolean.FALSE);
    }
}
