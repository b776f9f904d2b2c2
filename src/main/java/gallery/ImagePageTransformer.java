/*
 * Runs for every visible page while the image pager scrolls. It dims pages in proportion to their
 * distance from the center and refreshes the position label when a page settles exactly in the
 * center.
 */
package gallery;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.ActivityImageViewBinding;
import shop.hyperonline.ui.home.imageviewer.ImageViewActivity;

/**
 * Fades the pages beside the current one and keeps the "n of m" label on the page in view.
 */
public final class ImagePageTransformer implements ViewPager2.PageTransformer {
    public final ImageViewActivity activity;
    public final ActivityImageViewBinding binding;

    public ImagePageTransformer(ImageViewActivity activity, ActivityImageViewBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Maps distance to opacity. Position 0 gives 1.0, 0.4 gives 0.8, and any distance of 1 or
        // more stays at 0.5.
        page.setAlpha(1f - Math.min(1f, Math.abs(position)) * 0.5f);
        // Only the centered page updates the label, so the off-center pages do not overwrite it.
        if (position == 0f) {
            // A null image list counts as zero.
            int count = activity.getImageUrls() == null ? 0 : activity.getImageUrls().size();
            // getCurrentItem is zero-based. For example, the third of five images shows "3 of 5".
            binding.positionTv.setText((binding.viewPager2.getCurrentItem() + 1) + " of " + count);
        }
    }
}
