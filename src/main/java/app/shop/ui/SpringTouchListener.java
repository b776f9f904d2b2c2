/*
 * Gives a view a springy press effect. On touch down it starts the two stored scale animations,
 * and on release or cancel it stops them and springs scale X and Y back to 1.0 with new
 * animations. It always returns false, so the view still handles the touch itself and its click
 * listeners fire.
 */
package app.shop.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

public final class SpringTouchListener implements View.OnTouchListener {

    /**
     * Press animation for scale X. Its target value comes from whoever built it; this class only
     * sets stiffness and damping.
     */
    public final SpringAnimation scaleXAnim;

    public final SpringAnimation scaleYAnim;

    public final View view;

    public SpringTouchListener(SpringAnimation springAnimation, SpringAnimation springAnimation1, View $this) {
        this.scaleXAnim = springAnimation;
        this.scaleYAnim = springAnimation1;
        this.view = $this;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        final SpringAnimation $scaleXAnim = scaleXAnim;
        final SpringAnimation $scaleYAnim = scaleYAnim;
        final View $this_implementSpringAnimationTrait = this.view;
        k4.c_2.k($scaleXAnim, "$scaleXAnim");
        k4.c_2.k($scaleYAnim, "$scaleYAnim");
        k4.c_2.k($this_implementSpringAnimationTrait, "$this_implementSpringAnimationTrait");
        switch (event.getAction()) {
            // On ACTION_DOWN, stiffness 200 and damping 0.75 match SpringForce.STIFFNESS_LOW and
            // DAMPING_RATIO_LOW_BOUNCY, and they are set again on each press.
            case 0:
                $scaleXAnim.getSpring().setStiffness(200.0f);
                $scaleXAnim.getSpring().setDampingRatio(0.75f);
                $scaleXAnim.start();
                $scaleYAnim.getSpring().setStiffness(200.0f);
                $scaleYAnim.getSpring().setDampingRatio(0.75f);
                $scaleYAnim.start();
                break;
            // ACTION_UP and ACTION_CANCEL both restore the size, so a touch taken over by a parent
            // view still springs the view back.
            case 1:
            case 3:
                $scaleXAnim.cancel();
                $scaleYAnim.cancel();
                // A release cancels both press animations, then builds two fresh SpringAnimation objects
                // on the view with 1.0f instead of reusing the fields.
                SpringAnimation springAnimation = new SpringAnimation($this_implementSpringAnimationTrait, DynamicAnimation.SCALE_X, 1.0f);
                springAnimation.getSpring().setStiffness(200.0f);
                springAnimation.getSpring().setDampingRatio(0.75f);
                springAnimation.start();
                SpringAnimation springAnimation2 = new SpringAnimation($this_implementSpringAnimationTrait, DynamicAnimation.SCALE_Y, 1.0f);
                springAnimation2.getSpring().setStiffness(200.0f);
                springAnimation2.getSpring().setDampingRatio(0.75f);
                springAnimation2.start();
                break;
            default:
                break;
        }
        return false;
    }
}
