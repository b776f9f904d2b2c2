/*
 * Hosts the bottom-navigation shell and sends the user to AuthActivity when the session has no
 * token. "PATH" and "LINK" extras from the launch intent or a later intent are forwarded to
 * ProductListActivity or a URL view. EventBus handlers keep the cart view model's rows and the
 * cart tab badge in sync. They also mirror the basket into the companion's shared lists. cartItems
 * and pendingStrings are parallel lists that share indices. selectCartOnResume and pendingTabState
 * are flags that onResume reads and resets.
 */
package shop.hyperonline.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.emoji2.text.l_2
import androidx.navigation.fragment.NavHostFragment
import app.shop.ui.BaseActivity
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import databinding.ActivityMainBinding
import org.greenrobot.eventbus.Subscribe
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.ui.NavigationUI
import app.model.CartItemRow
import app.model.Product
import org.greenrobot.eventbus.ThreadMode
import shop.hyperonline.R
import shop.hyperonline.ui.productlist.ProductListActivity
import shop.hyperonline.ui.profile.auth.AuthActivity
import app.cart.CartViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import session.AppSession

class MainActivity : BaseActivity() {


    lateinit var binding: ActivityMainBinding
    lateinit var navController: NavController
    lateinit var bottomNavigationView: BottomNavigationView

    /**
     * NONE mode adds no locking, so the first access has to come from one thread; here that is the
     * main thread.
     */
    val cartViewModelLazy: Lazy<CartViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        l_2.q(this, null, { ViewModelOwner(viewModelStore, null) }, CartViewModel::class, null) as CartViewModel
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Install splash screen before super.onCreate()
        installSplashScreen()

        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Creates the cart view model as soon as the layout is set.
        getCartViewModel()

        navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
                ?: throw IllegalStateException("NavController is not available before onCreate()")

        bottomNavigationView = findViewById(R.id.bottomNavigationViewMain)

        // Link the bottom navigation to the nav controller and keep its selection in sync
        NavigationUI.setupWithNavController(bottomNavigationView, navController)

        // finish() does not stop onCreate, so the refresh and the extras handling below still run
        // after the redirect.
        if (AppSession.token.isNullOrBlank()) {
            startActivity(Intent(this, AuthActivity::class.java))
            finish()
        }
        // The stored user's basket loads now (refresh does nothing without a token): the home cards'
        // counts and the cart tab's badge.
        getCartViewModel().refresh()

        // The launcher keys are upper case, but the path is passed on under "path". When both keys
        // are present, both activities start and the link view opens last.
        val path = this.intent.extras?.getString("PATH")
        val link = this.intent.extras?.getString("LINK")
        if (path != null) {
            startActivity(
                Intent(this, ProductListActivity::class.java)
                    .putExtra("path", path)
            )
        }
        if (link != null) {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(link))
            )
        }
    }


    /**
     * Applies the same forwarding to intents delivered to the running instance; a null intent
     * forwards nothing.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val path = intent?.extras?.getString("PATH")
        val link = intent?.extras?.getString("LINK")
        if (path != null) {
            startActivity(
                Intent(this, ProductListActivity::class.java)
                    .putExtra("path", path)
            )
        }
        if (link != null) {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(link))
            )
        }
    }


    companion object {
        /**
         * NONE and instance are vals set to null, so they are always null.
         */
        @JvmField val NONE: MainActivity? = null

        var selectCartOnResume: Boolean = false
        var pendingTabState: Int = 0
        /**
         * cartItems[i] is the product whose id is pendingStrings[i]; keepBasketCount keeps both
         * lists the same length.
         */
        var cartItems = ArrayList<Product>()
        var pendingStrings = ArrayList<String>()
        @JvmField val instance: MainActivity? = null
    }

    /**
     * A row with isAdd is added unless an equal row is already present. A removal with productId
     * "-1" clears every row. Any other removal drops the equal copy of the row that has isAdd =
     * true, the form in which rows are added here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun cartItemCountChange2(cartItemRow: CartItemRow) {
        val cartVM = getCartViewModel()
        if (cartItemRow.isAdd) {
            if (!cartVM.items.contains(cartItemRow))
                cartVM.items.add(cartItemRow)
        } else {
            if (cartItemRow.productId == "-1") {
                cartVM.items.clear()
            } else {
                val f = cartItemRow.copy(isAdd = true)
                cartVM.items.remove(f)
            }
        }

        // set badge count for cart menu
        val b1: BottomNavigationView = binding.bottomNavigationViewMain
        // Counts distinct rows, so items [A, A, B] give a badge of 2.
        val count = getCartViewModel().items.distinct().size
        val target = b1.findViewById<ViewGroup>(R.id.cart)

        val badge = target?.findViewById<TextView>(R.id.menuItemBadge)
        // Only need to inflate badge ONCE
        var badgeView: TextView? = badge
        // The badge layout is inflated into the cart menu view on the first event and found again
        // on later ones.
        if (badge == null) {
            if (target != null) {
                LayoutInflater.from(target.context)
                    .inflate(R.layout.layout_badge, target, true)
            }
            badgeView = target?.findViewById<TextView>(R.id.menuItemBadge)
        }

        // Show badge and set correct message if count > 0
        // Otherwise, hide badge
        if (badgeView != null) {
            // A count of 0 hides the badge instead of showing "0".
            if (count > 0) {
                badgeView.visibility = View.VISIBLE
                badgeView.text = count.toString()
            } else {
                badgeView.visibility = View.GONE
            }
        }

    }


    fun getCartViewModel() = cartViewModelLazy.value

    /**
     * Each count change (a null count is a removal) keeps cartItems and pendingStrings in step with the
     * basket, so the home lists that a pull to refresh rebuilds take its counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun keepBasketCount(product: Product) {
        // Example: id "7" with count 2 and not yet listed is appended to both lists. A later event
        // for "7" with count 2 replaces it at that index. One with a null count removes it from
        // both lists. A null count for an unlisted id changes nothing.
        val at = pendingStrings.indexOf(product.id)
        if (at >= 0 && product.count == null) {
            pendingStrings.removeAt(at)
            cartItems.removeAt(at)
        } else if (at >= 0) {
            cartItems[at] = product
        } else if (product.count != null) {
            pendingStrings.add(product.id)
            cartItems.add(product)
        }
    }

    override fun onResume() {
        super.onResume()
        // A value of -1 means the basket has to be reloaded. In that case selectCartOnResume is
        // not checked and stays set until a later resume.
        if (pendingTabState == -1) {
            pendingTabState = 0
            getCartViewModel().refresh()
        } else if (selectCartOnResume) {
            bottomNavigationView.selectedItemId = R.id.cart
            selectCartOnResume = false
        }
    }


}
