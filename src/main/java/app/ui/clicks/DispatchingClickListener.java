/*
 * Click listener that dispatches on the action number fixed at construction and casts target to
 * what each branch needs. Action 0 does nothing, 1 opens the market regulation screen from the
 * home fragment, and 2 asks the view model to add the product and rewires the notify button.
 * Action 3 configures and opens a date picker, 4 shows the title and mobile input dialog on the
 * search screen, and 5 toggles password visibility. Any other value shows or hides a section's
 * content. Nothing here is wrapped in a try, so exceptions from a branch reach the caller
 * directly.
 */
package app.ui.clicks;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ir.hamsaa.persiandatepicker.g_2;

import app.ui.binding.ExpandableSectionBinding;
import app.ui.binding.InputDialogViewHolder;

import intrinsics.KotlinIntrinsics;

import shop.hyperonline.R;
import shop.hyperonline.ui.home.HomeFragment;
import shop.hyperonline.ui.home.hamyari.HamyariActivity;
import shop.hyperonline.ui.home.marketregulation.MarketRegulationActivity;
import shop.hyperonline.ui.home.search.SearchActivity;

import app.account.password.LoginStep2Fragment;
import app.shop.ui.MultiActionClickListener;
import app.cart.DialogClickListener;
import melrivan.ui.MelrivanClickHandler;
import search.SearchCancelListener;
import search.TitleTextWatcher;
import search.MobileTextWatcher;
import regulation.DateSelectionListener;
import sections.ExpandableSectionAdapter;

public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Every value outside 0 to 5 reaches the section toggle in the default branch.
     */
    public final int action;
    public final Object target;

    public DispatchingClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                return;
            }
            case 1: {
                Fragment fragment = (HomeFragment) this.target;
                int defaultType = HomeFragment.DEFAULT_TYPE;
                KotlinIntrinsics.checkNotNullParameter(fragment, "this$0");
                // The intent uses requireContext, which throws IllegalStateException when the
                // fragment is detached.
                fragment.startActivity(new Intent(fragment.requireContext(), MarketRegulationActivity.class));
                return;
            }
            case 2: {
                HamyariActivity activity = (HamyariActivity) this.target;
                int value = HamyariActivity.DEFAULT_TYPE;
                KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
                // After the request, the button swaps its text, icon and listener, so the next
                // click goes to MelrivanClickHandler rather than back here.
                activity.getViewModel().addProduct();
                activity.getBinding().notifyButton.setText(activity.getString(R.string.cancel_notify_on_available_product));
                activity.getBinding().notifyButton.setIconResource(R.drawable.ic_baseline_notifications_off_24);
                activity.getBinding().notifyButton.setOnClickListener(new MelrivanClickHandler(activity, 1));
                return;
            }
            case 3: {
                MarketRegulationActivity activity = (MarketRegulationActivity) this.target;
                int value = MarketRegulationActivity.DEFAULT_TYPE;
                KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
                // Every field is assigned on the picker before a() is called last;
                // DateSelectionListener receives the activity.
                g_2 picker = new g_2(activity);
                picker.b = activity.getString(R.string.ok);
                picker.c = activity.getString(R.string.cancel);
                picker.j = activity.getString(R.string.today);
                picker.k = true;
                picker.h = 1300;
                picker.e = -1;
                picker.i.j(-1, -2, -3);
                picker.l = -7829368;
                // v is a static field, so this assignment is shared by every g_2 instance, not
                // only this picker.
                g_2.v = Typeface.DEFAULT;
                picker.t = 1;
                picker.u = true;
                picker.d = new DateSelectionListener(activity);
                picker.a();
                return;
            }
            case 4: {
                SearchActivity activity = (SearchActivity) this.target;
                int value = SearchActivity.DEFAULT_TYPE;
                KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.popup_create_playlist);
                EditText titleInput = (EditText) dialog.findViewById(R.id.product_title_et);
                ImageView closeIcon = (ImageView) dialog.findViewById(R.id.bottom_sheet_add_play_list_close_iv);
                Button submitButton = (Button) dialog.findViewById(R.id.bottom_sheet_create_playlist);
                // The view is looked up as an EditText but held as a TextView, which is enough for
                // adding a text watcher.
                TextView mobileInput = (EditText) dialog.findViewById(R.id.mobile_et);

                // Title and mobile views are passed to the null check under their field names,
                // while submitButton is only used when non-null.
                KotlinIntrinsics.checkNotNullExpressionValue(titleInput, "titleEt");
                // The watcher is added before setText, so restoring activity.playlistTitle also
                // passes through TitleTextWatcher.
                titleInput.addTextChangedListener(new TitleTextWatcher(activity));
                titleInput.setText(activity.playlistTitle);

                KotlinIntrinsics.checkNotNullExpressionValue(mobileInput, "mobileEt");
                mobileInput.addTextChangedListener(new MobileTextWatcher(activity));

                closeIcon.setOnClickListener(new MultiActionClickListener(dialog, 6));
                if (submitButton != null) {
                    // The submit listener receives the dialog, both inputs and the activity, with
                    // action 1.
                    submitButton.setOnClickListener(new DialogClickListener(dialog, titleInput, activity, mobileInput, 1));
                }
                dialog.setOnCancelListener(SearchCancelListener.instance);
                dialog.show();
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(-1, -2);
                }
                Window window2 = dialog.getWindow();
                if (window2 != null) {
                    window2.setBackgroundDrawable(new ColorDrawable(0));
                }
                Window window3 = dialog.getWindow();
                WindowManager.LayoutParams layoutParams = window3 != null ? window3.getAttributes() : null;
                if (layoutParams != null) {
                    layoutParams.windowAnimations = R.style.BottomSheetAnim;
                }
                Window window4 = dialog.getWindow();
                if (window4 != null) {
                    // Gravity 17 is center, so this dialog sits in the middle of the screen
                    // instead of at the bottom like the other dialogs.
                    window4.setGravity(17);
                }
                return;
            }
            case 5: {
                InputDialogViewHolder holder = (InputDialogViewHolder) this.target;
                int position = LoginStep2Fragment.ARG_POSITION;
                KotlinIntrinsics.checkNotNullParameter(holder, "$this_apply");
                // The state is read from the simple class name of the current transformation
                // method. PasswordTransformationMethod means masked, so the field switches to
                // single-line plain text with the visibility-off icon. Anything else switches back
                // to masked with the eye icon.
                if (holder.passwordInput.getTransformationMethod().getClass().getSimpleName().equals("PasswordTransformationMethod")) {
                    holder.passwordInput.setTransformationMethod(new SingleLineTransformationMethod());
                    holder.passwordInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_visibility_off_24, 0);
                } else {
                    holder.passwordInput.setTransformationMethod(new PasswordTransformationMethod());
                    holder.passwordInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_eye_24, 0);
                }
                EditText editText = holder.passwordInput;
                // Places the cursor after the last character so typing continues at the end.
                editText.setSelection(editText.getText().length());
                return;
            }
            default: {
                ExpandableSectionBinding section = (ExpandableSectionBinding) this.target;
                int not_selected = ExpandableSectionAdapter.ViewHolder.DEFAULT_TYPE;
                KotlinIntrinsics.checkNotNullParameter(section, "$this_apply");
                TextView content = section.content;
                // 0 is View.VISIBLE and 8 is View.GONE, so each click flips the content between
                // shown and removed from layout.
                content.setVisibility(content.getVisibility() == 0 ? 8 : 0);
                // The icon is chosen after the flip, from the new visibility: up when the content
                // is shown, down when it is gone.
                section.toggleButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, section.content.getVisibility() == 0 ? R.drawable.ic_navigate_up : R.drawable.ic_navigate_down, 0);
                return;
            }
        }
    }
}
