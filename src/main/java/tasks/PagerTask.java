package tasks;

import app.ui.binding.ActivityImageViewBinding;
import shop.hyperonline.ui.home.imageviewer.ImageViewActivity;

/**
 * Posted by the image viewer once its pager is laid out: opens the image the viewer was started
 * on (the "id" extra). The kind is not used.
 */
public final class PagerTask implements Runnable {
    public final ActivityImageViewBinding binding;
    public final ImageViewActivity activity;
    public final int kind;

    public PagerTask(ActivityImageViewBinding binding, ImageViewActivity activity, int kind) {
        this.binding = binding;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        binding.viewPager2.setCurrentItem(activity.getPosition(), false);
    }
}
