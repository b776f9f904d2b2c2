package app.shop.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.model.EmptyState;
import app.model.ErrorState;

/**
 * Base ViewModel holding shared LiveData and the subscriptions to dispose
 */
public abstract class BaseViewModel extends ViewModel {
    
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Errors arrive either as ready text or as a string resource id, in two separate streams.
     */
    public final MutableLiveData<SingleUse<String>> errorMessages = new MutableLiveData<>();
    public final MutableLiveData<SingleUse<Integer>> errorResIds = new MutableLiveData<>();
    public final MutableLiveData<EmptyState> userState = new MutableLiveData<>();
    public final MutableLiveData<ErrorState> navigationEvents = new MutableLiveData<>();
    
    // Disposable management
    public final ta.a_2 disposables = new ta.a_2();
    
    /**
     * Clears all subscriptions when the ViewModel is cleared
     */
    @Override
    public void onCleared() {
        // Releases every subscription added to disposables together.
        disposables.c();
    }
}
