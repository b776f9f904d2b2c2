/*
 * Inflates activity_hamyari and keeps the product screen's views as fields: the back button, title
 * and price, a status button, the count layout with its buttons and progress bar, the add and
 * notify buttons, the melrivan title and description, the item list and a limit text. inflate
 * passes the root, which has no parent, to the private constructor, which finds each view once,
 * and getRoot returns that same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import shop.hyperonline.R;

/**
 * View binding of activity_hamyari, the melrivan product screen: the product's title, price and
 * count controls, the notify button, the melrivan description and the list of its items.
 * addButton and addToCartButton are the same add button under the two names its callers use.
 */
public final class ItemCartBinding2 {

  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final MaterialButton statusButton;

  @NonNull
  public final RelativeLayout countLayout;

  @NonNull
  public final ImageView increaseButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView decreaseButton;

  @NonNull
  public final ProgressBar countProgress;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final MaterialButton addToCartButton;

  @NonNull
  public final MaterialButton notifyButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RecyclerView promoImage;

  /**
   * Each id must be present in the layout below root, because a missing id leaves its non-null
   * field null. The cast fails unless the root element is a CoordinatorLayout.
   */
  private ItemCartBinding2(@NonNull View root) {
    this.root = (CoordinatorLayout) root;
    this.backBtn = root.findViewById(R.id.back_btn);
    // The field names differ from the ids: titleText reads title_tv, priceText reads price_tv,
    // countText reads count_tv, and promoImage is the RecyclerView hamyari_rv, not an image.
    this.titleText = root.findViewById(R.id.title_tv);
    this.priceText = root.findViewById(R.id.price_tv);
    this.statusButton = root.findViewById(R.id.status_btn);
    this.countLayout = root.findViewById(R.id.count_layout);
    this.increaseButton = root.findViewById(R.id.increase_btn);
    this.countText = root.findViewById(R.id.count_tv);
    this.decreaseButton = root.findViewById(R.id.decrease_btn);
    this.countProgress = root.findViewById(R.id.count_progress);
    this.addLayout = root.findViewById(R.id.add_layout);
    this.addButton = root.findViewById(R.id.add_to_cart_btn);
    this.addToCartButton = this.addButton;
    this.notifyButton = root.findViewById(R.id.notify_btn);
    this.title = root.findViewById(R.id.melrivan_title_tv);
    this.desc = root.findViewById(R.id.melrivan_desc_tv);
    this.promoImage = root.findViewById(R.id.hamyari_rv);
    // limitText is declared at the end of the class but assigned here. Java requires a final field
    // to be assigned exactly once in the constructor, and where the field is declared does not
    // matter.
    this.limitText = root.findViewById(R.id.limit_tv);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemCartBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back unattached, and its layout_* attributes are applied
    // only once it is added to a parent.
    return new ItemCartBinding2(inflater.inflate(R.layout.activity_hamyari, null, false));
  }

  /** Shown when the count has reached the stock or the maximum quantity (CartStateObserver). */
  public final TextView limitText;
}
