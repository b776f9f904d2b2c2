/*
 * Click listener tied to one HamyariActivity, with its behaviour fixed by kind at construction.
 */
package melrivan.ui;

import android.content.Intent;
import android.view.View;

import intrinsics.KotlinIntrinsics;

import shop.hyperonline.ui.MainActivity;
import shop.hyperonline.ui.home.hamyari.HamyariActivity;

/**
 * Handles both clicks on the Melrivan detail screen; kind 0 leaves the screen, any other kind adds
 * the product to the cart.
 */
public final class MelrivanClickHandler implements View.OnClickListener {
    public final int kind;
    public final HamyariActivity activity;

    public MelrivanClickHandler(HamyariActivity melrivanActivity, int kind) {
        this.kind = kind;
        this.activity = melrivanActivity;
    }

    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        HamyariActivity activity = this.activity;
        switch (kind) {
            case 0:
                int mainInit = HamyariActivity.CLASS_INIT;
                // Throws if the activity is null, before any navigation starts.
                KotlinIntrinsics.checkParameterNotNull(activity, "this$0");
                MainActivity none = MainActivity.NONE;
                // The flag is set before MainActivity starts, so MainActivity selects the cart
                // when it resumes. The "from_detail_activity" extra is also sent to hd.b_2, and
                // this screen then closes.
                MainActivity.Companion.setSelectCartOnResume(true);
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("text", "from_detail_activity");
                intent.setFlags(67108864);
                activity.startActivity(intent);
                hd.b_2.b().g("from_detail_activity");
                activity.finish();
                return;
            default:
                int actionInit = HamyariActivity.CLASS_INIT;
                KotlinIntrinsics.checkParameterNotNull(activity, "this$0");
                // Any kind other than 0 takes this branch.
                activity.getViewModel().addProduct();
                return;
        }
    }
}
