/*
 * Manages the user's favourites. It loads the list once at construction and removes one item on
 * request. Both requests raise loading and pass a MultiTargetCallback to doFinally. Removal
 * reports the server message through message and, on success, the removed row's position through
 * removedPosition, so the screen can drop that row.
 */
package app.favorite

import androidx.emoji2.text.l_2
import androidx.lifecycle.MutableLiveData
import app.input.MultiTargetCallback
import app.model.FavResponse
import app.model.Favorite
import app.model.MessageResponse
import app.shop.ui.BaseViewModel
import app.shop.ui.ErrorObserver
import app.shop.ui.SingleUse
import network.ShopApi
import session.AppSession

/** Favourites: the list from getFavorite; remove one with manageFavorite. */
class FavoritesViewModel(val api: ShopApi) : BaseViewModel() {
    val favorites = MutableLiveData<List<Favorite>>()
    val message = MutableLiveData<SingleUse<String>>()
    val removedPosition = MutableLiveData<SingleUse<Int>>()

    init {
        val userId = AppSession.token
        // The list is requested only for a non-null, non-empty token. Otherwise favorites is never
        // set and loading is never raised.
        if (!userId.isNullOrEmpty()) {
            loading.value = true
            l_2.e(api.getFavorites(userId)).doFinally(MultiTargetCallback(this, 13))
                .subscribe(object : ErrorObserver<FavResponse>(disposables) {
                    override fun onSuccess(t: FavResponse) {
                        favorites.value = t.favorites
                    }
                })
        }
    }

    /**
     * position is the row's adapter position, passed through unchanged to removedPosition.
     */
    fun remove(favorite: Favorite, position: Int) {
        // Only a null token returns early here, so an empty token still sends the request.
        val userId = AppSession.token ?: return
        loading.value = true
        l_2.e(api.toggleFavorite(userId, favorite.id)).doFinally(MultiTargetCallback(this, 13))
            .subscribe(object : ErrorObserver<MessageResponse>(disposables) {
                override fun onSuccess(t: MessageResponse) {
                    message.value = SingleUse(t.message)
                    // The message is posted for every reply, but the position only when resCode is
                    // exactly "0". For example, "1" shows the message and leaves the row in place.
                    if (t.resCode == "0") removedPosition.value = SingleUse(position)
                }
            })
    }
}
