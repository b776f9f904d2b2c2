/*
 * Click listener for one poster banner page. It holds the adapter, the page's SliderItem and the
 * position given when the page was bound. On click it passes the item and that stored position to
 * the adapter's BannerItemListener, and the position is not read again at tap time.
 */
package app.shop.ui;

import android.view.View;

import app.model.SliderItem;

import k4.c_2;

public final class BannerClickListener implements View.OnClickListener {
    public final PosterBannerAdapter adapter;
    public final SliderItem item;
    public final int position;

    public BannerClickListener(PosterBannerAdapter posterBannerAdapter, SliderItem sliderItem, int i) {
        this.adapter = posterBannerAdapter;
        this.item = sliderItem;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PosterBannerAdapter posterBannerAdapter = this.adapter;
        SliderItem sliderItem = this.item;
        int i = this.position;
        c_2.k(posterBannerAdapter, "this$0");
        c_2.k(sliderItem, "$data");
        posterBannerAdapter.listener.onBannerClick(sliderItem, i);
    }
}
