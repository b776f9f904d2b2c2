package shop.hyperonline.ui.home.detail.comment

import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.checkout.ScreenActionHandler
import app.checkout.ScreenClickHandler
import app.comment.AddCommentViewModel
import app.observers.UiCallback
import app.shop.ui.BaseActivity
import app.ui.binding.ActivityAddCommentBinding
import network.ShopApi
import org.koin.android.ext.android.get
import user.UserLocalDataSource

/**
 * Writes a comment on the product of extra "id": the text (longer than 2) and a vote are sent, the
 * server's message is shown and the screen closes.
 */
class AddCommentActivity : BaseActivity() {

    lateinit var binding: ActivityAddCommentBinding
    lateinit var viewModel: AddCommentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val productId = intent.getStringExtra("id") ?: "0"
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AddCommentViewModel(productId, get<ShopApi>(), UserLocalDataSource(get<SharedPreferences>())) as T
        }).get(AddCommentViewModel::class.java)
        viewModel.result.observe(this, UiCallback(this, 10))
        viewModel.loading.observe(this) { binding.progress.visibility = if (it == true) View.VISIBLE else View.GONE }
        binding.commentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.commentText = s.toString()
            }
        })
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ -> viewModel.rating = rating.toInt() }
        binding.sendBtn.setOnClickListener(ScreenClickHandler(this, 7))
        binding.backIv.setOnClickListener(ScreenActionHandler(this, 4))
    }

    companion object {
        @JvmField val CLASS_INIT = 0
        @JvmField val DEFAULT_FLAGS = 0
    }
}
