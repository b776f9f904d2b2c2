/*
 * Shows the user's favourites only when AppSession holds a token. Without a token, the title
 * becomes a login prompt and onCreate returns before the view model is first touched, so the
 * lazily obtained view model is never created. With a token, the loading, favorites, message and
 * removedPosition LiveData each feed their own observer.
 */
package shop.hyperonline.ui.profile.fav

import android.os.Bundle
import app.cart.NavigationClickListener
import app.favorite.FavoritesViewModel
import app.favorite.ProductAdapter
import app.input.MultiTargetCallback
import app.observers.UiCallback
import app.shop.ui.BaseActivity
import app.shop.ui.MessageHost
import app.ui.binding.FavBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import session.AppSession
import shop.hyperonline.R
import ui.callbacks.TaggedCallback

/** Favourites (getFavorite): the list; remove one; a tap opens the product. Logged out: login. */
class FavActivity : BaseActivity() {
    lateinit var binding: FavBinding
    var adapter: ProductAdapter? = null
    val viewModel: FavoritesViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FavBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleText.setText(R.string.favorites)
        // A null token and an empty token both count as logged out.
        if (AppSession.token.isNullOrEmpty()) {
            binding.titleText.setText(R.string.please_login)
            // The tap target is the title itself, which now shows the please-login text.
            binding.titleText.setOnClickListener(NavigationClickListener(this, 5))
            return
        }
        viewModel.loading.observe(this) { MessageHost.MessageHostDefaults.showLoading(this, it == true) }
        viewModel.favorites.observe(this, TaggedCallback(this, 0))
        viewModel.message.observe(this, MultiTargetCallback(this, 12))
        viewModel.removedPosition.observe(this, UiCallback(this, 0))
    }

    fun showToastMessage(message: String) = showToast(message, 0)

    companion object {
        @JvmField val DEFAULT_FLAGS = 0
        @JvmField val FLAGS = 0
    }
}
