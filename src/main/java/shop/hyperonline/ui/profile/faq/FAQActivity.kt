/*
 * Shows the FAQ list held by MiscViewModel. The loading LiveData goes to a tagged callback, and
 * the faqs LiveData is drawn into the binding by ViewCallback kind 0. The title and back button
 * are set once in onCreate.
 */
package shop.hyperonline.ui.profile.faq

import android.os.Bundle
import app.checkout.ScreenActionHandler
import app.misc.MiscViewModel
import app.observers.ViewCallback
import app.shop.ui.BaseActivity
import app.shop.ui.MessageHost
import app.views.FaqListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import shop.hyperonline.R
import ui.callbacks.TaggedCallback

/** FAQ: the questions (getFaq); a tap shows or hides the answer. */
class FAQActivity : BaseActivity() {
    lateinit var binding: FaqListBinding
    val viewModel: MiscViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FaqListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleText.setText(R.string.faq)
        binding.backButton.setOnClickListener(ScreenActionHandler(this, 12))
        viewModel.loading.observe(this, TaggedCallback(this, 13))
        viewModel.faqs.observe(this, ViewCallback(binding, this, 0))
    }

    /**
     * Routes the base activity's loading hook to the shared MessageHost indicator.
     */
    override fun showLoading(show: Boolean) = MessageHost.MessageHostDefaults.showLoading(this, show)

    companion object {
        @JvmField val CLASS_INIT = 0
    }
}
