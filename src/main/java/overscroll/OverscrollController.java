/*
 * Moves content, an optional header and footer by a vertical pull distance, and replays an
 * animated offset as real scrolling of the target view. canPullDown and canPullUp combine a
 * per-direction flag with scrollChecker's test on currentTarget, and findTouchedChild finds the
 * deepest view under a touch point. translateHeaderFooter lets fixed views found by id take the
 * pull in place of the container. beginOverscroll seeds offset and returns this object as an
 * animator listener, whose updates scroll by each change in the animated value.
 */
package overscroll;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

public class OverscrollController implements component.OverscrollContent, listener.ContentListener, ValueAnimator.AnimatorUpdateListener {
    public View container;
    public View scrollTarget;
    public View header, footer, currentTarget;
    public int offset = 0;

    public boolean canPullUpEnabled = true;
    public boolean canPullDownEnabled = true;
    public base.ScrollBoundaryChecker scrollChecker = new base.ScrollBoundaryChecker();

    public OverscrollController(View scrollTarget) {
        this.scrollTarget = scrollTarget;
        this.container = scrollTarget;
        this.currentTarget = scrollTarget;

    }

    public boolean canPullDown() {
        return canPullDownEnabled && scrollChecker.canPullDown(currentTarget);
    }

    public boolean canPullUp() {
        return canPullUpEnabled && scrollChecker.canPullUp(currentTarget);
    }

    // Returns the deepest child under the point, or currentTarget when no child is hit.
    public View findTouchedChild(View content, PointF point, View currentTarget) {
        if (content instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) content;
            PointF tempPointF = new PointF();
            // Children are scanned from last to first, so the one drawn on top wins and the loop
            // stops at the first hit.
            for (int i = viewGroup.getChildCount(); i > 0; ) {
                View child = viewGroup.getChildAt(--i);
                if (util.ScrollUtils.isTouchPointInView(viewGroup, child, point.x, point.y, tempPointF)) {
                    // Only nested-scroll children and views that cannot scroll are searched
                    // further; a plain scrollable child is returned as it is.
                    if (child instanceof scroll.NestedScrollChild || !util.ScrollUtils.isScrollableView(child)) {
                        // point is shifted by the offset isTouchPointInView wrote into tempPointF
                        // and shifted back after the recursion, so the caller's point ends
                        // unchanged.
                        point.offset(tempPointF.x, tempPointF.y);
                        child = findTouchedChild(child, point, currentTarget);
                        point.offset(-tempPointF.x, -tempPointF.y);
                    }
                    currentTarget = child;
                    break;
                }
            }
        }
        return currentTarget;
    }

    public void translateHeaderFooter(int translationY, int fixedHeaderId, int fixedFooterId) {
        boolean keepContentPosition = false;

        if(fixedHeaderId != -1){
            View fixedHeader = container.findViewById(fixedHeaderId);
            if(fixedHeader != null) {
                // For translationY 40 with the fixed header found, it moves to 40 and the
                // container stays at 0; at -10, a header left at 40 is reset to 0.
                if (translationY > 0) {
                    fixedHeader.setTranslationY(translationY);
                    keepContentPosition = true;
                }else{
                    if(fixedHeader.getTranslationY() > 0){
                        fixedHeader.setTranslationY(0);
                    }
                }
            }
        }

        if(fixedFooterId != -1){
            View fixedFooter = container.findViewById(fixedFooterId);
            if(fixedFooter != null) {
                if (translationY < 0) {
                    fixedFooter.setTranslationY(translationY);
                    keepContentPosition = true;
                }else{
                    if(fixedFooter.getTranslationY() < 0){
                        fixedFooter.setTranslationY(0);
                    }
                }
            }
        }

        // The content only moves when no fixed header or footer took the translation
        if (!keepContentPosition) {
            container.setTranslationY(translationY);
        }else{
            container.setTranslationY(0);
        }

        // The header only follows a downward pull and the footer only an upward one, whatever the
        // fixed views did.
        if (header != null) header.setTranslationY(Math.max(0, translationY));
        if (footer != null) footer.setTranslationY(Math.min(0, translationY));
    }

    public ValueAnimator.AnimatorUpdateListener beginOverscroll(int direction) {
        if (scrollTarget == null || direction == 0) return null;
        // A negative direction needs room to scroll further down and a positive one room to scroll
        // back up; otherwise there is nothing to replay and null is returned.
        if (!(direction < 0 && scrollTarget.canScrollVertically(1) || direction > 0 && scrollTarget.canScrollVertically(-1)))
            return null;

        // The first update scrolls by its animated value minus direction: with direction -5 and a
        // first value of -20, it scrolls by -15 at scale 1.
        offset = direction;
        return this;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int newOffset = (int) animation.getAnimatedValue();
        try {
            // The step is scaled by scaleY and then truncated: a change of 3 at scale 0.5 gives
            // 1.5, which scrolls by 1.
            float delta = (newOffset - offset) * scrollTarget.getScaleY();

            View scrollTarget = this.scrollTarget;
            if (scrollTarget instanceof AbsListView) {
                ((AbsListView) scrollTarget).scrollListBy((int) delta);
            }else{
                scrollTarget.scrollBy(0, (int) delta);
            }
        }catch (Throwable v){
            v.printStackTrace();
        }

        // Stored even after a failed scroll, so the next frame moves only by its own change.
        offset = newOffset;
    }

}
