package consumers;

import home.HomeViewModel;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * doOnSubscribe of the home tag requests. Kind 0 marks the home page as loading (isLoading); the
 * request's doFinally (ResetLoadingRunnable) clears it again.
 */
public final class SubscribeConsumer implements Consumer<Disposable> {
    public final HomeViewModel viewModel;
    public final int kind;

    public SubscribeConsumer(HomeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Disposable disposable) {
        if (kind == 0) {
            viewModel.isLoading().setValue(Boolean.TRUE);
        }
    }
}
