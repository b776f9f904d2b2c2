/*
 * Adapts one target object to several callback roles: IME content commits, keyboard visibility,
 * dialog clicks, task continuations, LiveData observers and Rx actions. In onChanged and run the
 * integer tag picks the concrete type that target is cast to and the work done; the other methods
 * ignore tag and always cast target to one fixed type. A target that does not match the method or
 * tag in use fails with ClassCastException at the cast, so each instance fits only the roles its
 * target type supports.
 */
package app.input

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.activity.m_2
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.password.CheckoutFragment
import io.reactivex.functions.Action
import com.google.android.gms.tasks.Continuation as CompletionStep
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource as JobSource
import com.google.android.gms.tasks.SuccessContinuation as SuccessStep
import app.checkout.CheckOutViewModel2
import app.checkout.PaymentViewModel
import androidx.core.view.ContentInfoCompat as ContentPayload
import androidx.core.view.ViewCompat
import app.favorite.FavoritesViewModel
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import app.misc.MiscListViewModel
import app.model.MessageResponse
import app.model.Product
import app.model.SmallSearchBrand
import app.shop.ui.SingleUse
import app.ui.binding.SignupBinding
import dev.shreyaspatil.MaterialDialog.AbstractDialog as DialogManager
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface as DialogEvent
import com.google.firebase.messaging.FirebaseMessaging
import network.ImageLoader
import search.BrandAdapter
import shop.hyperonline.ui.home.detail.ProductDetailActivity
import shop.hyperonline.ui.home.search.SearchActivity
import shop.hyperonline.ui.productlist.ProductListActivity
import shop.hyperonline.ui.profile.fav.FavActivity
import shop.hyperonline.ui.profile.oderhistory.OrderHistoryDetailActivity
import java.util.ArrayDeque
import java.util.Objects

/**
 * target is never type-checked before use, so the caller must pair it with the method that will be
 * invoked and, for onChanged and run, with the matching tag.
 */
class MultiTargetCallback(
    val target: Any,
    val tag: Int,
) : ContentCommitListener,
    CompletionStep<Any?, Any?>,
    SuccessStep<Any?, Void>,
    Action,
    DialogManager.OnClickListener,
    Observer<Any?>,
    KeyboardVisibilityEventListener {

    /**
     * Turns an IME content commit into a ContentInfoCompat and hands it to the view's
     * receive-content pipeline, returning true only when the pipeline consumes the whole payload.
     */
    override fun onCommitContent(
        inputContentInfo: InputContentWrapper,
        flags: Int,
        opts: Bundle?,
    ): Boolean {
        with(this.target as View) {
            val sdkInt = Build.VERSION.SDK_INT
            var edi = opts
            // Flag bit 1 asks for read permission on the content URI; from API 25 that permission
            // is requested, and the platform InputContentInfo is attached to the extras.
            if (sdkInt >= 25 && flags and 1 != 0) {
                try {
                    inputContentInfo.impl.requestPermission()
                } catch (e: Exception) {
                    Log.w(
                        "InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed",
                        e
                    )
                    // If the permission request throws, the commit is refused and nothing reaches
                    // the view.
                    return false
                }
                val inputContentInfoCompat = inputContentInfo.impl.unwrap() as InputContentInfo
                if (edi == null) {
                    edi = Bundle()
                } else {
                    // The caller's Bundle is copied before the extra is added, so opts itself is
                    // left unchanged.
                    edi = Bundle(edi)
                }
                edi.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoCompat)
            }
            // The clip holds a single item carrying the content URI, labelled with the IME's
            // description.
            val data = ClipData(
                inputContentInfo.impl.description(),
                ClipData.Item(inputContentInfo.impl.contentUri())
            )
            // Core 1.6 has one ContentInfoCompat.Builder for every API level, so both branches take it.
            val builder: ContentPayload.Builder = if (sdkInt >= 31) {
                // Source 2 marks the payload as coming from an input method.
                ContentPayload.Builder(data, 2)
            } else {
                ContentPayload.Builder(data, 2)
            }
            builder.setLinkUri(inputContentInfo.impl.linkUri())
            builder.setExtras(edi)
            // performReceiveContent returns whatever part was not consumed, so null means
            // everything was handled.
            return ViewCompat.performReceiveContent(this, builder.build()) == null
        }
    }

    /**
     * When the keyboard hides, pdt scrolls back to its own top offset within its parent; showing
     * the keyboard does nothing.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        with(target as SignupBinding) {
            if (!visible) {
                pdt.smoothScrollTo(0, pdt.top)
            }
        }
    }

    /**
     * Dismisses the dialog, then clears showDialog by posting a copy of the current product, so
     * that observers receive a new value; with no product, only the dismiss happens.
     */
    override fun onClick(
        event: DialogEvent,
        item: Int,
    ) {
        with(target as ProductDetailActivity) {
            (event as DialogManager).dismiss()
            if (viewModel.product.value != null) {
                val product: MutableLiveData<Product> = viewModel.product
                product.value = viewModel.product.value!!.copy(showDialog = false)
            }
        }
    }

    /**
     * Forwards the outcome of task to the TaskCompletionSource held as target, passing its result
     * on success and its exception otherwise; the continuation itself yields null.
     */
    override fun then(task: Task<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val source = target as JobSource<Any?>
        if (task.isSuccessful) {
            source.setResult(task.result)
        } else {
            val e = task.exception
            // requireNonNull throws NullPointerException when a failed task has no exception,
            // which is the case for a cancelled task.
            Objects.requireNonNull(e)
            source.setException(e!!)
        }
        return null
    }

    /**
     * Ignores its input and subscribes this device to the topic named by target, returning the
     * subscription task so that a chained step waits for it.
     */
    override fun then(taskIn: Any?): Task<Void> {
        val topic = target as String
        // The copied TopicsSubscriber internals are not public: FirebaseMessaging does the same.
        val job = FirebaseMessaging.getInstance().subscribeToTopic(topic)
        return job
    }

    override fun onChanged(value: Any?) {
        when (tag) {
            // Tag 8 shows the recycler when the brand list has entries and the empty view
            // otherwise, then attaches a horizontal BrandAdapter.
            8 -> with(target as SearchActivity) {
                val data = value as List<*>?
                binding.recycler.visibility = if (data.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.emptyView.visibility = if (data.isNullOrEmpty()) View.VISIBLE else View.GONE
                val recycler = binding.recycler
                val imageLoader = m_2.B(this)
                    .get(ImageLoader::class, null, null) as ImageLoader
                // A null list still passes the visibility checks above but throws
                // NullPointerException at data!!.
                recycler.adapter = BrandAdapter(data!! as List<SmallSearchBrand>, this, imageLoader)
                recycler.layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            }

            9 -> with(target as ProductListActivity) {
                // Tags 9, 10 and 12 take the message out of a SingleUse wrapper; when take()
                // yields null, no message is shown.
                val message = (value as SingleUse<*>).take() as String?
                if (message != null) {
                    showErrorMessage(this, message = message)
                }
            }

            10 -> with(target as CheckoutFragment) {
                val message = (value as SingleUse<*>).take() as String?
                if (message != null) {
                    showInfoMessage(message)
                }
            }

            12 -> with(target as FavActivity) {
                val message = (value as SingleUse<*>).take() as String?
                if (message != null) {
                    showToastMessage(message)
                }
            }

            else -> with(target as OrderHistoryDetailActivity) {
                // Any other tag treats value as a MessageResponse: resCode "0" shows the success
                // message and closes the screen, and any other code shows the error message.
                val response = value as MessageResponse
                if (response.resCode == "0") {
                    showSuccessMessage(this, null, response.message)
                    finish()
                } else {
                    showErrorMessage(this, message = response.message)
                }
            }
        }
    }

    /**
     * Runs as an Rx completion action and clears the loading flag on the view model selected by
     * tag; any tag other than 5, 6 or 13 is treated as MiscListViewModel.
     */
    override fun run() {
        when (tag) {
            5 -> with(target as CheckOutViewModel2) {
                discountLoading.value = false
            }

            6 -> with(target as PaymentViewModel) {
                loading.value = false
            }

            13 -> with(target as FavoritesViewModel) {
                loading.value = false
            }

            else -> with(target as MiscListViewModel) {
                loading.value = false
            }
        }
    }

}
