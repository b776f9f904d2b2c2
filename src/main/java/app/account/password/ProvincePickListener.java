/*
 * Handles a tap on a city in the sign-up city list. It clears the city layout's error and stores
 * the tapped City as the selected city in the fragment's view model.
 */
package app.account.password;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import shop.hyperonline.R;

import app.shop.ui.MessageHost;

import app.model.City;

import runtime.KotlinIntrinsics;

public final class ProvincePickListener implements AdapterView.OnItemClickListener {
    public final SignUpViewModel viewModel;
    public final SignUpFragment fragment;
    public final List items;

    public ProvincePickListener(SignUpViewModel signUpViewModel, SignUpFragment signUpFragment, List list) {
        this.viewModel = signUpViewModel;
        this.fragment = signUpFragment;
        this.items = list;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        SignUpViewModel signUpViewModel = this.viewModel;
        SignUpFragment signUpFragment = this.fragment;
        List list = this.items;
        int i2 = SignUpFragment.DEFAULT_FLAGS;
        KotlinIntrinsics.checkNotNullParameter(signUpViewModel, "$this_apply");
        KotlinIntrinsics.checkNotNullParameter(signUpFragment, "this$0");
        // With no province selected, the user is asked to pick one. The method does not return
        // here, so the city below is still stored.
        if (signUpViewModel.selectedProvince == null) {
            String string = signUpFragment.getString(R.string.please_select_province);
            KotlinIntrinsics.checkNotNullExpressionValue(string, "getString(R.string.please_select_province)");
            MessageHost.MessageHostDefaults.showSnackbarDefaults(signUpFragment, string, 0, 2, null);
        }
        signUpFragment.getBinding().cityLayout.setError(null);
        signUpFragment.getBinding().cityLayout.setErrorEnabled(false);
        // The position indexes the list given at construction, so that list must follow the
        // adapter's order; position 2 stores the third City. The province check read the captured
        // view model, while this write goes through the fragment's getViewModel().
        signUpFragment.getViewModel().selectedCity = (City) list.get(i);
    }
}
