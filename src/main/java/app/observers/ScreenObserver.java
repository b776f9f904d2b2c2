/*
 * Lets one class act either as a Firebase Deferred handler that fans a provider out to two
 * handlers, or as a LiveData observer that fills one of three screens when its data changes. For
 * observation, mode 2 styles the home tag banner from a Tag, mode 3 fills the sign-up city
 * dropdown, and any other mode fills the user-data city dropdown. In every branch first carries
 * the screen or binding and second carries its view model.
 */
package app.observers;

import android.graphics.Color;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import app.account.password.ProvincePickListener;
import app.account.password.SignUpFragment;
import app.account.password.SignUpViewModel;
import app.model.City;
import app.model.Tag;
import app.text.StringsKt;
import app.ui.binding.HomeBinding;

import checks.KotlinIntrinsics;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import home.HomeViewModel;

import coil.ImageLoader;

import coil.request.ImageRequest;

import app.ui.userdata.ProvinceItemClickListener;
import app.ui.userdata.UserDataViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import shop.hyperonline.R;
import shop.hyperonline.ui.home.HomeFragment;
import shop.hyperonline.ui.profile.userdata.UserDataActivity;
import shop.hyperonline.view.MyImageView;

// Shared callback whose behaviour is picked by mode, the value given by the code that creates it.
public final class ScreenObserver implements Deferred.DeferredHandler, Observer {
    /**
     * Each entry point casts the fields its own way: handle treats first and second as
     * Deferred.DeferredHandler, and onChanged casts them by mode. A mismatch throws
     * ClassCastException at the cast.
     */
    public final int mode;
    public final Object first;
    public final Object second;

    public ScreenObserver(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void handle(Provider provider) {
        ((Deferred.DeferredHandler) first).handle(provider);
        ((Deferred.DeferredHandler) second).handle(provider);
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 2:
                HomeBinding homeBinding = (HomeBinding) first;
                HomeViewModel homeVM = (HomeViewModel) second;
                int i = HomeFragment.DEFAULT_TYPE;
                KotlinIntrinsics.checkNotNullParameter(homeBinding, "$this_apply");
                KotlinIntrinsics.checkNotNullParameter(homeVM, "$this_apply$1");
                // A null emission leaves the banner exactly as it was.
                if (obj != null) {
                    Tag tag = (Tag) obj;
                    FrameLayout frameLayout = homeBinding.tagFl;
                    String color = tag.getBackgroundcolor();
                    // A tag without a background color falls back to a fixed default hex color; a
                    // string Color.parseColor cannot read throws IllegalArgumentException.
                    frameLayout.setBackgroundColor(Color.parseColor(color == null ? "#ff9800" : color));
                    homeBinding.tagTitleTv.setText(tag.getTitle());
                    String image = tag.getSideimage();
                    // i2 starts at 1, meaning hide, and becomes 0 only when the side image is
                    // non-null and not blank, so a null or whitespace-only value hides the image
                    // view.
                    int i2 = 1;
                    if (image != null && !StringsKt.isBlank(image)) {
                        i2 = 0;
                    }
                    MyImageView myImageView = homeBinding.tagImageIv;
                    if (i2 == 0) {
                        myImageView.setVisibility(View.VISIBLE);
                        StringBuilder stringBuilder = androidx.recyclerview.widget.b_2.i(myImageView, "tagImageIv",
                                "https://store.example/");
                        // The URL suffix is read from the view model's current primary status, not
                        // from the emitted tag; if that value or its side image is null the suffix
                        // is empty and only the prefix is requested.
                        Tag value = homeVM.getPrimaryStatus().getValue();
                        if (value == null || (obj = value.getSideimage()) == null) {
                            obj = "";
                        }
                        String url = stringBuilder.append(obj).toString();
                        ImageLoader imageLoader = coil.Coil.imageLoader(myImageView.getContext());
                        ImageRequest.Builder builder = new ImageRequest.Builder(myImageView.getContext());
                        builder.data(url);
                        // Coil runs the request asynchronously and loads the result into
                        // myImageView, the view given as the target.
                        imageLoader.enqueue(builder.target(myImageView).build());
                    } else {
                        myImageView.setVisibility(8);
                    }
                }
                break;
            case 3:
                SignUpFragment signUpFragment = (SignUpFragment) first;
                SignUpViewModel signUpVM = (SignUpViewModel) second;
                int i5 = SignUpFragment.DEFAULT_FLAGS;
                KotlinIntrinsics.checkNotNullParameter(signUpFragment, "this$0");
                KotlinIntrinsics.checkNotNullParameter(signUpVM, "$this_apply");
                // Titles are added in list order, so adapter position n shows element n, and
                // ProvincePickListener receives the same list so positions stay aligned with it.
                List<City> list2 = (List) obj;
                ArrayList provinceNameList = new ArrayList();
                KotlinIntrinsics.checkNotNullExpressionValue(list2, "it");
                Iterator it = list2.iterator();
                while (it.hasNext()) {
                    provinceNameList.add(((City) it.next()).getTitle());
                }
                // A new adapter and click listener replace the previous ones on every emission; an
                // empty list leaves the dropdown with no entries.
                ArrayAdapter provinceAdapter = new ArrayAdapter(signUpFragment.requireContext(), R.layout.spinner_list_item, provinceNameList);
                signUpFragment.getBinding().cityInput.setAdapter(provinceAdapter);
                signUpFragment.getBinding().cityInput.setOnItemClickListener(new ProvincePickListener(signUpVM, signUpFragment, list2));
                break;
            default:
                UserDataActivity userDataActivity = (UserDataActivity) first;
                UserDataViewModel userDataViewModel = (UserDataViewModel) second;
                int i3 = UserDataActivity.DEFAULT_FLAGS;
                KotlinIntrinsics.checkNotNullParameter(userDataActivity, "this$0");
                KotlinIntrinsics.checkNotNullParameter(userDataViewModel, "$this_apply");
                // Same steps as mode 3, but the activity itself serves as the adapter context and
                // ProvinceItemClickListener receives the list.
                List list = (List) obj;
                ArrayList arrayList = new ArrayList();
                KotlinIntrinsics.checkNotNullExpressionValue(list, "it");
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    arrayList.add(((City) it2.next()).getTitle());
                }
                ArrayAdapter adapter = new ArrayAdapter(userDataActivity, R.layout.spinner_list_item, arrayList);
                userDataActivity.getBinding().cityInput.setAdapter(adapter);
                userDataActivity.getBinding().cityInput.setOnItemClickListener(new ProvinceItemClickListener(userDataViewModel, userDataActivity, list));
                break;
        }
    }
}
