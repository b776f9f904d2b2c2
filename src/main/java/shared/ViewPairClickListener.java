package shared;

import android.view.View;

/** The pay sheet's "discount code" text (kind 5): shows the code row and hides the text. */
public final class ViewPairClickListener implements View.OnClickListener {
    public final View shown;
    public final View hidden;

    public ViewPairClickListener(int kind, View shown, View hidden) {
        this.shown = shown;
        this.hidden = hidden;
    }

    @Override
    public void onClick(View view) {
        shown.setVisibility(View.VISIBLE);
        hidden.setVisibility(View.GONE);
    }
}
