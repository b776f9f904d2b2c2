/*
 * Collects a comment's text and a star rating into AddCommentViewModel as the user edits them. The
 * send button then starts the submission through a shared handler. The product id from the intent,
 * "0" when missing, is the view model's parameter. The view model's result goes to a shared
 * callback, and its loading flag toggles the progress bar.
 */
package shop.hyperonline.ui.home.detail.comment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.checkout.ScreenActionHandler
import app.checkout.ScreenClickHandler
import app.comment.AddCommentViewModel
import app.observers.UiCallback
import app.shop.ui.BaseActivity
import app.ui.binding.ActivityAddCommentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Writes a comment on the product of extra "id": the text (longer than 2) and a vote are sent, the
 * server's message is shown and the screen closes.
 */
class AddCommentActivity : BaseActivity() {

    lateinit var binding: ActivityAddCommentBinding
    val viewModel: AddCommentViewModel by viewModel { parametersOf(intent.getStringExtra("id") ?: "0") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.result.observe(this, UiCallback(this, 10))
        viewModel.loading.observe(this) { binding.progress.visibility = if (it == true) View.VISIBLE else View.GONE }
        binding.commentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Copied after every edit, so the view model holds the current text when send is
                // tapped.
                viewModel.commentText = s.toString()
            }
        })
        // The float rating is truncated: a rating of 3.5 would be stored as 3.
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ -> viewModel.rating = rating.toInt() }
        binding.sendBtn.setOnClickListener(ScreenClickHandler(this, 7))
        binding.backIv.setOnClickListener(ScreenActionHandler(this, 4))
    }

    companion object {
        @JvmField val CLASS_INIT = 0
        @JvmField val DEFAULT_FLAGS = 0
    }
}
