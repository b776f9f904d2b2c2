/*
 * Binds the profile edit form's views and checks that each one exists. inflate creates the tree
 * and hands it to bind. bind looks up twenty-three ids in a fixed order, throws on the first
 * absent one, and passes the views with the root to the constructor. The constructor stores those
 * twenty-four values and then points the alias fields at the same objects. Every alias therefore
 * shares its view with a primary field, and no view is looked up twice.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.royrodriguez.transitionbutton.TransitionButton;

import shop.hyperonline.R;

/**
 * Views of the profile edit form (activity_user_data). The second group of fields are the same views under the
 * names the shared handlers use.
 */
public final class ProfileBinding {
    @NonNull
    public final CoordinatorLayout root;

    /**
     * Each text field here comes paired with its TextInputLayout wrapper; hint and error text can
     * be set on the wrapper rather than on the field.
     */
    @NonNull
    public final TextInputEditText addressEt;

    @NonNull
    public final TextInputLayout addressEtl;

    /**
     * An AutoCompleteTextView, not a Spinner; its dropdown entries depend on an adapter the caller
     * sets.
     */
    @NonNull
    public final AutoCompleteTextView citiesSpinner;

    @NonNull
    public final TextInputLayout citiesSpinnerLayout;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final TransitionButton editUserBtn;

    @NonNull
    public final TextInputEditText emailEt;

    @NonNull
    public final TextInputLayout emailEtl;

    @NonNull
    public final TextInputEditText firstNameEt;

    @NonNull
    public final TextInputLayout firstNameEtl;

    @NonNull
    public final TextInputEditText lastNameEt;

    @NonNull
    public final TextInputLayout lastNameEtl;

    /**
     * mobileEt and mobileEtl get no alias below, so they are reachable only by these names.
     */
    @NonNull
    public final TextInputEditText mobileEt;

    @NonNull
    public final TextInputLayout mobileEtl;

    @NonNull
    public final TextInputEditText nationalCodeEt;

    @NonNull
    public final TextInputLayout nationalCodeEtl;

    @NonNull
    public final TextInputEditText postalCodeEt;

    @NonNull
    public final TextInputLayout postalCodeEtl;

    @NonNull
    public final AutoCompleteTextView provinceSpinner;

    @NonNull
    public final TextInputLayout provinceSpinnerLayout;

    /**
     * Bound from the id scrollView1, which differs from this field's name; a change to that id in
     * the layout must be matched in bind.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Also stored below as accountNumberInput, and its wrapper as inputField.
     */
    @NonNull
    public final TextInputEditText shomarehHesabEt;

    @NonNull
    public final TextInputLayout shomarehHesabEtl;

    /**
     * From here on, every field is an alias set in the constructor to one of the views above; none
     * has a lookup of its own.
     */
    @NonNull
    public final AutoCompleteTextView provinceInput;

    @NonNull
    public final AutoCompleteTextView cityInput;

    @NonNull
    public final TextInputLayout cityLayout;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputEditText addressInput;

    @NonNull
    public final TextInputEditText emailInput;

    /**
     * Despite its general name, this is the wrapper of shomarehHesabEt, so an error set on it
     * appears on that field only.
     */
    @NonNull
    public final TextInputLayout inputField;

    @NonNull
    public final TextInputEditText familyInput;

    @NonNull
    public final TextInputEditText nationalCodeInput;

    @NonNull
    public final TextInputEditText postalCodeInput;

    @NonNull
    public final TextInputEditText accountNumberInput;

    /**
     * The city dropdown is reachable under three names: citiesSpinner, cityInput and citySpinner.
     */
    @NonNull
    public final AutoCompleteTextView citySpinner;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TransitionButton editUserButton;

    /**
     * editUserBtn, editUserButton and submitButton are one button.
     */
    @NonNull
    public final TransitionButton submitButton;

    @NonNull
    public final TextInputLayout firstNameLayout;

    @NonNull
    public final TextInputLayout lastNameLayout;

    @NonNull
    public final TextInputLayout addressLayout;

    /**
     * firstNameField and firstNameLayout both hold firstNameEtl; the same holds for the last name
     * and address pairs.
     */
    @NonNull
    public final TextInputLayout firstNameField;

    @NonNull
    public final TextInputLayout lastNameField;

    @NonNull
    public final TextInputLayout addressField;

    @NonNull
    public final TextInputLayout provinceField;

    @NonNull
    public final TextInputLayout cityField;

    /**
     * All 24 arguments are positional and many share a type, so a swapped pair compiles without
     * error; bind passes them in declaration order.
     */
    public ProfileBinding(@NonNull CoordinatorLayout root, @NonNull TextInputEditText addressEt, @NonNull TextInputLayout addressEtl, @NonNull AutoCompleteTextView citiesSpinner, @NonNull TextInputLayout citiesSpinnerLayout, @NonNull ImageView closeBtn, @NonNull TransitionButton editUserBtn, @NonNull TextInputEditText emailEt, @NonNull TextInputLayout emailEtl, @NonNull TextInputEditText firstNameEt, @NonNull TextInputLayout firstNameEtl, @NonNull TextInputEditText lastNameEt, @NonNull TextInputLayout lastNameEtl, @NonNull TextInputEditText mobileEt, @NonNull TextInputLayout mobileEtl, @NonNull TextInputEditText nationalCodeEt, @NonNull TextInputLayout nationalCodeEtl, @NonNull TextInputEditText postalCodeEt, @NonNull TextInputLayout postalCodeEtl, @NonNull AutoCompleteTextView provinceSpinner, @NonNull TextInputLayout provinceSpinnerLayout, @NonNull NestedScrollView scrollView, @NonNull TextInputEditText shomarehHesabEt, @NonNull TextInputLayout shomarehHesabEtl) {
        this.root = root;
        this.addressEt = addressEt;
        this.addressEtl = addressEtl;
        this.citiesSpinner = citiesSpinner;
        this.citiesSpinnerLayout = citiesSpinnerLayout;
        this.closeBtn = closeBtn;
        this.editUserBtn = editUserBtn;
        this.emailEt = emailEt;
        this.emailEtl = emailEtl;
        this.firstNameEt = firstNameEt;
        this.firstNameEtl = firstNameEtl;
        this.lastNameEt = lastNameEt;
        this.lastNameEtl = lastNameEtl;
        this.mobileEt = mobileEt;
        this.mobileEtl = mobileEtl;
        this.nationalCodeEt = nationalCodeEt;
        this.nationalCodeEtl = nationalCodeEtl;
        this.postalCodeEt = postalCodeEt;
        this.postalCodeEtl = postalCodeEtl;
        this.provinceSpinner = provinceSpinner;
        this.provinceSpinnerLayout = provinceSpinnerLayout;
        this.scrollView = scrollView;
        this.shomarehHesabEt = shomarehHesabEt;
        this.shomarehHesabEtl = shomarehHesabEtl;
        // Aliases are read from the parameters, not the fields, so their order here does not
        // matter; each must name the same object as its primary field.
        this.provinceInput = provinceSpinner;
        this.cityInput = citiesSpinner;
        this.cityLayout = citiesSpinnerLayout;
        this.nameInput = firstNameEt;
        this.addressInput = addressEt;
        this.emailInput = emailEt;
        this.inputField = shomarehHesabEtl;
        this.familyInput = lastNameEt;
        this.nationalCodeInput = nationalCodeEt;
        this.postalCodeInput = postalCodeEt;
        this.accountNumberInput = shomarehHesabEt;
        this.citySpinner = citiesSpinner;
        this.closeButton = closeBtn;
        this.editUserButton = editUserBtn;
        // Because submitButton and editUserButton both hold editUserBtn, a handler that starts or
        // stops the button's transition through one name changes what the other shows.
        this.submitButton = editUserBtn;
        this.firstNameLayout = firstNameEtl;
        this.lastNameLayout = lastNameEtl;
        this.addressLayout = addressEtl;
        this.firstNameField = firstNameEtl;
        this.lastNameField = lastNameEtl;
        this.addressField = addressEtl;
        this.provinceField = provinceSpinnerLayout;
        this.cityField = citiesSpinnerLayout;
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root layout params from
        // parent without adding it.
        View root = inflater.inflate(R.layout.activity_user_data, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        // Lookups run in field order and stop at the first missing id, so only one absent view is
        // reported per failure even when several are absent. For example, if both address_et and
        // email_et are gone, only address_et is named.
        TextInputEditText addressEt = rootView.findViewById(R.id.address_et);
        if (addressEt == null) {
            throw missing(rootView, R.id.address_et);
        }
        TextInputLayout addressEtl = rootView.findViewById(R.id.address_etl);
        if (addressEtl == null) {
            throw missing(rootView, R.id.address_etl);
        }
        AutoCompleteTextView citiesSpinner = rootView.findViewById(R.id.cities_spinner);
        if (citiesSpinner == null) {
            throw missing(rootView, R.id.cities_spinner);
        }
        TextInputLayout citiesSpinnerLayout = rootView.findViewById(R.id.cities_spinner_layout);
        if (citiesSpinnerLayout == null) {
            throw missing(rootView, R.id.cities_spinner_layout);
        }
        ImageView closeBtn = rootView.findViewById(R.id.close_btn);
        if (closeBtn == null) {
            throw missing(rootView, R.id.close_btn);
        }
        TransitionButton editUserBtn = rootView.findViewById(R.id.edit_user_btn);
        if (editUserBtn == null) {
            throw missing(rootView, R.id.edit_user_btn);
        }
        TextInputEditText emailEt = rootView.findViewById(R.id.email_et);
        if (emailEt == null) {
            throw missing(rootView, R.id.email_et);
        }
        TextInputLayout emailEtl = rootView.findViewById(R.id.email_etl);
        if (emailEtl == null) {
            throw missing(rootView, R.id.email_etl);
        }
        TextInputEditText firstNameEt = rootView.findViewById(R.id.first_name_et);
        if (firstNameEt == null) {
            throw missing(rootView, R.id.first_name_et);
        }
        TextInputLayout firstNameEtl = rootView.findViewById(R.id.first_name_etl);
        if (firstNameEtl == null) {
            throw missing(rootView, R.id.first_name_etl);
        }
        TextInputEditText lastNameEt = rootView.findViewById(R.id.last_name_et);
        if (lastNameEt == null) {
            throw missing(rootView, R.id.last_name_et);
        }
        TextInputLayout lastNameEtl = rootView.findViewById(R.id.last_name_etl);
        if (lastNameEtl == null) {
            throw missing(rootView, R.id.last_name_etl);
        }
        TextInputEditText mobileEt = rootView.findViewById(R.id.mobile_et);
        if (mobileEt == null) {
            throw missing(rootView, R.id.mobile_et);
        }
        TextInputLayout mobileEtl = rootView.findViewById(R.id.mobile_etl);
        if (mobileEtl == null) {
            throw missing(rootView, R.id.mobile_etl);
        }
        TextInputEditText nationalCodeEt = rootView.findViewById(R.id.national_code_et);
        if (nationalCodeEt == null) {
            throw missing(rootView, R.id.national_code_et);
        }
        TextInputLayout nationalCodeEtl = rootView.findViewById(R.id.national_code_etl);
        if (nationalCodeEtl == null) {
            throw missing(rootView, R.id.national_code_etl);
        }
        TextInputEditText postalCodeEt = rootView.findViewById(R.id.postal_code_et);
        if (postalCodeEt == null) {
            throw missing(rootView, R.id.postal_code_et);
        }
        TextInputLayout postalCodeEtl = rootView.findViewById(R.id.postal_code_etl);
        if (postalCodeEtl == null) {
            throw missing(rootView, R.id.postal_code_etl);
        }
        AutoCompleteTextView provinceSpinner = rootView.findViewById(R.id.province_spinner);
        if (provinceSpinner == null) {
            throw missing(rootView, R.id.province_spinner);
        }
        TextInputLayout provinceSpinnerLayout = rootView.findViewById(R.id.province_spinner_layout);
        if (provinceSpinnerLayout == null) {
            throw missing(rootView, R.id.province_spinner_layout);
        }
        NestedScrollView scrollView = rootView.findViewById(R.id.scrollView1);
        if (scrollView == null) {
            throw missing(rootView, R.id.scrollView1);
        }
        TextInputEditText shomarehHesabEt = rootView.findViewById(R.id.shomareh_hesab_et);
        if (shomarehHesabEt == null) {
            throw missing(rootView, R.id.shomareh_hesab_et);
        }
        TextInputLayout shomarehHesabEtl = rootView.findViewById(R.id.shomareh_hesab_etl);
        if (shomarehHesabEtl == null) {
            throw missing(rootView, R.id.shomareh_hesab_etl);
        }
        // The root cast runs only after all lookups succeed; it throws ClassCastException if
        // activity_user_data's top element is not a CoordinatorLayout.
        return new ProfileBinding((CoordinatorLayout) rootView, addressEt, addressEtl, citiesSpinner, citiesSpinnerLayout, closeBtn, editUserBtn, emailEt, emailEtl, firstNameEt, firstNameEtl, lastNameEt, lastNameEtl, mobileEt, mobileEtl, nationalCodeEt, nationalCodeEtl, postalCodeEt, postalCodeEtl, provinceSpinner, provinceSpinnerLayout, scrollView, shomarehHesabEt, shomarehHesabEtl);
    }

    /**
     * Returns rather than throws the exception, so each call site reads throw missing(...) and the
     * compiler knows that branch ends. getResourceName gives the id's full name in the form
     * package:id/entry.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
