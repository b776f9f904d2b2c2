/*
 * Observer shared by three screens, where kind picks how the three Object fields and the payload
 * are cast. Kind 0 updates the cart's free-delivery progress from the amount still to buy and the
 * view model's shipping info. Kind 1 shows or hides the home loader, recolours the navigation and
 * status bars, and ends pull-to-refresh once loading stops. Any other kind redraws a product's
 * quantity controls and decides from remaining stock and maximum quantity whether the increase
 * button still adds. Each branch casts target, extra and owner to its own types, so the
 * constructor arguments must match the kind given.
 */
package app.cart;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;

import app.model.Product;
import app.model.ShippingCost;

import app.productdetail.handlers.ProductDetailViewModel;

import app.shop.ui.AllActionClickListener;
import app.shop.ui.MultiActionClickListener;
import app.shop.ui.SingleUse;

import app.ui.binding.HomeBinding;
import app.ui.binding.ItemCartBinding2;
import app.ui.binding.ListLoadingBinding;

import compat.ContextCompatHelper;

import java.util.Objects;


import shop.hyperonline.R;
import shop.hyperonline.ui.cart.CartFragment;
import shop.hyperonline.ui.home.HomeFragment;
import shop.hyperonline.ui.home.hamyari.HamyariActivity;

public final class CartStateObserver implements Observer {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final Object owner;

    public CartStateObserver(Object target, Object extra, Object owner, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object data) {
        switch (kind) {
            case 0: {
                // Shows how much more has to be bought for free delivery.
                ListLoadingBinding small = (ListLoadingBinding) this.target;
                CartViewModel vm = (CartViewModel) this.extra;
                CartFragment frag = (CartFragment) this.owner;
                SingleUse it = (SingleUse) data;
                // A null from take() returns at once and leaves the bar and text unchanged.
                Integer max = (Integer) it.take();
                if (max == null) return;

                int value = max.intValue();
                // An amount of zero or less hides both the bar and its message.
                if (value == 0 || value <= 0) {
                    small.progressBar.setVisibility(8);
                    small.emptyText.setVisibility(8);
                } else {
                    ShippingCost shippingCost = vm.shippingInfo.getValue();
                    // The bar is shown and updated only when shipping info is present. Otherwise
                    // both views keep whatever visibility they had.
                    if ((shippingCost != null ? Integer.valueOf(shippingCost.getTransportcostfree()) : null) != null) {
                        small.progressBar.setVisibility(0);
                        small.emptyText.setVisibility(0);
                        TextView messageView = small.emptyText;
                        // The amount is formatted by the helper and joined with three string
                        // resources, separated by single spaces.
                        messageView.setText(androidx.emoji2.text.l_2.o(Integer.valueOf(value), 0.0f, 2) + " " + frag.getString(R.string.buy_another) + " " + frag.getString(R.string.to) + " " + frag.getString(R.string.free_delivery));
                        ProgressBar progressBar = small.progressBar;
                        ShippingCost maxCost = vm.shippingInfo.getValue();
                        Integer transportcostfree = maxCost != null ? Integer.valueOf(maxCost.getTransportcostfree()) : null;
                        Objects.requireNonNull(transportcostfree);
                        // The bar's maximum is the free-delivery threshold.
                        progressBar.setMax(transportcostfree.intValue());
                        com.google.android.material.progressindicator.LinearProgressIndicator indicator = small.progressBar;
                        ShippingCost progressCost = vm.shippingInfo.getValue();
                        Integer transportcostfree2 = progressCost != null ? Integer.valueOf(progressCost.getTransportcostfree()) : null;
                        Objects.requireNonNull(transportcostfree2);
                        // Progress is the part of the threshold already reached. For example, a
                        // threshold of 500000 with 120000 still to buy gives a progress of 380000.
                        indicator.setProgress(transportcostfree2.intValue() - value);
                    }
                }
                return;
            }
            case 1: {
                // Home loading state: loader view and system bar colours.
                HomeFragment fragment = (HomeFragment) this.target;
                View view = (View) this.extra;
                HomeBinding binding = (HomeBinding) this.owner;
                // The payload is a Boolean, and null is not handled. The unboxing inside the try
                // only prints the error, but the check after the catch then throws.
                Boolean inProgress = (Boolean) data;
                try {
                    boolean isInProgress = inProgress.booleanValue();
                    ViewGroup bindingOfMyFragment = (CoordinatorLayout) fragment.getView();
                    if (bindingOfMyFragment != null) {
                        Context context = fragment.getContext();
                        if (context != null) {
                            View loaderLayout = bindingOfMyFragment.findViewById(R.id.home_progress_bar);
                            // The loader is inflated and added to the fragment's root the first
                            // time loading starts. Later calls find it by id and only toggle it,
                            // and hiding when no loader exists does nothing.
                            if (loaderLayout == null && isInProgress) {
                                loaderLayout = LayoutInflater.from(context).inflate(R.layout.view_loading_home, bindingOfMyFragment, false);
                                bindingOfMyFragment.addView(loaderLayout);
                            }
                            if (loaderLayout != null) loaderLayout.setVisibility(isInProgress ? View.VISIBLE : View.GONE);
                        }
                    }
                    Activity activity = fragment.getActivity();
                    Window window = activity != null ? activity.getWindow() : null;
                    if (window != null) {
                        int navigationColor;
                        if (inProgress) {
                            navigationColor = com.google.android.material.color.MaterialColors.getColor(view, R.attr.colorOnSecondary);
                        } else {
                            // When loading ends, the navigation bar gets back the colour the
                            // fragment saved, or white if none was saved.
                            Integer num = fragment.getSavedNavigationBarColor();
                            navigationColor = num != null ? num.intValue() : ContextCompatHelper.getColor(fragment.requireContext(), R.color.white);
                        }
                        window.setNavigationBarColor(navigationColor);
                    }
                    Activity currentActivity = fragment.getActivity();
                    Window window2 = currentActivity != null ? currentActivity.getWindow() : null;
                    if (window2 != null) {
                        // While loading, the status bar uses the same theme colour as the
                        // navigation bar. After loading it takes the theme's background colour.
                        window2.setStatusBarColor(inProgress.booleanValue() ? com.google.android.material.color.MaterialColors.getColor(view, R.attr.colorOnSecondary) : com.google.android.material.color.MaterialColors.getColor(view, R.attr.backgroundColor));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!inProgress.booleanValue()) {
                    // Pull-to-refresh is ended only once loading has stopped.
                    binding.refreshLayout.finishRefresh(100, true, Boolean.FALSE);
                }
                return;
            }
            default: {
                // Product count controls; adding is blocked once the stock or maximum quantity is reached.
                ItemCartBinding2 binding2 = (ItemCartBinding2) this.target;
                ProductDetailViewModel vm2 = (ProductDetailViewModel) this.extra;
                HamyariActivity activity2 = (HamyariActivity) this.owner;
                Product product = (Product) data;
                // A null product takes the else branch, which only swaps the count layout for the
                // add layout.
                if (product != null) {
                    RelativeLayout relativeLayout = binding2.countLayout;
                    Integer count = product.getCount();
                    // Visibility 8 is GONE and 0 is VISIBLE. A null, zero or negative count shows
                    // the add layout and hides the count layout. A positive count does the
                    // reverse.
                    relativeLayout.setVisibility(((count != null ? count.intValue() : 0) <= 0) ? 8 : 0);
                    LinearLayout linearLayout = binding2.addLayout;
                    Integer count2 = product.getCount();
                    linearLayout.setVisibility(((count2 != null ? count2.intValue() : 0) <= 0) ? 0 : 8);
                    // Back at 0 with no request under way, add gets its listener again (ProductActionListener kind 3 empties it on each add).
                    if (!product.isProgress() && (count2 == null || count2.intValue() <= 0)) binding2.addButton.setOnClickListener(new ProductActionListener(binding2, activity2, 3));
                    ImageView decreaseButton = binding2.decreaseButton;
                    Integer count3 = product.getCount();
                    // At exactly one item the decrease button shows the delete icon, and at any
                    // other count the minus icon.
                    decreaseButton.setImageResource(((count3 != null ? count3.intValue() : 0) == 1) ? R.drawable.ic_delete : R.drawable.ic_baseline_remove_24);
                    binding2.countText.setText(String.valueOf(product.getCount()));
                    // The small progress view next to the count shows only while the product
                    // reports a count change under way.
                    binding2.countProgress.setVisibility(product.getProgressBarChangeCount() ? 0 : 8);
                    ImageView colored = binding2.increaseButton;
                    // Limits come from the view model's current product: remaining stock and
                    // maximum quantity. The count compared against them comes from the observed
                    // product.
                    Product current = vm2.product.getValue();
                    Double remaining = current != null ? current.getRemaining() : null;
                    // Remaining stock is truncated to an int, so 4.7 becomes 4. It is then
                    // compared with Objects.equals, which treats a null remaining and a null count
                    // as equal.
                    Integer intOrNull = remaining != null ? (int) remaining.doubleValue() : null;
                    Context context;
                    int colorRes;
                    // The increase button turns gray when the count equals remaining stock, or
                    // equals a maximum quantity above 0, and green otherwise. Example: remaining 5
                    // and maximum 3 give gray at count 3 and green at count 2. A missing maximum
                    // counts as 0, so it never makes the button gray.
                    if (!Objects.equals(intOrNull, product.getCount())) {
                        Integer colorCount = product.getCount();
                        Product colorLimits = vm2.product.getValue();
                        Integer colorMaximum = colorLimits != null ? colorLimits.getMaximunquantity() : null;
                        int colorMaxQuantity = colorMaximum != null ? colorMaximum.intValue() : 0;
                        if (colorCount != null && colorCount.intValue() == colorMaxQuantity) {
                            Product colorLimits2 = vm2.product.getValue();
                            Integer colorMaximum2 = colorLimits2 != null ? colorLimits2.getMaximunquantity() : null;
                            int colorMaxQuantity2 = colorMaximum2 != null ? colorMaximum2.intValue() : 0;
                            if (colorMaxQuantity2 > 0) {
                                context = activity2.getBinding().root.getContext();
                                colorRes = R.color.darkGray;
                            } else {
                                context = activity2.getBinding().root.getContext();
                                colorRes = R.color.green;
                            }
                        } else {
                            context = activity2.getBinding().root.getContext();
                            colorRes = R.color.green;
                        }
                    } else {
                        context = activity2.getBinding().root.getContext();
                        colorRes = R.color.darkGray;
                    }
                    colored.setColorFilter(ContextCompatHelper.getColor(context, colorRes));
                    TextView limitText = binding2.limitText;
                    Product current2 = vm2.product.getValue();
                    Double remaining2 = current2 != null ? current2.getRemaining() : null;
                    Integer remainingCount2 = remaining2 != null ? (int) remaining2.doubleValue() : null;
                    // The limit text follows the same rule as the colour, so it is visible exactly
                    // when the increase button is gray.
                    int limitVisibility = 8;
                    if (!Objects.equals(remainingCount2, product.getCount())) {
                        Integer limitCount = product.getCount();
                        Product limitLimits = vm2.product.getValue();
                        Integer limitMaximum = limitLimits != null ? limitLimits.getMaximunquantity() : null;
                        int limitMaxQuantity = limitMaximum != null ? limitMaximum.intValue() : 0;
                        if (limitCount != null && limitCount.intValue() == limitMaxQuantity) {
                            Product limitLimits2 = vm2.product.getValue();
                            Integer limitMaximum2 = limitLimits2 != null ? limitLimits2.getMaximunquantity() : null;
                            int limitMaxQuantity2 = limitMaximum2 != null ? limitMaximum2.intValue() : 0;
                            if (limitMaxQuantity2 > 0) {
                                limitVisibility = 0;
                            }
                        }
                    } else {
                        limitVisibility = 0;
                    }
                    limitText.setVisibility(limitVisibility);
                    Product current3 = vm2.product.getValue();
                    Integer remainingCount3 = null;
                    if (current3 != null) {
                        Double remaining3 = current3.getRemaining();
                        if (remaining3 != null) {
                            remainingCount3 = (int) remaining3.doubleValue();
                        }
                    }
                    ImageView increaseButton;
                    View.OnClickListener listener;
                    // The same limit rule picks the increase click handler. At the limit
                    // AllActionClickListener.INSTANCE replaces the handler, and otherwise a new
                    // ProductActionListener of kind 3 is set.
                    if (!Objects.equals(remainingCount3, product.getCount())) {
                        Integer clickCount = product.getCount();
                        Product clickLimits = vm2.product.getValue();
                        Integer clickMaximum = clickLimits != null ? clickLimits.getMaximunquantity() : null;
                        int clickMaxQuantity = clickMaximum != null ? clickMaximum.intValue() : 0;
                        // This stays 0 unless the count equals the maximum. The check below then
                        // needs a positive maximum too, so with no maximum the listener stays
                        // active.
                        int clickMaxQuantity2 = 0;
                        if (clickCount != null && clickCount.intValue() == clickMaxQuantity) {
                            Product clickLimits2 = vm2.product.getValue();
                            if (clickLimits2 != null) {
                                Integer clickMaximum2 = clickLimits2.getMaximunquantity();
                                if (clickMaximum2 != null) {
                                    clickMaxQuantity2 = clickMaximum2;
                                }
                            }
                        }
                        if (clickCount != null && clickCount.intValue() == clickMaxQuantity && clickMaxQuantity2 > 0) {
                            increaseButton = binding2.increaseButton;
                            listener = AllActionClickListener.INSTANCE;
                        } else {
                            increaseButton = binding2.increaseButton;
                            listener = new ProductActionListener(binding2, activity2, 3);
                        }
                    } else {
                        increaseButton = binding2.increaseButton;
                        listener = AllActionClickListener.INSTANCE;
                    }
                    increaseButton.setOnClickListener(listener);
                } else {
                    // With no product, only the layouts are switched. The add and increase buttons
                    // keep whatever listeners they already had.
                    binding2.countLayout.setVisibility(8);
                    binding2.addLayout.setVisibility(0);
                }
                // The decrease listener is set again on every change, whether or not a product
                // arrived.
                binding2.decreaseButton.setOnClickListener(new MultiActionClickListener(activity2, 4));
                return;
            }
        }
    }
}
