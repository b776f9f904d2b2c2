/*
 * Handles a list item click by storing the City at the clicked position as the view model's
 * selectedCity and clearing cityLayout's error. The list held in provinces must follow the
 * adapter's order, because position indexes it directly and a shorter list throws
 * IndexOutOfBoundsException.
 */
package app.ui.userdata;

import android.view.View;
import android.widget.AdapterView;

import app.model.City;
import app.shop.ui.MessageHost;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import shop.hyperonline.R;
import shop.hyperonline.ui.profile.userdata.UserDataActivity;

public final class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
    public final UserDataActivity activity;
    public final List provinces;
    public final UserDataViewModel viewModel;

    public ProvinceItemClickListener(UserDataViewModel userDataViewModel, UserDataActivity userDataActivity, List list) {
        this.viewModel = userDataViewModel;
        this.activity = userDataActivity;
        this.provinces = list;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        UserDataViewModel userDataViewModel = this.viewModel;
        UserDataActivity userDataActivity = this.activity;
        List list = this.provinces;
        int activityInit = UserDataActivity.L;
        Intrinsics.checkNotNullParameter(userDataViewModel, "$this_apply");
        Intrinsics.checkNotNullParameter(userDataActivity, "this$0");
        // With no province selected, the please_select_province message is shown, but the method
        // does not return, so the city is still stored.
        if (userDataViewModel.selectedProvince == null) {
            String string = userDataActivity.getString(R.string.please_select_province);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.please_select_province)");
            MessageHost.MessageHostDefaults.showMessage(userDataActivity, string, 0, 2, null);
        }
        userDataActivity.getBinding().cityLayout.setError(null);
        userDataActivity.getBinding().cityLayout.setErrorEnabled(false);
        // Writes through userDataActivity.getViewModel() rather than the viewModel field.
        userDataActivity.getViewModel().selectedCity = (City) list.get(position);
    }
}
