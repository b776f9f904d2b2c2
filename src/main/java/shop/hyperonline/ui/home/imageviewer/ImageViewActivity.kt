/*
 * Shows a full-screen image gallery from the "data" list of URLs in the intent, in a ViewPager2
 * with previous and next buttons, an "N of M" counter and a close button. onCreate builds the view
 * binding by hand and throws naming the first required view it cannot find. The page transformer
 * receives the activity and the binding. A PagerTask built from them is posted on the main looper
 * to run 500 ms after setup.
 */
package shop.hyperonline.ui.home.imageviewer

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.ActivityImageViewBinding
import app.shop.ui.BaseActivity
import gallery.ImagePageTransformer
import gallery.ImagePagerAdapter
import logging.Logger
import shop.hyperonline.R
import tasks.PagerTask

class ImageViewActivity : BaseActivity() {
    lateinit var binding: ActivityImageViewBinding
    /**
     * onCreate replaces this with the "data" extra, which is null when there are no extras or no
     * such key.
     */
    var imageUrls: ArrayList<String>? = ArrayList()
    /**
     * Read from the "id" extra, falling back to 0 when there are no extras or no such key, and
     * logged.
     */
    var position: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = getLayoutInflater().inflate(R.layout.activity_image_view, null, false)
        // missingId follows each lookup so the exception names the view that is absent.
        var missingId = R.id.close_btn
        val closeBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.close_btn)
        if (closeBtn != null) {
            missingId = R.id.next_btn
            val nextBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.next_btn)
            if (nextBtn != null) {
                missingId = R.id.position_tv
                val positionTv = ViewBindings.findChildViewById<TextView>(view, R.id.position_tv)
                if (positionTv != null) {
                    missingId = R.id.previous_btn
                    val previousBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.previous_btn)
                    if (previousBtn != null) {
                        missingId = R.id.view_pager2
                        val viewPager2 = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager2)
                        if (viewPager2 != null) {
                            val layout = view as RelativeLayout
                            binding = ActivityImageViewBinding(layout, closeBtn, nextBtn, positionTv, previousBtn, viewPager2)
                            setContentView(layout)
                            imageUrls = getIntent().getExtras()?.getStringArrayList("data")
                            position = getIntent().getExtras()?.getInt("id", 0) ?: 0
                            Logger.log(position.toString())
                            binding.closeBtn!!.setOnClickListener { finish() }
                            // The adapter is only set when there is at least one URL, so an empty
                            // list leaves the pager without an adapter.
                            if (imageUrls != null && imageUrls!!.isNotEmpty()) {
                                binding.viewPager2.setAdapter(ImagePagerAdapter(imageUrls!!))
                            }

                            Logger.log(imageUrls.toString())
                            // Set once from the current item, which is 0 here, so three URLs show
                            // "1 of 3".
                            binding.positionTv.setText((binding.viewPager2.getCurrentItem() + 1).toString() + " of " + imageUrls?.size)
                            binding.previousBtn.setOnClickListener { binding.viewPager2.setCurrentItem(binding.viewPager2.currentItem - 1, true) }
                            binding.nextBtn.setOnClickListener { binding.viewPager2.setCurrentItem(binding.viewPager2.currentItem + 1, true) }
                            binding.viewPager2.setPageTransformer(ImagePageTransformer(this, binding))
                            // The PagerTask gets the binding, this activity and 2, and runs 500 ms
                            // later on the main thread.
                            Handler(Looper.getMainLooper()).postDelayed(PagerTask(
                                binding, this, 2), 500)
                            // Both arrows are hidden unless there are at least two images, so a
                            // single image cannot be stepped through.
                            binding.nextBtn.setVisibility(if ((imageUrls?.size ?: 0) > 1) View.VISIBLE else View.GONE)
                            binding.previousBtn.setVisibility(if ((imageUrls?.size ?: 0) > 1) View.VISIBLE else View.GONE)
                            return
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmField val CLASS_INIT = 0
        @JvmField val M = 0
        const val REQUEST_CODE = 0
    }
}
