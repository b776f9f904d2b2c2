package app.account.password;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import app.model.Ostan;

/**
 * Province drop-down of the sign-up form: stores the chosen province, clears the city chosen for
 * the previous one, and loads the new province's cities.
 */
public final class OstanClickListener implements AdapterView.OnItemClickListener {
    public final SignUpFragment fragment;
    public final List<Ostan> items;

    public OstanClickListener(SignUpFragment signUpFragment, List<Ostan> list) {
        this.fragment = signUpFragment;
        this.items = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Ostan province = this.items.get(position);
        SignUpViewModel viewModel = this.fragment.getViewModel();
        viewModel.selectedProvince = province;
        viewModel.selectedCity = null;
        this.fragment.getBinding().provinceSpinnerLayout.setError(null);
        this.fragment.getBinding().citiesSpinner.setText("", false);
        this.fragment.loadCities(province.getId());
    }
}
