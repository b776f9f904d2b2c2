// Stand-in for TransitionButton (com.royrodriguez:transitionbutton), which no registry serves.
// A button that shows a spinner instead of its text while busy; stopAnimation restores it,
// shakes it for SHAKE, then runs the callback.
package com.royrodriguez.transitionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

/**
 * startAnimation hides the text behind a centred overlay spinner and disables the button; a second
 * call while busy does nothing, and stopAnimation restores both before any shake.
 */
public class TransitionButton extends AppCompatButton {

    public enum StopAnimationStyle { EXPAND, SHAKE }

    public interface OnAnimationStopEndListener {
        void onAnimationStopEnd();
    }

    private CircularProgressDrawable spinner;
    private CharSequence idleText;

    public TransitionButton(Context context) {
        super(context);
    }

    public TransitionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransitionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Busy state: the text gives way to a spinner and clicks are ignored until stopAnimation. */
    public void startAnimation() {
        if (spinner != null) {
            return;
        }
        idleText = getText();
        setText("");
        setEnabled(false);
        spinner = new CircularProgressDrawable(getContext());
        spinner.setColorSchemeColors(getCurrentTextColor());
        int size = Math.min(getWidth(), getHeight()) * 3 / 5;
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        spinner.setBounds(left, top, left + size, top + size);
        getOverlay().add(spinner);
        spinner.start();
    }

    public void stopAnimation(StopAnimationStyle style, final OnAnimationStopEndListener listener) {
        if (spinner != null) {
            spinner.stop();
            getOverlay().remove(spinner);
            spinner = null;
            setText(idleText);
            setEnabled(true);
        }
        // EXPAND runs no animation in this stub and the listener is called at once, while the
        // library first expands the button to fill the screen.
        if (style != StopAnimationStyle.SHAKE) {
            if (listener != null) {
                listener.onAnimationStopEnd();
            }
            return;
        }
        TranslateAnimation shake = new TranslateAnimation(0, getResources().getDisplayMetrics().density * 8, 0, 0);
        shake.setDuration(400);
        shake.setInterpolator(new CycleInterpolator(3));
        shake.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (listener != null) {
                    listener.onAnimationStopEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        startAnimation(shake);
    }
}
