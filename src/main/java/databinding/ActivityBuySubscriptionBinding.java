/*
 * Holds every view of the subscription purchase screen: the back button, the buy button, four plan
 * rows and an info text. The activity builds it from views it has already found, so nothing here
 * inflates or looks anything up. Click handlers read their views from it. For example,
 * BindingClickListener and BindingClickHandler flip the 1-month and 3-month checkboxes, and
 * BindingViewModelClickListener handles the buy button. All fields are public and final and are
 * set only in the constructor.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * View binding of activity_buy_subscription. BuySubscriptionActivity finds the views itself and
 * builds it with this constructor (rows in the order 1 month, 1 year, 6 months, the info text, 3 months).
 */
public final class ActivityBuySubscriptionBinding {
    /**
     * The screen's outermost layout, which getRoot also returns.
     */
    public final CoordinatorLayout root;
    public final ImageView backBtn;
    /**
     * BindingViewModelClickListener handles taps on this button. It starts the purchase, or shows
     * a snackbar if no plan can be bought.
     */
    public final ExtendedFloatingActionButton buySubscriptionBtn;
    /**
     * BindingClickListener toggles this checkbox when the 1-month row is tapped. Every plan row
     * below has the same seven views: checkbox, row layout, previous price, price, title and two
     * plain Views.
     */
    public final CheckBox oneMountSubscriptionCb;
    /**
     * The tappable container of the 1-month plan row.
     */
    public final LinearLayout oneMountSubscriptionItem;
    /**
     * Shows the earlier price next to the current one in the row below.
     */
    public final TextView oneMountSubscriptionPrevPriceTv;
    public final TextView oneMountSubscriptionPriceTv;
    public final TextView oneMountSubscriptionTitleTv;
    /**
     * These two are typed only as View, so a caller that needs a more specific widget must cast
     * them.
     */
    public final View oneMountSubscriptionView1;
    public final View oneMountSubscriptionView2;
    /**
     * The fields of the 1-year row, which appear second in the constructor even though it is the
     * longest plan.
     */
    public final CheckBox oneYearSubscriptionCb;
    public final LinearLayout oneYearSubscriptionItem;
    public final TextView oneYearSubscriptionPrevPriceTv;
    public final TextView oneYearSubscriptionPriceTv;
    public final TextView oneYearSubscriptionTitleTv;
    public final View oneYearSubscriptionView1;
    public final View oneYearSubscriptionView2;
    /**
     * The 6-month row's fields come before the info text because the order is alphabetical by
     * field name, not by plan length.
     */
    public final CheckBox sixMountSubscriptionCb;
    public final LinearLayout sixMountSubscriptionItem;
    public final TextView sixMountSubscriptionPrevPriceTv;
    public final TextView sixMountSubscriptionPriceTv;
    public final TextView sixMountSubscriptionTitleTv;
    public final View sixMountSubscriptionView1;
    public final View sixMountSubscriptionView2;
    /**
     * The plain info text. Its constructor argument comes between the 6-month and 3-month rows.
     */
    public final TextView subInfoTv;
    /**
     * BindingClickHandler toggles this checkbox when the 3-month row is tapped. This row's views
     * are the last six constructor arguments.
     */
    public final CheckBox threeMountSubscriptionCb;
    public final LinearLayout threeMountSubscriptionItem;
    public final TextView threeMountSubscriptionPrevPriceTv;
    public final TextView threeMountSubscriptionPriceTv;
    public final TextView threeMountSubscriptionTitleTv;
    public final View threeMountSubscriptionView1;
    public final View threeMountSubscriptionView2;

    /**
     * Takes all thirty-two views by position, in field order. Many arguments share a type, such as
     * the three TextViews of each row, so swapping two of them still compiles and silently wires
     * the wrong view. Keep the call in step with this exact order.
     */
    public ActivityBuySubscriptionBinding(CoordinatorLayout root, ImageView backBtn, ExtendedFloatingActionButton buySubscriptionBtn, CheckBox oneMountSubscriptionCb, LinearLayout oneMountSubscriptionItem, TextView oneMountSubscriptionPrevPriceTv, TextView oneMountSubscriptionPriceTv, TextView oneMountSubscriptionTitleTv, View oneMountSubscriptionView1, View oneMountSubscriptionView2, CheckBox oneYearSubscriptionCb, LinearLayout oneYearSubscriptionItem, TextView oneYearSubscriptionPrevPriceTv, TextView oneYearSubscriptionPriceTv, TextView oneYearSubscriptionTitleTv, View oneYearSubscriptionView1, View oneYearSubscriptionView2, CheckBox sixMountSubscriptionCb, LinearLayout sixMountSubscriptionItem, TextView sixMountSubscriptionPrevPriceTv, TextView sixMountSubscriptionPriceTv, TextView sixMountSubscriptionTitleTv, View sixMountSubscriptionView1, View sixMountSubscriptionView2, TextView subInfoTv, CheckBox threeMountSubscriptionCb, LinearLayout threeMountSubscriptionItem, TextView threeMountSubscriptionPrevPriceTv, TextView threeMountSubscriptionPriceTv, TextView threeMountSubscriptionTitleTv, View threeMountSubscriptionView1, View threeMountSubscriptionView2) {
        // Each argument is stored without any null check.
        this.root = root;
        this.backBtn = backBtn;
        this.buySubscriptionBtn = buySubscriptionBtn;
        this.oneMountSubscriptionCb = oneMountSubscriptionCb;
        this.oneMountSubscriptionItem = oneMountSubscriptionItem;
        this.oneMountSubscriptionPrevPriceTv = oneMountSubscriptionPrevPriceTv;
        this.oneMountSubscriptionPriceTv = oneMountSubscriptionPriceTv;
        this.oneMountSubscriptionTitleTv = oneMountSubscriptionTitleTv;
        this.oneMountSubscriptionView1 = oneMountSubscriptionView1;
        this.oneMountSubscriptionView2 = oneMountSubscriptionView2;
        this.oneYearSubscriptionCb = oneYearSubscriptionCb;
        this.oneYearSubscriptionItem = oneYearSubscriptionItem;
        this.oneYearSubscriptionPrevPriceTv = oneYearSubscriptionPrevPriceTv;
        this.oneYearSubscriptionPriceTv = oneYearSubscriptionPriceTv;
        this.oneYearSubscriptionTitleTv = oneYearSubscriptionTitleTv;
        this.oneYearSubscriptionView1 = oneYearSubscriptionView1;
        this.oneYearSubscriptionView2 = oneYearSubscriptionView2;
        this.sixMountSubscriptionCb = sixMountSubscriptionCb;
        this.sixMountSubscriptionItem = sixMountSubscriptionItem;
        this.sixMountSubscriptionPrevPriceTv = sixMountSubscriptionPrevPriceTv;
        this.sixMountSubscriptionPriceTv = sixMountSubscriptionPriceTv;
        this.sixMountSubscriptionTitleTv = sixMountSubscriptionTitleTv;
        this.sixMountSubscriptionView1 = sixMountSubscriptionView1;
        this.sixMountSubscriptionView2 = sixMountSubscriptionView2;
        this.subInfoTv = subInfoTv;
        this.threeMountSubscriptionCb = threeMountSubscriptionCb;
        this.threeMountSubscriptionItem = threeMountSubscriptionItem;
        this.threeMountSubscriptionPrevPriceTv = threeMountSubscriptionPrevPriceTv;
        this.threeMountSubscriptionPriceTv = threeMountSubscriptionPriceTv;
        this.threeMountSubscriptionTitleTv = threeMountSubscriptionTitleTv;
        this.threeMountSubscriptionView1 = threeMountSubscriptionView1;
        this.threeMountSubscriptionView2 = threeMountSubscriptionView2;
    }

    /**
     * Returns the concrete CoordinatorLayout type rather than a plain View, which is the type
     * setContentView or other callers receive.
     */
    public CoordinatorLayout getRoot() {
        return root;
    }
}
