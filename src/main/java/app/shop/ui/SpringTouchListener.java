package app.shop.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handler driving scaleXAnim and scaleYAnim for one view. Press and release use the same
 * 200f and 0.75f values.
 */
public final class SpringTouchListener implements View.OnTouchListener {

    public final r1.c_2 scaleXAnim;

    public final r1.c_2 scaleYAnim;

    public final View view;

    public SpringTouchListener(r1.c_2 springAnimation, r1.c_2 springAnimation1, View $this) {
        this.scaleXAnim = springAnimation;
        this.scaleYAnim = springAnimation1;
        this.view = $this;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        final r1.c_2 $scaleXAnim = scaleXAnim;
        final r1.c_2 $scaleYAnim = scaleYAnim;
        final View $this_implementSpringAnimationTrait = this.view;
        k4.c_2.k($scaleXAnim, "$scaleXAnim");
        k4.c_2.k($scaleYAnim, "$scaleYAnim");
        k4.c_2.k($this_implementSpringAnimationTrait, "$this_implementSpringAnimationTrait");
        // Action 0 is MotionEvent.ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL, so a
        // cancelled gesture is handled exactly like a release.
        switch (event.getAction()) {
            case 0:
                $scaleXAnim.r.b(200.0f);
                $scaleXAnim.r.a(0.75f);
                $scaleXAnim.g();
                $scaleYAnim.r.b(200.0f);
                $scaleYAnim.r.a(0.75f);
                $scaleYAnim.g();
                break;
            case 1:
            case 3:
                $scaleXAnim.b();
                $scaleYAnim.b();
                // A release calls b() on both press objects, then builds two fresh r1.c_2 objects
                // on the view with 1.0f instead of reusing the fields.
                r1.c_2 springAnimation = new r1.c_2($this_implementSpringAnimationTrait, r1.b_2.l, 1.0f);
                springAnimation.r.b(200.0f);
                springAnimation.r.a(0.75f);
                springAnimation.g();
                r1.c_2 springAnimation2 = new r1.c_2($this_implementSpringAnimationTrait, r1.b_2.m, 1.0f);
                springAnimation2.r.b(200.0f);
                springAnimation2.r.a(0.75f);
                springAnimation2.g();
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // receives it.
        return false;
    }
}
