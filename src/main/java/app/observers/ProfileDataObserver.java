package app.observers;

import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import java.util.ArrayList;
import java.util.List;

import app.account.password.SignUpViewModel;
import app.model.Ostan;
import app.ui.binding.ProfileBinding;
import app.ui.userdata.UserDataViewModel;
import io.reactivex.functions.Action;
import shop.hyperonline.R;
import shop.hyperonline.ui.profile.userdata.UserDataActivity;

/**
 * Callbacks of the sign-up and profile forms, by kind: 16 the finally action of the sign-up
 * province request (loading off), 20 the profile form's keyboard listener (scrolls to the top
 * when the keyboard hides), 21 the profile form's province drop-down.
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
        UserDataActivity activity = (UserDataActivity) this.target;
        List<Ostan> provinces = (List<Ostan>) value;
        List<String> titles = new ArrayList<>();
        for (Ostan province : provinces) {
            titles.add(province.getTitle());
        }
        ProfileBinding binding = activity.getBinding();
        binding.provinceInput.setAdapter(new ArrayAdapter<>(activity, R.layout.spinner_list_item, titles));
        binding.provinceInput.setOnItemClickListener((parent, view, position, id) -> {
            UserDataViewModel viewModel = activity.getViewModel();
            viewModel.selectedProvince = provinces.get(position);
            binding.provinceSpinnerLayout.setError(null);
        });
    }
}
