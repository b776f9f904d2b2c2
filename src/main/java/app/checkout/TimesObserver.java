/*
 * Turns the delivery date and time response into a list of unselected DeliverDate items, each
 * carrying its hours as unselected DeliverTime entries, and stores the list in the checkout view
 * model's cartItems.
 */
package app.checkout;

import app.model.DeliverDate;
import app.model.DeliverDateTimeResponse;
import app.model.DeliverTime;
import app.model.Time;

import app.shop.ui.ErrorObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;


public final class TimesObserver extends ErrorObserver {
    public final CheckOutViewModel2 viewModel;

    public TimesObserver(CheckOutViewModel2 viewModel, ta.a_2 disposables) {
        super(disposables);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object o) {
        DeliverDateTimeResponse t = (DeliverDateTimeResponse) o;
        ArrayList dates = new ArrayList();
        Collection times = t.getTimes();
        // A null or empty times list still reaches the final setValue, so cartItems becomes an
        // empty list.
        if (times != null && !times.isEmpty()) {
            for (Time time : t.getTimes()) {
                ArrayList timeItems = new ArrayList();
                Collection hours = time.getTime();
                if (!(hours == null || hours.isEmpty())) {
                    // Each hour string becomes an unselected DeliverTime, in the order the server
                    // returns.
                    Iterator it = time.getTime().iterator();
                    while (it.hasNext()) {
                        timeItems.add(new DeliverTime((String) it.next(), false));
                    }
                }
                // Both label fields are roze, a space and date, so roze "A" with date "B" gives "A
                // B"; a time with no hours gets an empty hour list.
                dates.add(new DeliverDate(time.getRoze() + " " + time.getDate(), time.getRoze() + " " + time.getDate(), timeItems, false));
            }
        }
        this.viewModel.cartItems.setValue(dates);
    }
}
