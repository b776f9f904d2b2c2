/*
 * Shows a product's comments and routes the add button by login state. The id extra, "0" when
 * missing, is the view model's parameter. The comments feed both a shared callback and the empty
 * message, and the loading flag goes to a dispatcher.
 */
package shop.hyperonline.ui.home.detail.comment

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.checkout.ScreenActionHandler
import app.checkout.ScreenClickHandler
import app.comment.CommentListViewModel
import app.observers.EventDispatcher
import app.observers.UiCallback
import app.shop.ui.BaseActivity
import app.ui.binding.ActivityCommentListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import session.AppSession
import shop.hyperonline.ui.profile.auth.AuthActivity

/**
 * All comments of a product (extra "id"), with "add a comment" for a logged-in user.
 */
class CommentListActivity : BaseActivity() {

    lateinit var binding: ActivityCommentListBinding
    val viewModel: CommentListViewModel by viewModel { parametersOf(intent.getStringExtra("id") ?: "0") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommentListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.comments.observe(this, UiCallback(this, 11))
        // A second observer on the same data: an empty list shows emptyTv, and any other list
        // hides it.
        viewModel.comments.observe(this) { binding.emptyTv.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE }
        viewModel.loading.observe(this, EventDispatcher(this, 8))
        binding.backIv.setOnClickListener(ScreenActionHandler(this, 5))
        // Decided once, when the screen is created. Without a token the button opens login; with
        // one, the tap goes to the shared handler.
        if (AppSession.token.isNullOrEmpty()) {
            binding.addCommentBtn.setOnClickListener { startActivity(Intent(this, AuthActivity::class.java)) }
        } else {
            binding.addCommentBtn.setOnClickListener(ScreenClickHandler(this, 8))
        }
    }

    companion object {
        @JvmField val CLASS_INIT = 0
        @JvmField val CLASS_MARKER = 0
        @JvmField val DEFAULT_FLAGS = 0
        @JvmField val L = 0
    }
}
