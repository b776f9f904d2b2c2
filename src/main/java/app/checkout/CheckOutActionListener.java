/*
 * One click handler serves several checkout controls, with its type fixed at construction. Type 0
 * resets delivery to the default option, type 1 sends the coupon and payable price to the server,
 * and any other value opens the user data screen. Type 1 turns the view model's loading flag on
 * and hands the reply to a PaymentResultObserver that shares the view model's disposables.
 */
package app.checkout;

import android.content.Intent;
import android.view.View;

import app.model.CartSummary;

import app.observers.UiCallback;

import java.util.Objects;

import network.ShopApi;

import session.AppSession;

import shop.hyperonline.ui.cart.checkout.CheckOutActivity;
import shop.hyperonline.ui.profile.userdata.UserDataActivity;

public final class CheckOutActionListener implements View.OnClickListener {
    public final int type;
    public final CheckOutActivity activity;

    public CheckOutActionListener(CheckOutActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                CheckOutActivity checkOutActivity = this.activity;
                checkOutActivity.getBinding().deliveryRadioGroup.check(this.activity.getBinding().defaultDeliveryRadio.getId());
                this.activity.onDeliveryTypeSelected();
                // This is cleared after onDeliveryTypeSelected, so whatever value that call leaves
                // in deliveryChecked is overwritten with false.
                this.activity.getViewModel().deliveryChecked = false;
                return;
            }
            case 1: {
                CheckOutViewModel2 viewModel = this.activity.getViewModel();
                String coupon = this.activity.getBinding().couponEt.getText().toString();
                CartSummary summary = this.activity.getViewModel().checkoutSummary.getValue();
                // With no summary yet the price sent is "0"; a summary with a payable of 120000 is
                // sent as "120000".
                String payablePrice = String.valueOf(summary != null ? summary.getPayable_price() : 0);
                Objects.requireNonNull(viewModel);
                // Loading is set before the token is checked, so a null token throws at the next
                // requireNonNull with loading already on.
                viewModel.loading.setValue(Boolean.TRUE);
                ShopApi api = viewModel.apiService;
                String token = AppSession.token;
                Objects.requireNonNull(token);
                qa.i_2 request = androidx.emoji2.text.l_2.e(api.setSalesAction("salescharge", payablePrice, coupon, token));
                UiCallback onFinish = new UiCallback(viewModel, 5);
                ta.a_2 disposables = viewModel.disposables;
                PaymentResultObserver observer = new PaymentResultObserver(viewModel, disposables);
                // Unexpected subscription failures are rethrown wrapped in a NullPointerException.
                try {
                    request.b(onFinish).d(observer);
                    return;
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    androidx.activity.m_2.j0(e);
                    NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                    wrapped.initCause(e);
                    throw wrapped;
                }
            }
            default:
                // Reached for every type other than 0 and 1.
                this.activity.startActivity(new Intent(this.activity, UserDataActivity.class));
                return;
        }
    }
}
