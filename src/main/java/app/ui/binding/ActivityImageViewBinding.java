/*
 * Holds the views of the full-screen image viewer: the close, previous and next buttons, a
 * position label and the ViewPager2 of images. Nothing is inflated or looked up here, so whoever
 * builds it must find each view first and pass it to the public constructor.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding of activity_image_view (the full-screen image viewer).
 */
public final class ActivityImageViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView closeBtn;
    @NonNull
    public final ImageView nextBtn;
    @NonNull
    public final TextView positionTv;
    @NonNull
    public final ImageView previousBtn;
    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Only stores the references it is given, so the caller must make sure none is null.
     */
    public ActivityImageViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn, @NonNull ImageView nextBtn,
                                    @NonNull TextView positionTv, @NonNull ImageView previousBtn, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.nextBtn = nextBtn;
        this.positionTv = positionTv;
        this.previousBtn = previousBtn;
        this.viewPager2 = viewPager2;
    }
}
