/*
 * Serves the Melrivan screen both as a LiveData observer and as a dialog button listener. As an
 * observer it takes the value out of a SingleUse wrapper and shows it as a message on the activity
 * only when take returns non-null. As a dialog listener it dismisses the dialog and removes from
 * the cart the product held in the Melrivan view model's productState.
 */
package melrivan.ui;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;

import androidx.lifecycle.Observer;

import app.shop.ui.MessageHost;
import app.shop.ui.SingleUse;

import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

import intrinsics.KotlinIntrinsics;

import app.model.Product;

import app.productdetail.handlers.ProductDetailViewModel;

import shop.hyperonline.ui.home.hamyari.HamyariActivity;

public final class MelrivanObserver implements Observer, AbstractDialog.OnClickListener {
    public final HamyariActivity activity;

    public MelrivanObserver(HamyariActivity melrivanActivity) {
        this.activity = melrivanActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HamyariActivity activity = this.activity;
        int classInit = HamyariActivity.CLASS_INIT;
        KotlinIntrinsics.checkParameterNotNull(activity, "this$0");
        // Dismissing first means the dialog closes even if the removal below throws.
        dialog.dismiss();
        ProductDetailViewModel detailViewModel = activity.getViewModel();
        Product product = activity.getMelrivanViewModel().productState.getValue();
        // productState must hold a product by the time this button is pressed; checkNotNull throws
        // if it is empty.
        KotlinIntrinsics.checkNotNull(product);
        detailViewModel.removeFromCart((Product) product);
    }

    @Override
    public void onChanged(Object value) {
        String message = (String) ((SingleUse) value).take();
        if (message != null) {
            MessageHost.MessageHostDefaults.showMessage(this.activity, message, 0, 2, null);
        }
    }
}
