/*
 * Routes clicks from several unrelated screens through one listener, whose type, set at
 * construction, decides how the two untyped fields are cast and what happens. Type 0 checks the
 * checkout form and either opens PaymentActivity with the order data in extras or shows a
 * snackbar. Types 2 and 3 open product lists from a home tag or slide, and type 4 adds a product
 * to the cart. The rest forward a brand, category or sale to their adapter's listener. The pair
 * passed in must match that case's casts, or the click throws ClassCastException.
 */
package app.checkout;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.model.Brand;
import app.model.DeliverDateForPayment;
import app.model.ModuleSlide;
import app.model.Product;
import app.model.Sale;
import app.model.SmallSearchCat;
import app.model.Tag;
import app.model.UserDataForPayment;
import app.model.UserProfile;
import app.shop.ui.CartIconClickListener;
import app.shop.ui.MessageHost;
import app.ui.binding.CheckOutBinding;
import app.ui.binding.ProductDetailBinding;
import app.productdetail.handlers.ProductDetailViewModel;
import home.BrandsAdapter;
import home.HomeViewModel;
import sales.SaleAdapter;
import search.CategoryAdapter;
import session.AppSession;

import java.util.List;
import java.util.Objects;

import shop.hyperonline.R;
import shop.hyperonline.ui.cart.checkout.CheckOutActivity;
import shop.hyperonline.ui.cart.checkout.PaymentActivity;
import shop.hyperonline.ui.home.HomeFragment;
import shop.hyperonline.ui.home.detail.ProductDetailActivity;
import shop.hyperonline.ui.productlist.ProductListActivity;

public final class DispatchClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Holds the object the selected case casts first, such as the CheckOutActivity for type 0 or
     * an adapter for type 1, type 5 and the default case.
     */
    public final Object first;
    public final Object second;

    public DispatchClickListener(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stays null unless a link is present, and both cases 2 and 3 read it afterwards.
        List split = null;
        // The type selects which screen element this click belongs to.
        switch (this.type) {
            case 0: {
                CheckOutActivity activity = (CheckOutActivity) this.first;
                CheckOutBinding binding = (CheckOutBinding) this.second;
                UserProfile user = activity.getViewModel().user.getValue();
                String address;
                if (user == null) {
                    address = null;
                } else {
                    address = user.getAddress();
                }
                boolean readyToPay = false;
                // Payment needs a non-blank address and immediateDelivery set; getOstanid is boxed
                // from an int, so ostanId is non-null whenever the user is.
                if (address != null && !kotlin.text.StringsKt.isBlank(address)) {
                    UserProfile userForOstan = activity.getViewModel().user.getValue();
                    Integer ostanId = userForOstan != null ? Integer.valueOf(userForOstan.getOstanid()) : null;
                    readyToPay = ostanId != null && activity.getViewModel().immediateDelivery;
                }
                if (readyToPay) {
                    Intent intent = new Intent(activity, PaymentActivity.class);
                    // The summary, user data, coupon, discount and delivery details all travel on
                    // this one intent, under the keys data, data2, coupon, discount_code, boolean
                    // and data4.
                    intent.putExtra("data", activity.getViewModel().checkoutSummary.getValue());
                    String token = AppSession.token;
                    if (token == null) {
                        // A missing session token is sent as an empty string, not as null.
                        token = "";
                    }
                    UserProfile userForOstanId = activity.getViewModel().user.getValue();
                    String ostanId = String.valueOf(userForOstanId == null ? null : Integer.valueOf(userForOstanId.getOstanid()));
                    UserProfile userForCity = activity.getViewModel().user.getValue();
                    String cityId = String.valueOf(userForCity == null ? null : Integer.valueOf(userForCity.getCityid()));
                    UserProfile userForPostalCode = activity.getViewModel().user.getValue();
                    String postalCode = "";
                    String code;
                    if (userForPostalCode != null && (code = userForPostalCode.getCodeposti()) != null) {
                        postalCode = code;
                    }
                    StringBuilder addressBuilder = new StringBuilder();
                    UserProfile userForAddress = activity.getViewModel().user.getValue();
                    // The address sent joins the profile address, a space and the reception name
                    // field, so "Street 4" and "Front desk" give "Street 4 Front desk".
                    intent.putExtra("data2", new UserDataForPayment(token, ostanId, cityId, postalCode, addressBuilder.append(userForAddress != null ? userForAddress.getAddress() : null).append(' ').append((Object) binding.receptionNameEt.getText()).toString()));
                    // Coupon and discount extras are added only when their LiveData holds a value,
                    // so the intent can lack either key.
                    if (activity.getViewModel().orderResult.getValue() != null) {
                        intent.putExtra("coupon", activity.getViewModel().orderResult.getValue());
                    }
                    if (activity.getViewModel().couponResult.getValue() != null) {
                        intent.putExtra("discount_code", activity.getViewModel().couponResult.getValue());
                    }
                    intent.putExtra("boolean", activity.getViewModel().deliveryChecked);
                    String deliverAddress = activity.getViewModel().address;
                    // Keeps only the digit characters of the view model's address; "Slot 2, 10-12"
                    // becomes "21012".
                    StringBuilder digits = new StringBuilder();
                    int length = deliverAddress.length();
                    for (int i = 0; i < length; i++) {
                        char charAt = deliverAddress.charAt(i);
                        if (Character.isDigit(charAt)) {
                            digits.append(charAt);
                        }
                    }
                    String deliverDigits = digits.toString();
                    String deliverDate = activity.getViewModel().note;
                    intent.putExtra("data4", new DeliverDateForPayment(deliverDigits, deliverDate));
                    activity.startActivity(intent);
                    // Finishing here removes the checkout screen from the back stack once payment
                    // opens.
                    activity.finish();
                } else {
                    UserProfile currentUser = activity.getViewModel().user.getValue();
                    String currentAddress = currentUser != null ? currentUser.getAddress() : null;
                    // readyToPay fails only on a blank address or a missing immediateDelivery, so
                    // these two messages cover every failure, and the address message wins when
                    // both apply.
                    if (currentAddress == null || kotlin.text.StringsKt.isBlank(currentAddress)) {
                        String message = activity.getString(R.string.please_add_address);
                        MessageHost.DefaultImpls.showErrorSnackBar$default(activity, message, 0, 2, null);
                    } else if (!activity.getViewModel().immediateDelivery) {
                        String message = activity.getString(R.string.please_select_deliver_time);
                        MessageHost.DefaultImpls.showErrorSnackBar$default(activity, message, 0, 2, null);
                    }
                }
                // The close button and the two watchers are set up once, in CheckOutActivity.onCreate.
                return;
            }
            case 1: {
                BrandsAdapter brandsAdapter = (BrandsAdapter) this.first;
                Brand brand = (Brand) this.second;
                BrandsAdapter.BrandClickListener brandClickListener = brandsAdapter.listener;
                if (brandClickListener != null) {
                    brandClickListener.onBrandClick(brand);
                }
                return;
            }
            case 2: {
                HomeViewModel homeViewModel = (HomeViewModel) this.first;
                HomeFragment fragment = (HomeFragment) this.second;
                Tag tag = homeViewModel.getSecondaryStatus().getValue();
                if (tag != null) {
                    Context context = fragment.requireContext();
                    Intent intent = new Intent(context, ProductListActivity.class);
                    intent.putExtra("title", tag.getTitle());
                    String link = tag.getLink();
                    if (link != null) {
                        // The path extra is element 1 of the list w0 returns for the link and "?",
                        // and it is left out when that list has one element or fewer; the title is
                        // always set.
                        split = hc.m_2.w0(link, new String[]{"?"}, false, 0, 6);
                    }
                    if (split != null && split.size() > 1) {
                        intent.putExtra("path", (String) split.get(1));
                    }
                    fragment.startActivity(intent);
                }
                return;
            }
            case 3: {
                ModuleSlide moduleSlide = (ModuleSlide) this.first;
                HomeFragment fragment = (HomeFragment) this.second;
                // An empty link makes the slide click do nothing.
                if (!Objects.equals(moduleSlide.getLink(), "")) {
                    List parts = hc.m_2.w0(moduleSlide.getLink(), new String[]{":"}, false, 0, 6);
                    if (!parts.isEmpty()) {
                        // A link giving more than one part around ":" is handed whole to l_2.z;
                        // otherwise the slide opens a product list.
                        if (parts.size() > 1) {
                            androidx.emoji2.text.l_2.z(fragment.requireContext(), moduleSlide.getLink());
                        } else {
                            Context context = fragment.requireContext();
                            Intent intent = new Intent(context, ProductListActivity.class);
                            String link = moduleSlide.getLink();
                            if (link != null) {
                                split = hc.m_2.w0(link, new String[]{"?"}, false, 0, 6);
                            }
                            if (split.size() > 1) {
                                intent.putExtra("path", (String) split.get(1));
                                // The title is set only together with the path, so a one-part link
                                // opens the list with neither extra.
                                intent.putExtra("title", moduleSlide.getTitle());
                            }
                            fragment.startActivity(intent);
                        }
                    }
                }
                return;
            }
            case 4: {
                ProductDetailBinding binding = (ProductDetailBinding) this.first;
                ProductDetailActivity activity = (ProductDetailActivity) this.second;
                // The cart icon gets its click listener when the add button is pressed, before the
                // product is sent to the view model.
                binding.cartIcon.setOnClickListener(CartIconClickListener.INSTANCE);
                ProductDetailViewModel viewModel = activity.getViewModel();
                Object product = activity.getViewModel().product.getValue();
                // Throws if the product LiveData holds no value yet.
                Objects.requireNonNull(product);
                // Each click adds a quantity of 1.
                viewModel.addToCart((Product) product, 1);
                return;
            }
            case 5: {
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.first;
                SmallSearchCat cat = (SmallSearchCat) this.second;
                // Forwards the tapped category to the adapter's listener.
                categoryAdapter.listener.onCategoryClick(cat);
                return;
            }
            default: {
                SaleAdapter saleAdapter = (SaleAdapter) this.first;
                Sale sale = (Sale) this.second;
                // Types 6 and above all land here and are cast to SaleAdapter and Sale.
                saleAdapter.listener.onSaleClick(sale);
                return;
            }
        }
    }
}
