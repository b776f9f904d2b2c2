/*
 * Shows one order from the Sale passed as the "data" extra, which becomes
 * OrderHistoryDetailViewModel's Koin parameter. The view model's order, items, cancelResult and
 * loading LiveData each feed a separate observer, and the cancel and back buttons go to their own
 * click listeners. The cancel result reaches the success and error snackbars through the two
 * message methods, which ignore their activity and title arguments and always use this activity.
 */
package shop.hyperonline.ui.profile.oderhistory

import android.app.Activity
import android.os.Bundle
import app.cart.CartClickListener
import app.cart.NavigationClickListener
import app.input.MultiTargetCallback
import app.model.Sale
import app.observers.EventDispatcher
import app.observers.ScreenCallback
import app.shop.ui.BaseActivity
import app.shop.ui.MessageHost
import app.ui.binding.OrderHistoryDetailBinding
import dev.shreyaspatil.MaterialDialog.AbstractDialog
import orderhistory.OrderHistoryDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** Order detail (started with the Sale as "data"): its fields and lines; cancel the order. */
class OrderHistoryDetailActivity : BaseActivity() {
    lateinit var binding: OrderHistoryDetailBinding
    var cancelDialog: AbstractDialog? = null
    /**
     * The extra is read when viewModel is first used in onCreate. If it is missing,
     * getParcelableExtra gives null and that null becomes the parameter.
     */
    val viewModel: OrderHistoryDetailViewModel by viewModel { parametersOf(intent.getParcelableExtra<Sale>("data")) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderHistoryDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.order.observe(this, EventDispatcher(binding, 16))
        viewModel.items.observe(this, ScreenCallback(this, binding, 0))
        viewModel.cancelResult.observe(this, MultiTargetCallback(this, 0))
        viewModel.loading.observe(this) { MessageHost.MessageHostDefaults.showLoading(this, it == true) }
        binding.cancelOrderButton.setOnClickListener(NavigationClickListener(this, 6))
        binding.backButton.setOnClickListener(CartClickListener(this, 5))
    }

    /** The cancel result (MultiTargetCallback): success and error snackbars. */
    fun showSuccessMessage(activity: Activity, title: String?, message: String) =
        MessageHost.MessageHostDefaults.showSuccessSnackBarImpl(this, message, 0)

    fun showErrorMessage(activity: Activity, title: String? = null, message: String) =
        MessageHost.MessageHostDefaults.showErrorSnackBarImpl(this, message, 0)

    companion object {
        @JvmField val DEFAULT_STATE = 0
        @JvmField val CLASS_MARKER = 0
        @JvmField val DEFAULT_FLAGS = 0
    }
}
