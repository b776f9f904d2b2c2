package app.observers;

import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import java.util.ArrayList;
import java.util.List;

import app.account.password.SignUpViewModel;
import app.checkout.CheckOutViewModel;
import app.model.Ostan;
import app.productdetail.handlers.ItemSelectListener;
import app.shop.ui.MessageHost;
import app.shop.ui.SingleUse;
import app.ui.binding.ProfileBinding;
import io.reactivex.functions.Action;
import shop.hyperonline.R;
import shop.hyperonline.ui.cart.CartFragment;
import shop.hyperonline.ui.profile.userdata.UserDataActivity;

/**
 * Callbacks shared by several screens, by kind: 4 the cart's error messages as a snackbar; 8 the
 * payment model's loading ends; 16 the finally action of the sign-up province request (loading
 * off); 20 the profile form's keyboard listener (scrolls to the top when the keyboard hides); 21
 * the profile form's province drop-down.
 */
public final class ProfileDataObserver implements Action, KeyboardVisibilityEventListener, Observer<Object> {
    public final Object target;
    public final int kind;

    public ProfileDataObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 8) {
            ((CheckOutViewModel) target).loading.setValue(Boolean.FALSE);
            return;
        }
        ((SignUpViewModel) this.target).loading.setValue(false);
    }

    @Override
    public void onVisibilityChanged(boolean isOpen) {
        ProfileBinding binding = (ProfileBinding) this.target;
        if (!isOpen) {
            binding.scrollView.smoothScrollTo(0, binding.scrollView.getTop());
        }
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 4) {
            String message = (String) ((SingleUse<?>) value).take();
            if (message != null) {
                MessageHost.MessageHostDefaults.showErrorSnackBarImpl((CartFragment) target, message, 0);
            }
            return;
        }
        UserDataActivity activity = (UserDataActivity) this.target;
        List<Ostan> provinces = (List<Ostan>) value;
        List<String> titles = new ArrayList<>();
        for (Ostan province : provinces) {
            titles.add(province.getTitle());
        }
        ProfileBinding binding = activity.getBinding();
        binding.provinceInput.setAdapter(new ArrayAdapter<>(activity, R.layout.spinner_list_item, titles));
        // ItemSelectListener (kind 1) sets the province, clears the city and loads the province's cities.
        ItemSelectListener onPick = new ItemSelectListener(activity, provinces, 1);
        binding.provinceInput.setOnItemClickListener((parent, view, position, id) -> {
            onPick.onItemClick(parent, view, position, id);
            binding.provinceSpinnerLayout.setError(null);
        });
    }
}
