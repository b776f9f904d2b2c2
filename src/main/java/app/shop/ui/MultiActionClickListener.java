/*
 * Serves as one View.OnClickListener class for several unrelated screens. The constructor stores a
 * target object and a variant number, and onClick casts the target to the type that variant
 * expects and runs that screen's action. The actions dismiss a snackbar or dialog, finish an
 * activity, start the search or add-comment screen, hand the current product to HamyariActivity,
 * toggle password visibility, or finish the sign-up fragment's activity. Callers must pair each
 * variant with a target of the matching type.
 */
package app.shop.ui;

import android.app.Dialog;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import app.account.password.AppConstants;
import app.account.password.SignUpFragment;
import app.ui.binding.OtpLoginForm;
import org.greenrobot.eventbus.EventBus;
import k4.Intrinsics;
import app.model.Product;
import shop.hyperonline.R;
import shop.hyperonline.ui.cart.checkout.PaymentResultActivity;
import shop.hyperonline.ui.category.CategoryFragment;
import shop.hyperonline.ui.home.detail.comment.AddCommentActivity;
import shop.hyperonline.ui.home.detail.comment.CommentListActivity;
import shop.hyperonline.ui.home.hamyari.HamyariActivity;
import shop.hyperonline.ui.home.imageviewer.ImageViewActivity;
import shop.hyperonline.ui.home.search.SearchActivity;

/**
 * Click listener whose action is chosen by the variant given at construction
 */
public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 7 select the cases below, and any other value falls to the SignUpFragment
     * branch.
     */
    public final int variant;

    public final Object target;

    /**
     * The target comes first and the variant second. A mismatched pair is not caught here and
     * fails with ClassCastException on the first click.
     */
    public MultiActionClickListener(Object target1, int i10) {
        this.variant = i10;
        this.target = target1;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0: {
                BaseTransientBottomBar baseTransientBottomBar = (Snackbar) target;
                Intrinsics.k(baseTransientBottomBar, "$snackbar");
                baseTransientBottomBar.dismiss();
                return;
            }
            case 1: {
                PaymentResultActivity paymentResultActivity = (PaymentResultActivity) target;
                int i10 = PaymentResultActivity.M;
                Intrinsics.k(paymentResultActivity, "this$0");
                // The plain String event is posted while the activity is still alive, before
                // finish is called.
                EventBus.getDefault().post("from_payment_result_activity");
                paymentResultActivity.finish();
                return;
            }
            case 2: {
                CategoryFragment categoryFragment = (CategoryFragment) target;
                int i11 = CategoryFragment.r0;
                Intrinsics.k(categoryFragment, "this$0");
                categoryFragment.startActivity(new Intent(categoryFragment.requireContext(), SearchActivity.class));
                return;
            }
            case 3: {
                CommentListActivity commentListActivity = (CommentListActivity) target;
                int i12 = CommentListActivity.L;
                Intrinsics.k(commentListActivity, "this$0");
                Intent intent = new Intent(commentListActivity, AddCommentActivity.class);
                // The list's view model supplies the product id as the "id" extra. Finishing
                // afterwards removes the list from the back stack, so going back from the add
                // screen skips it.
                intent.putExtra("id", commentListActivity.getViewModel().productId);
                commentListActivity.startActivity(intent);
                commentListActivity.finish();
                return;
            }
            case 4: {
                HamyariActivity melrivanActivity = (HamyariActivity) target;
                int i13 = HamyariActivity.N;
                Intrinsics.k(melrivanActivity, "this$0");
                // The current value of the view model's product LiveData is handed to
                // onProductAction.
                Object value = melrivanActivity.getViewModel().product.getValue();
                Intrinsics.i(value);
                melrivanActivity.onProductAction((Product) value);
                return;
            }
            case 5: {
                ImageViewActivity imageViewActivity = (ImageViewActivity) target;
                int i14 = ImageViewActivity.M;
                Intrinsics.k(imageViewActivity, "this$0");
                imageViewActivity.finish();
                return;
            }
            case 6: {
                Dialog dialog = (Dialog) target;
                Intrinsics.k(dialog, "$bottomSheetDialog");
                dialog.dismiss();
                return;
            }
            case 7: {
                OtpLoginForm form = (OtpLoginForm) target;
                int i17 = AppConstants.p0;
                Intrinsics.k(form, "$this_apply");
                // Visibility state is read from the simple class name of the current
                // transformation method. A password mask is swapped for single-line plain text
                // with the visibility-off icon, and anything else gets the mask back with the eye
                // icon.
                if (form.passwordInput.getTransformationMethod().getClass().getSimpleName().equals("PasswordTransformationMethod")) {
                    form.passwordInput.setTransformationMethod(new SingleLineTransformationMethod());
                    form.passwordInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_visibility_off_24, 0);
                } else {
                    form.passwordInput.setTransformationMethod(new PasswordTransformationMethod());
                    form.passwordInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_eye_24, 0);
                }
                EditText editText = form.passwordInput;
                // After the swap the cursor is placed at the end of the text.
                editText.setSelection(editText.getText().length());
                return;
            }
            // Reached for variant 8 and any other value not matched above.
            default: {
                SignUpFragment signUpFragment = (SignUpFragment) target;
                int i15 = SignUpFragment.o0;
                Intrinsics.k(signUpFragment, "this$0");
                signUpFragment.requireActivity().finish();
                return;
            }
        }
    }
}
