/*
 * Holds direct references to the views of the market regulation screen so callers reach them
 * without repeated lookups. inflate builds the view tree with no parent, and the private
 * constructor resolves every field once by id against that tree. getRoot then returns the
 * CoordinatorLayout for the caller to show. Fields are final, so the binding always refers to the
 * same views for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import shop.hyperonline.R;

/**
 * View binding of activity_market_regulation. {@code ok} is the identity form, hidden once the
 * user is registered; {@code not} is the "registered" line, hidden while the user is not.
 */
public final class MarketRegulationBinding {

  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView not;

  @NonNull
  public final LinearLayout ok;

  @NonNull
  public final TextInputEditText nationalCodeInput;

  @NonNull
  public final AutoCompleteTextView oladInput;

  /**
   * Like oladInput, the birth date is an AutoCompleteTextView, a text field that can offer a
   * dropdown list, not a date picker.
   */
  @NonNull
  public final AutoCompleteTextView birthdateInput;

  @NonNull
  public final TextInputEditText mobileInput;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final RecyclerView productList;

  private MarketRegulationBinding(@NonNull View root) {
    // The cast throws ClassCastException unless the layout's top element is a CoordinatorLayout.
    this.root = (CoordinatorLayout) root;
    // findViewById returns null for an id absent from the tree, and these lookups are not checked,
    // so the layout must contain every id for the @NonNull fields to hold.
    this.backBtn = root.findViewById(R.id.back_btn);
    this.title = root.findViewById(R.id.title_tv);
    this.desc = root.findViewById(R.id.desc_tv);
    this.not = root.findViewById(R.id.registered_tv);
    this.ok = root.findViewById(R.id.form_layout);
    this.nationalCodeInput = root.findViewById(R.id.national_code_et);
    this.oladInput = root.findViewById(R.id.olad_et);
    this.birthdateInput = root.findViewById(R.id.birthdate_et);
    this.mobileInput = root.findViewById(R.id.mobile_et);
    this.submitBtn = root.findViewById(R.id.submit_btn);
    this.productList = root.findViewById(R.id.product_list_rv);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MarketRegulationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflater returns the layout's own root
    // unattached and does not turn its layout_ attributes into layout params.
    return new MarketRegulationBinding(inflater.inflate(R.layout.activity_market_regulation, null, false));
  }
}
