package androidx.activity;

import app.ui.binding.ProductDetailBinding;

/**
 * The app's posted step under the name the code uses (an R8 lambda class); `kind` selects it.
 * 3: product detail's spec toggle (ScreenClickHandler 5): scroll the tab strip to its right end again.
 */
public final class d implements Runnable {
    public final Object target;
    public final int kind;

    public d(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // 66 is View.FOCUS_RIGHT.
        ((ProductDetailBinding) this.target).tabScroll.fullScroll(66);
    }
}
