/*
 * Picks the current order's sale out of the sales response and publishes it to the payment view
 * model's saleLive.
 */
package app.checkout;

import app.model.Sale;
import app.model.SalesResponse;

import app.shop.ui.ErrorObserver;

import java.util.Iterator;
import java.util.Objects;

public final class SaleObserver extends ErrorObserver {
    public final PaymentViewModel viewModel;

    public SaleObserver(PaymentViewModel paymentViewModel, ta.a_2 disposables) {
        super(disposables);
        this.viewModel = paymentViewModel;
    }

    @Override
    public void onSuccess(Object o) {
        SalesResponse t = (SalesResponse) o;
        try {
            if (!(t.getSales() == null || t.getSales().isEmpty())) {
                Iterator it = t.getSales().iterator();
                while (it.hasNext()) {
                    Sale sale = (Sale) it.next();
                    // Every match sets saleLive, so if ids repeat, the last matching sale is the
                    // value left.
                    if (Objects.equals(sale.getId(), this.viewModel.orderId)) {
                        this.viewModel.saleLive.setValue(sale);
                    }
                }
            }
        } catch (Exception e) {
            // An exception while scanning is printed and swallowed, leaving saleLive at whatever
            // was last set.
            e.printStackTrace();
        }
    }
}
