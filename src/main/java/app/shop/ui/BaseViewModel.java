package app.shop.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.s;

import app.model.EmptyState;
import app.model.ErrorState;

/**
 * Base ViewModel holding shared LiveData and the subscriptions to dispose
 */
public abstract class BaseViewModel extends ViewModel {
    
    public final s<Boolean> loading = new s<>();
    /**
     * Errors arrive either as ready text or as a string resource id, in two separate streams.
     */
    public final s<SingleUse<String>> errorMessages = new s<>();
    public final s<SingleUse<Integer>> errorResIds = new s<>();
    public final s<EmptyState> userState = new s<>();
    public final s<ErrorState> navigationEvents = new s<>();
    
    // Disposable management
    public final ta.a_2 disposables = new ta.a_2();
    
    /**
     * Clears all subscriptions when the ViewModel is cleared
     */
    @Override
    public void c() {
        // Releases every subscription added to disposables together.
        disposables.c();
    }
}
