/*
 * Shows and edits the user's profile. onCreate inflates the form, binds every required field view
 * into one ProfileBinding, and connects each field to a UserDataViewModel. That view model is
 * obtained lazily through ViewModelResolver and ViewModelStoreSupplier. Text watchers built with
 * the view model are attached to the editable fields, and LiveData observers for provinces,
 * cities, loading, user state and user info carry results back to the screen. The cities observer
 * is added either in onCreate, when a province is already selected, or later through updateUi,
 * which checks observingCities first. binding must be assigned in onCreate before getBinding is
 * used, and the window must not use the adjust-nothing soft input mode.
 */
package shop.hyperonline.ui.profile.userdata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import app.ui.binding.ProfileBinding;

import app.cart.LiveDataObserver;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.royrodriguez.transitionbutton.TransitionButton;

import app.shop.ui.BaseActivity;
import app.shop.ui.ProfileSaveClickListener;

import kotlin.Lazy;

import dispatch.TaskDispatcher;

import app.account.password.FieldFocusScroller;
import app.account.password.FieldFocusScrollerAlt;
import app.account.password.FieldFocusScrollerLast;

import home.HomeFocusChangeListener;

import intrinsics.KotlinIntrinsics;

import keyboard.ActivityLifecycleHelper;
import keyboard.GlobalLayoutListener;
import keyboard.KeyboardLayoutHelper;

import loading.LoadingObserver;

import app.model.City;
import app.model.Ostan;

import app.observers.EventDispatcher;
import app.observers.ProfileDataObserver;
import app.observers.ScreenObserver;

import shop.hyperonline.R;

import app.ui.userdata.EmailWatcher;
import app.ui.userdata.NationalIdWatcher;
import app.ui.userdata.PhoneWatcher;
import app.ui.userdata.ScrollOnFocusListener;
import app.ui.userdata.MobileWatcher;
import app.ui.userdata.TrimmedFirstNameWatcher;
import app.ui.userdata.TrimmedLastNameWatcher;
import app.ui.userdata.UserDataClickListener;
import app.ui.userdata.UserDataViewModel;
import app.ui.userdata.WhitespaceCollapsingWatcher;

import views.ViewLookup;

public final class UserDataActivity extends BaseActivity {
    public static final int CLASS_MARKER = 0;
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_TYPE = 0;
    public static final int $stable;
    public static final int L = 0;
    public static final int ARG_POSITION = 0;
    /**
     * Assigned in onCreate once every child view has been found; read it through getBinding, which
     * reports it as uninitialized if onCreate has not assigned it yet.
     */
    public ProfileBinding binding;
    /**
     * Wraps a ViewModelResolver; nothing is resolved until the first getViewModel call, and later
     * calls get the value the Lazy has already produced.
     */
    public final Lazy viewModelDelegate;
    /** Set once observeCities has run. */
    private boolean observingCities;

    static {
        $stable = 0;
    }

    public UserDataActivity() {
        // Only the lazy delegate is built here; the store supplier reads this activity's
        // ViewModelStore when the resolver runs, which is at the first getViewModel call from
        // onCreate, not during construction.
        ViewModelStoreSupplier storeSupplier = new ViewModelStoreSupplier(this);
        viewModelDelegate = KotlinIntrinsics.lazy(3, new ViewModelResolver(this, null, storeSupplier, null));
    }

    public final ProfileBinding getBinding() {
        ProfileBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        KotlinIntrinsics.throwUninitialized("binding");
        throw null;
    }

    /**
     * The first call runs ViewModelResolver.invoke through the delegate; every later call in
     * onCreate gets that same instance, so vm, vm2 and vm4 there are one object.
     */
    public final UserDataViewModel getViewModel() {
        return (UserDataViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Subscribes a ScreenObserver, built with this activity and the view model, to the cities
     * LiveData with this activity as lifecycle owner, then records that in observingCities;
     * updateUi is the entry point that checks the flag before subscribing.
     */
    public final void observeCities() {
        final UserDataViewModel viewModel = getViewModel();
        viewModel.cities.observe(this, new ScreenObserver(this, viewModel, 4));
        observingCities = true;
    }

    /**
     * After a province is picked (ItemSelectListener) or the profile is loaded (LiveDataObserver):
     * the cities it loads must reach the city list, so the cities observer is added if onCreate
     * (no province then) did not add it.
     */
    public final void updateUi() {
        // Example: onCreate with no selected province skips observeCities, so the first province
        // pick finds observingCities false and subscribes, and a second pick finds it true and
        // adds nothing.
        if (!observingCities) {
            observeCities();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = this.getLayoutInflater();
        // Inflated without a parent; the root is cast to CoordinatorLayout when the binding is
        // built.
        View view = layoutInflater.inflate(R.layout.activity_user_data, null, false);

        // Every child view is required; the first missing one is reported by its resource name
        ProfileBinding created = null;
        // id is reassigned before every lookup, so a break leaves it at the view that was not
        // found while created stays null. Example: if email_et is absent, the six lookups before
        // it succeed, id equals R.id.email_et, and the message ends with the resource name
        // id/email_et.
        int id;
        findViews: {
            id = R.id.address_et;
            TextInputEditText addressEt = (TextInputEditText) ViewLookup.findChildViewById(view, R.id.address_et);
            if (addressEt == null) {
                break findViews;
            }
            id = R.id.address_etl;
            TextInputLayout addressEtl = (TextInputLayout) ViewLookup.findChildViewById(view, R.id.address_etl);
            if (addressEtl == null) {
                break findViews;
            }
            id = R.id.cities_spinner;
            AutoCompleteTextView citiesSpinner = (AutoCompleteTextView) ViewLookup.findChildViewById(view, R.id.cities_spinner);
            if (citiesSpinner == null) {
                break findViews;
            }
            id = R.id.cities_spinner_layout;
            TextInputLayout citiesSpinnerLayout = (TextInputLayout) ViewLookup.findChildViewById(view, R.id.cities_spinner_layout);
            if (citiesSpinnerLayout == null) {
                break findViews;
            }
            id = R.id.close_btn;
            ImageView closeBtn = (ImageView) ViewLookup.findChildViewById(view, R.id.close_btn);
            if (closeBtn == null) {
                break findViews;
            }
            id = R.id.edit_user_btn;
            TransitionButton editUserBtn = (TransitionButton) ViewLookup.findChildViewById(view, R.id.edit_user_btn);
            if (editUserBtn == null) {
                break findViews;
            }
            id = R.id.email_et;
            TextInputEditText emailEt = (TextInputEditText) ViewLookup.findChildViewById(view, R.id.email_et);
            if (emailEt == null) {
                break findViews;
            }
            id = R.id.email_etl;
            TextInputLayout emailEtl = (TextInputLayout) ViewLookup.findChildViewById(view, R.id.email_etl);
            if (emailEtl == null) {
                break findViews;
            }
            id = R.id.first_name_et;
            TextInputEditText firstNameEt = (TextInputEditText) ViewLookup.findChildViewById(view, R.id.first_name_et);
            if (firstNameEt == null) {
                break findViews;
            }
            id = R.id.first_name_etl;
            TextInputLayout firstNameEtl = (TextInputLayout) ViewLookup.findChildViewById(view, R.id.first_name_etl);
            if (firstNameEtl == null) {
                break findViews;
            }
            id = R.id.last_name_et;
            TextInputEditText lastNameEt = (TextInputEditText) ViewLookup.findChildViewById(view, R.id.last_name_et);
            if (lastNameEt == null) {
                break findViews;
            }
            id = R.id.last_name_etl;
            TextInputLayout lastNameEtl = (TextInputLayout) ViewLookup.findChildViewById(view, R.id.last_name_etl);
            if (lastNameEtl == null) {
                break findViews;
            }
            id = R.id.mobile_et;
            TextInputEditText mobileEt = (TextInputEditText) ViewLookup.findChildViewById(view, R.id.mobile_et);
            if (mobileEt == null) {
                break findViews;
            }
            id = R.id.mobile_etl;
            TextInputLayout mobileEtl = (TextInputLayout) ViewLookup.findChildViewById(view, R.id.mobile_etl);
            if (mobileEtl == null) {
                break findViews;
            }
            id = R.id.national_code_et;
            TextInputEditText nationalCodeEt = (TextInputEditText) ViewLookup.findChildViewById(view, R.id.national_code_et);
            if (nationalCodeEt == null) {
                break findViews;
            }
            id = R.id.national_code_etl;
            TextInputLayout nationalCodeEtl = (TextInputLayout) ViewLookup.findChildViewById(view, R.id.national_code_etl);
            if (nationalCodeEtl == null) {
                break findViews;
            }
            id = R.id.postal_code_et;
            TextInputEditText postalCodeEt = (TextInputEditText) ViewLookup.findChildViewById(view, R.id.postal_code_et);
            if (postalCodeEt == null) {
                break findViews;
            }
            id = R.id.postal_code_etl;
            TextInputLayout postalCodeEtl = (TextInputLayout) ViewLookup.findChildViewById(view, R.id.postal_code_etl);
            if (postalCodeEtl == null) {
                break findViews;
            }
            id = R.id.province_spinner;
            AutoCompleteTextView provinceSpinner = (AutoCompleteTextView) ViewLookup.findChildViewById(view, R.id.province_spinner);
            if (provinceSpinner == null) {
                break findViews;
            }
            id = R.id.province_spinner_layout;
            TextInputLayout provinceSpinnerLayout = (TextInputLayout) ViewLookup.findChildViewById(view, R.id.province_spinner_layout);
            if (provinceSpinnerLayout == null) {
                break findViews;
            }
            id = R.id.scrollView1;
            NestedScrollView scrollView1 = (NestedScrollView) ViewLookup.findChildViewById(view, R.id.scrollView1);
            if (scrollView1 == null) {
                break findViews;
            }
            id = R.id.shomareh_hesab_et;
            TextInputEditText shomarehHesabEt = (TextInputEditText) ViewLookup.findChildViewById(view, R.id.shomareh_hesab_et);
            if (shomarehHesabEt == null) {
                break findViews;
            }
            id = R.id.shomareh_hesab_etl;
            TextInputLayout shomarehHesabEtl = (TextInputLayout) ViewLookup.findChildViewById(view, R.id.shomareh_hesab_etl);
            if (shomarehHesabEtl == null) {
                break findViews;
            }
            // Reached only when all 23 lookups succeed; the inflated root itself becomes the
            // binding root.
            created = new ProfileBinding((CoordinatorLayout) view, addressEt, addressEtl, citiesSpinner,
                    citiesSpinnerLayout, closeBtn, editUserBtn, emailEt, emailEtl, firstNameEt, firstNameEtl,
                    lastNameEt, lastNameEtl, mobileEt, mobileEtl, nationalCodeEt, nationalCodeEtl, postalCodeEt,
                    postalCodeEtl, provinceSpinner, provinceSpinnerLayout, scrollView1, shomarehHesabEt,
                    shomarehHesabEtl);
        }
        if (created == null) {
            // getResourceName returns the package:type/entry form, so the exception names the
            // missing view rather than a bare integer.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Must come before the next line, because getBinding would report binding as uninitialized
        // if it were still null.
        this.binding = created;
        this.setContentView(this.getBinding().root);

        final ProfileBinding inflate = this.getBinding();
        // Input type 0 is InputType.TYPE_NULL, so the province field is not edited as free text;
        // its text comes from the list or from setText in code.
        inflate.provinceSpinner.setInputType(0);
        final UserDataViewModel viewModel = this.getViewModel();
        // A province already held by the view model is shown again and its cities observed at
        // once, so a later updateUi finds observingCities already true.
        final Ostan selectedProvince = viewModel.selectedProvince;
        if (selectedProvince != null) {
            inflate.provinceSpinner.setText(selectedProvince.getTitle(), false);

            Ostan province = viewModel.selectedProvince;
            KotlinIntrinsics.checkNotNull(province);
            province.getId();

            this.observeCities();
        }

        // The saved city is restored on its own, whether or not a province was set; passing false
        // to setText keeps the dropdown from filtering and showing suggestions.
        City city = viewModel.selectedCity;
        if (city != null) {
            inflate.citySpinner.setText(city.getTitle(), false);
        }

        inflate.closeButton.setOnClickListener(new UserDataClickListener(this, 0));

        // This observer is the callback handed to the keyboard GlobalLayoutListener below, not a
        // LiveData subscription.
        ProfileDataObserver listener = new ProfileDataObserver(inflate, 20);

        Window window = this.getWindow();
        KotlinIntrinsics.checkNotNullExpressionValue(window, "activity.window");

        // Keyboard tracking relies on the window being resized
        final int softInputMethod = window.getAttributes().softInputMode & 0xF0;
        // Example: a softInputMode of 0x35 masks to 0x30, which equals SOFT_INPUT_ADJUST_NOTHING,
        // so it throws; 0x15 (adjust-resize plus a state flag) masks to 0x10 and passes.
        if (!((softInputMethod & 0x30) != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)) {
            throw new IllegalArgumentException(("Parameter:activity window" + " SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. " + "In this case window will not be resized").toString());
        }

        View contentView = findViewById(android.R.id.content);
        KotlinIntrinsics.checkNotNullExpressionValue(contentView, "activity.findViewById(android.R.id.content)");
        // The listener goes on the window's root view, above android.R.id.content, so it sees
        // layout passes when the window is resized for the keyboard.
        View rootView = ((ViewGroup) contentView).getRootView();
        KotlinIntrinsics.checkNotNullExpressionValue(rootView, "getContentRoot(activity).rootView");

        final GlobalLayoutListener keyboardListener = new GlobalLayoutListener(this, listener);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        // The same keyboardListener instance that was added to the view tree is given to
        // KeyboardLayoutHelper, together with this activity, inside lifecycle callbacks registered
        // on the whole application.
        getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleHelper(
                new KeyboardLayoutHelper(this, keyboardListener), this, this));

        // Each focus listener receives the whole binding, so it can reach views other than the
        // field it is set on.
        inflate.lastNameEt.setOnFocusChangeListener(
                new FieldFocusScroller(inflate, 1));
        inflate.nationalCodeEt.setOnFocusChangeListener(
                new HomeFocusChangeListener(inflate, 2));
        inflate.shomarehHesabEt.setOnFocusChangeListener(
                new FieldFocusScrollerAlt(inflate, 1));
        inflate.provinceSpinner.setOnFocusChangeListener(
                new FieldFocusScrollerLast(inflate, 1));
        inflate.addressEt.setOnFocusChangeListener(
                new ScrollOnFocusListener(inflate));


        final UserDataViewModel vm = getViewModel();

        // Each watcher is added before the matching setText, so the value restored from the view
        // model also passes through that watcher; the first name, last name and address watchers
        // also get the binding.
        TextView firstNameEtView = inflate.firstNameEt;
        KotlinIntrinsics.checkNotNullExpressionValue(firstNameEtView, "firstNameEt");
        firstNameEtView.addTextChangedListener(new TrimmedFirstNameWatcher(inflate, vm));
        inflate.firstNameEt.setText(vm.firstName);

        TextView lastNameEtView = inflate.lastNameEt;
        KotlinIntrinsics.checkNotNullExpressionValue(lastNameEtView, "lastNameEt");
        lastNameEtView.addTextChangedListener(new TrimmedLastNameWatcher(inflate, vm));
        inflate.lastNameEt.setText(vm.lastName);

        TextView nationalCodeEtView = inflate.nationalCodeEt;
        KotlinIntrinsics.checkNotNullExpressionValue(nationalCodeEtView, "nationalCodeEt");
        nationalCodeEtView.addTextChangedListener(new NationalIdWatcher(vm));
        inflate.nationalCodeEt.setText(vm.nationalCode);

        TextView postalCodeEtView = inflate.postalCodeEt;
        KotlinIntrinsics.checkNotNullExpressionValue(postalCodeEtView, "postalCodeEt");
        postalCodeEtView.addTextChangedListener(new PhoneWatcher(vm));
        inflate.postalCodeEt.setText(vm.postalCode);

        TextView shomarehHesabEtView = inflate.shomarehHesabEt;
        KotlinIntrinsics.checkNotNullExpressionValue(shomarehHesabEtView, "shomarehHesabEt");
        shomarehHesabEtView.addTextChangedListener(new MobileWatcher(vm));
        inflate.shomarehHesabEt.setText(vm.shomarehHesab);

        TextView emailEtView = inflate.emailEt;
        KotlinIntrinsics.checkNotNullExpressionValue(emailEtView, "emailEt");
        emailEtView.addTextChangedListener(new EmailWatcher(vm));
        inflate.emailEt.setText(vm.email);

        TextView addressEtView = inflate.addressEt;
        KotlinIntrinsics.checkNotNullExpressionValue(addressEtView, "addressEt");
        addressEtView.addTextChangedListener(new WhitespaceCollapsingWatcher(inflate, vm));
        inflate.addressEt.setText(vm.address);

        UserDataViewModel vm2 = getViewModel();
        // Provinces are requested before the provinces observer is added; LiveData gives a new
        // observer its current value once this activity is active, so a result that is already set
        // still reaches the observer.
        vm2.loadProvinces();

        this.getViewModel().provinces.observe(this, new ProfileDataObserver(this, 21));
        this.getViewModel().loading.observe(this, new TaskDispatcher(this, 20));

        UserDataViewModel vm4 = this.getViewModel();

        // These observers are tied to this activity's lifecycle, so LiveData stops delivering to
        // them when it is destroyed.
        vm4.userState.observe(this, new EventDispatcher(this, 17));

        vm4.userInfoResult.observe(this, new LoadingObserver(this, 14));

        final ProfileBinding currentBinding = this.getBinding();
        // currentBinding is the same binding built above, captured so that the userInfo observer
        // can fill the form fields.
        vm4.userInfo.observe(this, new LiveDataObserver(currentBinding, this, 4));

        // The save button listener gets the binding, this activity and the same view model
        // instance the observers above use.
        currentBinding.editUserButton.setOnClickListener(new ProfileSaveClickListener(currentBinding, this, vm4, 2));
    }

    /** The content root (MessageHost.contentRoot), searched for the empty-state view. */
    public ViewGroup getRootViewGroup() {
        return contentRoot();
    }
}
