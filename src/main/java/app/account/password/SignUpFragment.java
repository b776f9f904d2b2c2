/*
 * Builds a user profile form from the fragment_signup layout. onCreateView inflates it, and
 * onViewCreated binds 23 child views into a SignupBinding, takes the activity-scoped
 * SignUpViewModel, restores the saved province, city and field text from it, and requests the
 * province list. loadCities runs the same request-then-observe pattern for one province's cities.
 * Result observers and the keyboard layout listener's lifecycle observer use the view lifecycle
 * owner. binding and viewModel stay null until onViewCreated assigns them, and getBinding and
 * getViewModel throw before then, so loadCities and the other helpers must run after it.
 */
package app.account.password;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.royrodriguez.transitionbutton.TransitionButton;

import app.model.City;
import app.model.Ostan;
import app.shop.ui.BaseFragment;
import app.shop.ui.MultiActionClickListener;
import app.input.MultiTargetCallback;
import app.observers.EventDispatcher;
import app.observers.ProfileDataObserver;
import app.observers.ScreenObserver;
import app.observers.UiCallback;
import app.ui.binding.SignupBinding;
import home.HomeFocusChangeListener;
import search.ProductTapListener;
import ui.callbacks.TaggedCallback;
import dispatch.TaskDispatcher;
import session.AppSession;
import shop.hyperonline.R;

import keyboard.UnregisterOnDestroyObserver;

public final class SignUpFragment extends BaseFragment {
    public static final int o0 = 0;
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Assigned only in onViewCreated after all 23 lookups succeed, and replaced each time a new
     * view is created; read it through getBinding, which throws while it is still null.
     */
    public SignupBinding binding;
    /**
     * Set in onViewCreated from the activity's ViewModelProvider, so this fragment and any other
     * fragment of the same activity asking for SignUpViewModel get one shared instance that
     * outlives this view; read it through getViewModel.
     */
    public SignUpViewModel viewModel;

    /**
     * Raises loading, asks apiService for the cities of ostanId, routes the reply into
     * model.cities through CitiesSubscriber and then observes cities with the view lifecycle
     * owner. Observing after subscribing loses nothing, because LiveData hands its latest value to
     * an observer once that observer is active. Each call registers one more observer on cities,
     * and all of them stay until the view lifecycle is destroyed. getViewModel and
     * getViewLifecycleOwner both throw if this runs before onViewCreated or while there is no
     * view.
     */
    public final void loadCities(int ostanId) {
        SignUpViewModel model = this.getViewModel();
        // loading is raised before the request is even built; nothing in this method lowers it
        // again.
        model.loading.setValue(true);
        qa.i_2 citiesRequest = androidx.emoji2.text.l_2.e(model.apiService.getCitiesByOstan(ostanId));
        EventDispatcher onFinally = new EventDispatcher(model, 12);
        ta.a_2 disposables = model.disposables;
        // The subscriber is given the view model's disposables, the same container every other
        // request of that view model uses, not anything owned by this fragment.
        CitiesSubscriber citiesSubscriber = new CitiesSubscriber(model, disposables);

        // Subscribe with a finally action; non-NPE failures are rethrown wrapped in an NPE
        try {
            citiesRequest.d(new bb.b_2.a_2<>(citiesSubscriber, onFinally));
        } catch (NullPointerException e) {
            // An NPE thrown by the subscribe call passes through unchanged instead of being
            // wrapped a second time by the branch below.
            throw e;
        } catch (Throwable e) {
            androidx.activity.m_2.j0(e);
            NullPointerException failure = new NullPointerException("subscribeActual failed");
            // initCause keeps the original Throwable as the cause, so the stack trace still shows
            // the real failure behind the generic message.
            failure.initCause(e);
            throw failure;
        }

        // The observer gets the fragment, the model and the integer 3; because it is registered
        // with the view lifecycle owner, LiveData stops calling it once the view is destroyed.
        model.cities.observe(this.getViewLifecycleOwner(), new ScreenObserver(this, model, 3));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        k4.c_2.k(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to its
        // container itself; container is only used to build layout parameters.
        return inflater.inflate(R.layout.fragment_signup, container, false);
    }


    /**
     * Works in a fixed order: bind views, fetch the view model, restore the province and city
     * text, set the close listener, then check the window's soft input mode. Only when the window
     * can resize does it go on to install keyboard handling, focus listeners and text watchers,
     * refill the text fields, request provinces, start the user load, add the result observers and
     * wire the edit button. When the mode is adjust-nothing it throws IllegalArgumentException
     * with the binding, view model, restored spinners, close listener and any city request already
     * in place.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        k4.c_2.k(view, "view");
        // Each lookup is tested before the next one starts, so the first null ends the chain and
        // its matching else branch at the bottom throws an NPE naming that ID. The branches below
        // therefore appear in reverse lookup order, with address_et's last.
        TextInputEditText addressEt = (TextInputEditText) AppSession.findChildViewById(view, R.id.address_et);
        if (addressEt != null) {
            TextInputLayout addressEtl = (TextInputLayout) AppSession.findChildViewById(view, R.id.address_etl);
            if (addressEtl != null) {
                // A view found with the wrong widget type fails at the cast with
                // ClassCastException before any null test, so the missing-view message covers only
                // IDs that are absent.
                AutoCompleteTextView citiesSpinner = (AutoCompleteTextView) AppSession.findChildViewById(view, R.id.cities_spinner);
                if (citiesSpinner != null) {
                    TextInputLayout citiesSpinnerLayout = (TextInputLayout) AppSession.findChildViewById(view, R.id.cities_spinner_layout);
                    if (citiesSpinnerLayout != null) {
                        ImageView closeBtn = (ImageView) AppSession.findChildViewById(view, R.id.close_btn);
                        if (closeBtn != null) {
                            // The edit button is bound here but gets its click listener only at
                            // the very end of the resize path, so it has no listener from this
                            // method if the soft-input check throws.
                            TransitionButton editUserBtn = (TransitionButton) AppSession.findChildViewById(view, R.id.edit_user_btn);
                            if (editUserBtn != null) {
                                TextInputEditText emailEt = (TextInputEditText) AppSession.findChildViewById(view, R.id.email_et);
                                if (emailEt != null) {
                                    TextInputLayout emailEtl = (TextInputLayout) AppSession.findChildViewById(view, R.id.email_etl);
                                    if (emailEtl != null) {
                                        TextInputEditText firstNameEt = (TextInputEditText) AppSession.findChildViewById(view, R.id.first_name_et);
                                        if (firstNameEt != null) {
                                            TextInputLayout firstNameEtl = (TextInputLayout) AppSession.findChildViewById(view, R.id.first_name_etl);
                                            if (firstNameEtl != null) {
                                                TextInputEditText lastNameEt = (TextInputEditText) AppSession.findChildViewById(view, R.id.last_name_et);
                                                if (lastNameEt != null) {
                                                    TextInputLayout lastNameEtl = (TextInputLayout) AppSession.findChildViewById(view, R.id.last_name_etl);
                                                    if (lastNameEtl != null) {
                                                        TextInputEditText mobileEt = (TextInputEditText) AppSession.findChildViewById(view, R.id.mobile_et);
                                                        if (mobileEt != null) {
                                                            TextInputLayout mobileEtl = (TextInputLayout) AppSession.findChildViewById(view, R.id.mobile_etl);
                                                            if (mobileEtl != null) {
                                                                TextInputEditText nationalCodeEt = (TextInputEditText) AppSession.findChildViewById(view, R.id.national_code_et);
                                                                if (nationalCodeEt != null) {
                                                                    TextInputLayout nationalCodeEtl = (TextInputLayout) AppSession.findChildViewById(view, R.id.national_code_etl);
                                                                    if (nationalCodeEtl != null) {
                                                                        TextInputEditText postalCodeEt = (TextInputEditText) AppSession.findChildViewById(view, R.id.postal_code_et);
                                                                        if (postalCodeEt != null) {
                                                                            TextInputLayout postalCodeEtl = (TextInputLayout) AppSession.findChildViewById(view, R.id.postal_code_etl);
                                                                            if (postalCodeEtl != null) {
                                                                                AutoCompleteTextView provinceSpinner = (AutoCompleteTextView) AppSession.findChildViewById(view, R.id.province_spinner);
                                                                                if (provinceSpinner != null) {
                                                                                    TextInputLayout provinceSpinnerLayout = (TextInputLayout) AppSession.findChildViewById(view, R.id.province_spinner_layout);
                                                                                    if (provinceSpinnerLayout != null) {
                                                                                        NestedScrollView scrollView = (NestedScrollView) AppSession.findChildViewById(view, R.id.scrollView1);
                                                                                        if (scrollView != null) {
                                                                                            TextInputEditText shomarehHesabEt = (TextInputEditText) AppSession.findChildViewById(view, R.id.shomareh_hesab_et);
                                                                                            if (shomarehHesabEt != null) {
                                                                                                TextInputLayout shomarehHesabEtl = (TextInputLayout) AppSession.findChildViewById(view, R.id.shomareh_hesab_etl);
                                                                                                if (shomarehHesabEtl != null) {
                                                                                                    // The root passed first is the inflated view itself
                                                                                                    // cast to CoordinatorLayout, so the layout's root
                                                                                                    // element must be a CoordinatorLayout. The 23 found
                                                                                                    // views follow in the same order they were looked
                                                                                                    // up.
                                                                                                    binding = new SignupBinding((CoordinatorLayout) view, addressEt, addressEtl, citiesSpinner, citiesSpinnerLayout, closeBtn, editUserBtn, emailEt, emailEtl, firstNameEt, firstNameEtl, lastNameEt, lastNameEtl, mobileEt, mobileEtl, nationalCodeEt, nationalCodeEtl, postalCodeEt, postalCodeEtl, provinceSpinner, provinceSpinnerLayout, scrollView, shomarehHesabEt, shomarehHesabEtl);
                                                                                                    // Scoped to requireActivity(), not to this fragment,
                                                                                                    // so the same instance and its form fields survive
                                                                                                    // the fragment's view being rebuilt; requireActivity
                                                                                                    // throws IllegalStateException if the fragment is
                                                                                                    // not attached.
                                                                                                    SignUpViewModel createdModel = new ViewModelProvider(this.requireActivity()).get(SignUpViewModel.class);
                                                                                                    k4.c_2.k(createdModel, "<set-?>");
                                                                                                    this.viewModel = createdModel;
                                                                                                    SignupBinding signupBinding = this.getBinding();
                                                                                                    // Input type 0 is InputType.TYPE_NULL, so the soft
                                                                                                    // keyboard does not type into the province field and
                                                                                                    // its text comes from setText calls.
                                                                                                    signupBinding.provinceSpinner.setInputType(0);
                                                                                                    SignUpViewModel model = this.getViewModel();
                                                                                                    Ostan selectedProvince = model.selectedProvince;
                                                                                                    // A province kept from an earlier view is shown
                                                                                                    // again and its cities are requested right away, so
                                                                                                    // the city list matches it; with no saved province
                                                                                                    // no city request is made here.
                                                                                                    if (selectedProvince != null) {
                                                                                                        signupBinding.provinceSpinner.setText(selectedProvince.getTitle());
                                                                                                        Ostan province = model.selectedProvince;
                                                                                                        k4.c_2.i(province);
                                                                                                        // Passes the province's id; loadCities needs
                                                                                                        // viewModel already assigned, which happened a few
                                                                                                        // lines above.
                                                                                                        loadCities(province.getId());
                                                                                                    }

                                                                                                    City selectedCity = model.selectedCity;
                                                                                                    // The saved city's title is restored on its own; its
                                                                                                    // list only comes from the province branch above, so
                                                                                                    // a saved city without a saved province gets its
                                                                                                    // text but no city request here.
                                                                                                    if (selectedCity != null) {
                                                                                                        signupBinding.citiesSpinner.setText(selectedCity.getTitle());
                                                                                                    }

                                                                                                    // Set before the soft-input check, so it is in place
                                                                                                    // on both paths.
                                                                                                    signupBinding.closeBtn.setOnClickListener(new MultiActionClickListener(this, 8));
                                                                                                    Activity activity = this.requireActivity();
                                                                                                    LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
                                                                                                    // Built around the binding and passed only to the
                                                                                                    // layout listener below, so it has an effect only on
                                                                                                    // the path where the window can resize.
                                                                                                    MultiTargetCallback keyboardListener = new MultiTargetCallback(signupBinding, 11);
                                                                                                    Window window = activity.getWindow();
                                                                                                    k4.c_2.j(window, "activity.window");
                                                                                                    // Keyboard visibility is detected from layout changes, so the window must resize
                                                                                                    int softInputMode = window.getAttributes().softInputMode;
                                                                                                    boolean adjustNothing = true;
                                                                                                    // 240 & 48 is 48, so the test reduces to
                                                                                                    // softInputMode & 48 equal to 48, the adjust-nothing
                                                                                                    // value the exception below names. Examples: mode 48
                                                                                                    // keeps adjustNothing true and the method throws;
                                                                                                    // mode 16 gives 16 and mode 32 gives 32, both clear
                                                                                                    // the flag and setup continues, as does mode 0.
                                                                                                    if ((softInputMode & 240 & 48) != 48) {
                                                                                                        adjustNothing = false;
                                                                                                    }

                                                                                                    if (!adjustNothing) {
                                                                                                        View content = activity.findViewById(android.R.id.content);
                                                                                                        k4.c_2.j(content, "activity.findViewById(android.R.id.content)");
                                                                                                        // getRootView climbs to the top of the window's view
                                                                                                        // hierarchy, so the layout listener sees layout
                                                                                                        // passes of the whole window, not just this
                                                                                                        // fragment's view.
                                                                                                        View rootView = ((ViewGroup) content).getRootView();
                                                                                                        k4.c_2.j(rootView, "getContentRoot(activity).rootView");
                                                                                                        rc.b_2 layoutListener = new rc.b_2(activity, keyboardListener);
                                                                                                        // The listener sits on a view tree owned by the
                                                                                                        // activity, which outlives this fragment's view; the
                                                                                                        // same layoutListener instance goes into rc.e_2
                                                                                                        // below, whose observer is registered on the view
                                                                                                        // lifecycle.
                                                                                                        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                                                                                                        rc.e_2 unregistrar = new rc.e_2(activity, layoutListener);
                                                                                                        // Uses the view lifecycle owner taken earlier, so
                                                                                                        // each new view gets its own layout listener and
                                                                                                        // observer pair rather than sharing one across
                                                                                                        // views.
                                                                                                        lifecycleOwner.getLifecycle().addObserver(new UnregisterOnDestroyObserver(unregistrar));
                                                                                                        // Five fields get focus listeners, each built from
                                                                                                        // the binding; first name, email, postal code,
                                                                                                        // mobile and the cities field get none in this
                                                                                                        // method.
                                                                                                        signupBinding.lastNameEt.setOnFocusChangeListener(new LayoutFocusScroller(signupBinding));
                                                                                                        signupBinding.nationalCodeEt.setOnFocusChangeListener(new FieldFocusScroller(signupBinding, 0));
                                                                                                        signupBinding.shomarehHesabEt.setOnFocusChangeListener(new HomeFocusChangeListener(signupBinding, 1));
                                                                                                        signupBinding.provinceSpinner.setOnFocusChangeListener(new FieldFocusScrollerAlt(signupBinding, 0));
                                                                                                        signupBinding.addressEt.setOnFocusChangeListener(new FieldFocusScrollerLast(signupBinding, 0));
                                                                                                        SignUpViewModel formModel = this.getViewModel();
                                                                                                        TextView field = signupBinding.firstNameEt;
                                                                                                        k4.c_2.j(field, "firstNameEt");
                                                                                                        // Each watcher is attached before its field's
                                                                                                        // setText, so refilling the field from the view
                                                                                                        // model fires the watcher with the saved value;
                                                                                                        // swapping the two calls would refill the field
                                                                                                        // without the watcher seeing it. The first-name,
                                                                                                        // last-name and address watchers also receive the
                                                                                                        // binding, the other four only the view model.
                                                                                                        field.addTextChangedListener(new FirstNameWatcher(signupBinding, formModel));
                                                                                                        // The view model's constructor starts every form
                                                                                                        // string at "", so a fresh model empties the field
                                                                                                        // rather than passing null to setText.
                                                                                                        signupBinding.firstNameEt.setText(formModel.firstName);
                                                                                                        field = signupBinding.lastNameEt;
                                                                                                        k4.c_2.j(field, "lastNameEt");
                                                                                                        field.addTextChangedListener(new LastNameWatcher(signupBinding, formModel));
                                                                                                        signupBinding.lastNameEt.setText(formModel.lastName);
                                                                                                        field = signupBinding.nationalCodeEt;
                                                                                                        k4.c_2.j(field, "nationalCodeEt");
                                                                                                        field.addTextChangedListener(new NationalCodeWatcher(formModel));
                                                                                                        signupBinding.nationalCodeEt.setText(formModel.nationalCode);
                                                                                                        field = signupBinding.postalCodeEt;
                                                                                                        k4.c_2.j(field, "postalCodeEt");
                                                                                                        field.addTextChangedListener(new PostalCodeWatcher(formModel));
                                                                                                        signupBinding.postalCodeEt.setText(formModel.postalCode);
                                                                                                        field = signupBinding.shomarehHesabEt;
                                                                                                        k4.c_2.j(field, "shomarehHesabEt");
                                                                                                        field.addTextChangedListener(new ShomarehHesabWatcher(formModel));
                                                                                                        signupBinding.shomarehHesabEt.setText(formModel.shomarehHesab);
                                                                                                        field = signupBinding.emailEt;
                                                                                                        k4.c_2.j(field, "emailEt");
                                                                                                        field.addTextChangedListener(new EmailWatcher(formModel));
                                                                                                        signupBinding.emailEt.setText(formModel.email);
                                                                                                        field = signupBinding.addressEt;
                                                                                                        k4.c_2.j(field, "addressEt");
                                                                                                        field.addTextChangedListener(new AddressWatcher(signupBinding, formModel));
                                                                                                        // Address is the last field refilled; from here on
                                                                                                        // the method only starts requests and adds
                                                                                                        // observers.
                                                                                                        signupBinding.addressEt.setText(formModel.address);
                                                                                                        // Same instance as model and formModel above, since
                                                                                                        // getViewModel returns the one field each time.
                                                                                                        SignUpViewModel provinceModel = this.getViewModel();
                                                                                                        // Same pattern as loadCities, against getOstan:
                                                                                                        // loading is raised, the reply reaches provinces
                                                                                                        // through ProvincesSubscriber, and a finally action
                                                                                                        // is attached. It runs on every view creation, so
                                                                                                        // the list is fetched again whenever the view is
                                                                                                        // rebuilt.
                                                                                                        provinceModel.loading.setValue(true);
                                                                                                        qa.i_2 provincesRequest = androidx.emoji2.text.l_2.e(provinceModel.apiService.getOstan());
                                                                                                        ProfileDataObserver onFinally = new ProfileDataObserver(provinceModel, 16);
                                                                                                        ta.a_2 disposables = provinceModel.disposables;
                                                                                                        ProvincesSubscriber provincesSubscriber = new ProvincesSubscriber(provinceModel, disposables);

                                                                                                        // Subscribe with a finally action; non-NPE failures are rethrown wrapped in an NPE
                                                                                                        try {
                                                                                                            provincesRequest.d(new bb.b_2.a_2<>(provincesSubscriber, onFinally));
                                                                                                        } catch (NullPointerException e) {
                                                                                                            // As in loadCities, an NPE passes through untouched
                                                                                                            // and any other Throwable becomes the cause of a new
                                                                                                            // NPE.
                                                                                                            throw e;
                                                                                                        } catch (Throwable e) {
                                                                                                            androidx.activity.m_2.j0(e);
                                                                                                            NullPointerException failure = new NullPointerException("subscribeActual failed");
                                                                                                            failure.initCause(e);
                                                                                                            throw failure;
                                                                                                        }

                                                                                                        // Registered after the request is started; LiveData
                                                                                                        // still delivers the latest province list once this
                                                                                                        // observer becomes active, so an early reply is not
                                                                                                        // lost.
                                                                                                        this.getViewModel().provinces.observe(this.getViewLifecycleOwner(), new UiCallback(this, 18));
                                                                                                        // Observes the flag both requests raised; the
                                                                                                        // observer first receives whatever value loading
                                                                                                        // holds when the view becomes active.
                                                                                                        this.getViewModel().loading.observe(this.getViewLifecycleOwner(), new TaggedCallback(this, 12));
                                                                                                        // A user is loaded only when the view model has no
                                                                                                        // userId and the session token is neither null nor
                                                                                                        // blank. Example: userId "" and token "abc" loads;
                                                                                                        // token "  " is blank and skips; any non-empty
                                                                                                        // userId skips whatever the token holds.
                                                                                                        if (this.getViewModel().userId.length() == 0) {
                                                                                                            String savedUserId = AppSession.token;
                                                                                                            if (!(savedUserId == null || kotlin.text.StringsKt.isBlank(savedUserId))) {
                                                                                                                SignUpViewModel userModel = this.getViewModel();
                                                                                                                // The token is read again rather than reusing
                                                                                                                // savedUserId; both reads come from the same static
                                                                                                                // AppSession.token.
                                                                                                                String userId = AppSession.token;
                                                                                                                k4.c_2.i(userId);
                                                                                                                // The token itself is what loadUser receives as the
                                                                                                                // user id; loadUser raises loading and puts a
                                                                                                                // successful profile on userResult.
                                                                                                                userModel.loadUser(userId);
                                                                                                            }
                                                                                                        }

                                                                                                        formModel = this.getViewModel();
                                                                                                        // editUserResult carries a new SingleUse per edit
                                                                                                        // reply from SignUpViewModel.editUser; this observer
                                                                                                        // gets the fragment and the integer 19.
                                                                                                        formModel.editUserResult.observe(this.getViewLifecycleOwner(), new TaskDispatcher(this, 19));
                                                                                                        // Fetched again through getBinding; it is the same
                                                                                                        // binding assigned at the top of this method.
                                                                                                        signupBinding = this.getBinding();
                                                                                                        // The profile observer is built around the binding,
                                                                                                        // not the fragment. userResult holds a bare
                                                                                                        // UserProfile, so when a view is rebuilt this
                                                                                                        // observer is handed the last loaded profile again
                                                                                                        // even without a new loadUser call.
                                                                                                        formModel.userResult.observe(this.getViewLifecycleOwner(), new EventDispatcher(signupBinding, 14));
                                                                                                        // Wired last, so the edit button gets its listener
                                                                                                        // only after every watcher, request and observer
                                                                                                        // above exists; the listener receives the binding,
                                                                                                        // fragment, root view, view model and the integer 1.
                                                                                                        signupBinding.editUserBtn.setOnClickListener(new ProductTapListener(signupBinding, this, view, formModel, 1));
                                                                                                        // Normal exit; everything after this in the method
                                                                                                        // is failure handling for the soft-input check and
                                                                                                        // the view lookups.
                                                                                                        return;
                                                                                                    }

                                                                                                    // Reached only when the adjust bits equal 48; the
                                                                                                    // binding, viewModel, restored spinner texts, close
                                                                                                    // listener and any city request with its observer
                                                                                                    // are already in place, but no keyboard handling,
                                                                                                    // watchers, province request or other observers were
                                                                                                    // set.
                                                                                                    throw new IllegalArgumentException("Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized");
                                                                                                }

                                                                                                String resourceName = view.getResources().getResourceName(R.id.shomareh_hesab_etl);
                                                                                                // getResourceName returns the full package:type/name
                                                                                                // form, so the message pinpoints the missing ID, and
                                                                                                // it throws Resources.NotFoundException instead if
                                                                                                // the ID is not a valid resource. On this and every
                                                                                                // other missing-view path below, binding and
                                                                                                // viewModel are still unassigned.
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                            }

                                                                                            String resourceName = view.getResources().getResourceName(R.id.shomareh_hesab_et);
                                                                                            // Reached when shomareh_hesab_et, the 22nd lookup,
                                                                                            // is null; the one lookup after it is never made.
                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                        }

                                                                                        String resourceName = view.getResources().getResourceName(R.id.scrollView1);
                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                    }

                                                                                    String resourceName = view.getResources().getResourceName(R.id.province_spinner_layout);
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                }

                                                                                String resourceName = view.getResources().getResourceName(R.id.province_spinner);
                                                                                // Reached when province_spinner, the 19th lookup, is
                                                                                // null; the four lookups after it are never made.
                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                            }

                                                                            String resourceName = view.getResources().getResourceName(R.id.postal_code_etl);
                                                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                        }

                                                                        String resourceName = view.getResources().getResourceName(R.id.postal_code_et);
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                    }

                                                                    String resourceName = view.getResources().getResourceName(R.id.national_code_etl);
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                }

                                                                String resourceName = view.getResources().getResourceName(R.id.national_code_et);
                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                            }

                                                            String resourceName = view.getResources().getResourceName(R.id.mobile_etl);
                                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                        }

                                                        String resourceName = view.getResources().getResourceName(R.id.mobile_et);
                                                        // Reached when mobile_et, the 13th lookup, is null;
                                                        // the ten lookups after it are never made.
                                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                    }

                                                    String resourceName = view.getResources().getResourceName(R.id.last_name_etl);
                                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                }

                                                String resourceName = view.getResources().getResourceName(R.id.last_name_et);
                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                            }

                                            String resourceName = view.getResources().getResourceName(R.id.first_name_etl);
                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                        }

                                        String resourceName = view.getResources().getResourceName(R.id.first_name_et);
                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                    }

                                    String resourceName = view.getResources().getResourceName(R.id.email_etl);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                }

                                String resourceName = view.getResources().getResourceName(R.id.email_et);
                                // Reached when email_et, the 7th lookup, is null; the sixteen
                                // lookups after it are never made.
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }

                            String resourceName = view.getResources().getResourceName(R.id.edit_user_btn);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }

                        String resourceName = view.getResources().getResourceName(R.id.close_btn);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }

                    String resourceName = view.getResources().getResourceName(R.id.cities_spinner_layout);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }

                String resourceName = view.getResources().getResourceName(R.id.cities_spinner);
                // Reached when cities_spinner, the 3rd lookup, is null; only the two address views
                // were found before it.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            String resourceName = view.getResources().getResourceName(R.id.address_etl);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        String resourceName = view.getResources().getResourceName(R.id.address_et);
        // Reached when the very first lookup, address_et, is null; none of the other 22 views are
        // looked up in that case.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the binding set by onViewCreated. While it is null, k4.c_2.G is called with the
     * field name and, should that return, throw null raises a NullPointerException, so callers
     * never receive null.
     */
    public final SignupBinding getBinding() {
        SignupBinding current = this.binding;
        if (current == null) {
            k4.c_2.G("binding");
            throw null;
        }
        return current;
    }

    /**
     * Same guard as getBinding, for viewModel; loadCities and onViewCreated reach the model only
     * through this, so a call before onViewCreated assigns the model fails here instead of further
     * on.
     */
    public final SignUpViewModel getViewModel() {
        SignUpViewModel current = this.viewModel;
        if (current != null) {
            return current;
        }
        k4.c_2.G("viewModel");
        throw null;
    }
}
