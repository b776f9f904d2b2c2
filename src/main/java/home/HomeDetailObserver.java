/*
 * Reacts to LiveData changes with one of three handlers, picked by the selector given at
 * construction: selector 0 fills the home promo product strip, selector 1 renders a full product
 * detail screen, and any other value handles a sign-up step result. The three captured objects
 * have a different meaning in each case and are cast inside that case. Each call works only on the
 * captured objects and the emitted value, writing into their state, such as the fragment's product
 * adapter or the activity's slide and image lists.
 */
package home;

import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.ZoomOutPageTransformer;
import com.youth.banner.util.BannerUtils;

import app.ui.binding.HomeBinding;
import app.ui.binding.LoginButtonBinding;
import app.ui.binding.ProductDetailBinding;
import shop.hyperonline.ui2.ClickHandler;
import network.ImageLoader;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.math.MathKt;
import logging.Logger;
import app.account.password.CheckoutFragment;
import app.account.password.AppConstants;
import app.account.password.LoginStep3Fragment;
import app.account.password.SignUpViewModel;
import app.model.LoginResponse;
import app.model.Product;
import app.model.ProductFull;
import app.model.SelectableProduct;
import app.model.SliderItem;
import app.model.Tag;
import app.productdetail.handlers.ItemSelectListener;
import app.productdetail.handlers.ProductDetailActionListener;
import app.productdetail.handlers.ProductDetailViewModel;
import app.checkout.ScreenActionHandler;
import app.checkout.ScreenClickHandler;
import text.StringConversions;
import app.text.StringSplitter;
import app.shop.ui.AuthClickListener;
import app.shop.ui.PosterBannerAdapter;
import app.shop.ui.ProductAdapter;
import app.shop.ui.ProductClickListener;
import app.shop.ui.SingleUse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import shop.hyperonline.R;
import shop.hyperonline.ui.home.HomeFragment;
import shop.hyperonline.ui.home.detail.ProductDetailActivity;
import shop.hyperonline.view.MyImageView;

public final class HomeDetailObserver implements androidx.lifecycle.Observer {
    /**
     * Fixed for the observer's lifetime. Each LiveData that this instance observes must emit the
     * value type its case expects: a List for 0, a ProductFull for 1, and a SingleUse otherwise.
     */
    public final int selector;
    /**
     * Captured context objects whose types depend on the selector. A wrong combination only fails
     * with ClassCastException when the first change arrives.
     */
    public final Object first, second, third;

    public HomeDetailObserver(Object first, Object second, Object third, int i) {
        this.selector = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.selector) {
            case 0: {
                HomeBinding homeBinding = (HomeBinding) this.first;
                HomeViewModel viewModel = (HomeViewModel) this.second;
                HomeFragment homeFragment = (HomeFragment) this.third;
                // The value is cast to List and then null-checked, so a null emission throws
                // instead of being ignored.
                Collection list = (List) o;
                int defaultType = HomeFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(homeBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(viewModel, "$this_apply$1");
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // An empty list leaves the tab strip and promo list in whatever visibility they
                // already had.
                if (!list.isEmpty()) {
                    homeBinding.tabScrollB.setVisibility(View.VISIBLE);
                    HorizontalScrollView horizontalScrollView = homeBinding.tabScrollB;
                    Tag tag = viewModel.getSecondaryStatus().getValue();
                    String backgroundColor;
                    // Falls back to orange when the secondary status has no tag yet, or its tag
                    // has no background colour; Color.parseColor throws on a malformed colour
                    // string.
                    if (tag == null || (backgroundColor = tag.getBackgroundcolor()) == null) {
                        backgroundColor = "#ff9800";
                    }
                    horizontalScrollView.setBackgroundColor(Color.parseColor(backgroundColor));
                    homeBinding.newContainer.setVisibility(View.VISIBLE);
                    homeBinding.promoList.setVisibility(View.VISIBLE);
                    // asMutableList casts the observed list itself, so the adapter shares that
                    // instance. The fragment's previous adapter is replaced on every non-empty
                    // emission, and the ImageLoader is fetched from the root scope by its class.
                    homeFragment.productAdapter = new ProductAdapter(TypeIntrinsics.asMutableList(list),
                            (ImageLoader) androidx.activity.m_2.B(homeFragment).getRootScope()
                                    .get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null),
                            homeFragment, 0, 8);
                    RecyclerView promoList = homeBinding.promoList;
                    promoList.setVisibility(View.VISIBLE);
                    promoList.setAdapter(homeFragment.getProductAdapter());
                    // Orientation 0 is horizontal and the layout is not reversed, so products
                    // scroll sideways.
                    promoList.setLayoutManager(new LinearLayoutManager(homeFragment.requireContext(), 0, false));
                }
                // Runs even for an empty list, restoring the strip's horizontal scroll to the view
                // model's pageSize.
                homeBinding.tabScrollB.setScrollX(viewModel.pageSize);
                return;
            }
            case 1: {
                ProductDetailViewModel productDetailViewModel = (ProductDetailViewModel) this.first;
                ProductDetailActivity productDetailActivity = (ProductDetailActivity) this.second;
                ProductDetailBinding productDetailBinding = (ProductDetailBinding) this.third;
                ProductFull productFull = (ProductFull) o;
                int defaultPosition = ProductDetailActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(productDetailViewModel, "$this_apply");
                Intrinsics.checkNotNullParameter(productDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(productDetailBinding, "$this_apply$1");
                // For a non-master product, the currently shown product's id is remembered as the
                // selected master. It becomes null when the product LiveData holds nothing.
                if (!productFull.getMaster()) {
                    Product product = productDetailViewModel.product.getValue();
                    productDetailViewModel.selectedMasterId = product != null ? product.getId() : null;
                }
                // Slides are cleared before the refill so that a repeated emission does not stack
                // banner pages.
                productDetailActivity.slides.clear();
                productDetailBinding.totalText.setText(productFull.getTitle());
                productDetailBinding.discountText.setText(productFull.getTitle());
                for (String image : (List<String>) StringSplitter.split((CharSequence) productFull.getImages().get(0),
                        new String[]{","}, false, 0, 6)) {
                    if (image.length() > 0) {
                        productDetailActivity.images.add(image);
                        SliderItem sliderItem = new SliderItem("https://store.example/" + image);
                        productDetailActivity.slides.add(sliderItem);
                    }
                }
                Intrinsics.checkNotNullParameter(productDetailActivity.slides, "items");
                // The banner is set up through the activity's own binding field, which throws
                // UninitializedPropertyAccessException if it has not been assigned yet.
                ProductDetailBinding bannerBinding = productDetailActivity.binding;
                if (bannerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                bannerBinding.banner.setAdapter(new PosterBannerAdapter(productDetailActivity.slides,
                        (ImageLoader) androidx.activity.m_2.B(productDetailActivity).getRootScope()
                                .get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null),
                        productDetailActivity));
                bannerBinding.banner.setIndicator(new CircleIndicator(productDetailActivity));
                bannerBinding.banner.setIndicatorSpace(BannerUtils.dp2px(4.0f));
                bannerBinding.banner.setIndicatorRadius(0);
                bannerBinding.banner.setPageTransformer(new ZoomOutPageTransformer());
                bannerBinding.banner.addBannerLifecycleObserver(productDetailActivity);
                // The brand query parameter is null when the link lacks it. It is handed to
                // ClickHandler with the activity and product.
                String brand = Uri.parse(productFull.getBranch_link()).getQueryParameter("brand");
                LinearLayout brandLil = productDetailBinding.brandLil;
                Intrinsics.checkNotNullExpressionValue(brandLil, "brandLil");
                androidx.emoji2.text.l_2.s(brandLil);
                productDetailBinding.brandLil.setOnClickListener(new ClickHandler(brand, productDetailActivity, productFull, 1));
                // The section id and its caption both come from the section link's query; the
                // caption is shown as the clickable label.
                Uri sectionUri = Uri.parse(productFull.getSection_link());
                String section = sectionUri.getQueryParameter("sec");
                String sectionCaption = sectionUri.getQueryParameter("caption");
                productDetailBinding.sectionTitleTv.setText(sectionCaption);
                TextView sectionTitle = productDetailBinding.sectionTitleTv;
                Intrinsics.checkNotNullExpressionValue(sectionTitle, "sectionTitleTv");
                androidx.emoji2.text.l_2.s(sectionTitle);
                productDetailBinding.sectionTitleTv.setOnClickListener(
                        new AuthClickListener(section, productDetailActivity, sectionCaption, productFull, 1));
                // The same pattern as the section: the "cat" parameter and caption from the
                // category link feed the label and ProductClickListener.
                Uri categoryUri = Uri.parse(productFull.getCatogory_link());
                String category = categoryUri.getQueryParameter("cat");
                String categoryCaption = categoryUri.getQueryParameter("caption");
                productDetailBinding.categoryTitleTv.setText(categoryCaption);
                TextView categoryTitle = productDetailBinding.categoryTitleTv;
                Intrinsics.checkNotNullExpressionValue(categoryTitle, "categoryTitleTv");
                androidx.emoji2.text.l_2.s(categoryTitle);
                productDetailBinding.categoryTitleTv.setOnClickListener(
                        new ProductClickListener(category, productDetailActivity, categoryCaption, productFull, 1));
                // Prices are shown from the digits of the price string only
                TextView priceText;
                SpannableString priceSpan;
                // A null discount skips this branch. A non-numeric discount string throws
                // NumberFormatException here, before anything else in this branch runs.
                if (productFull.getDiscounts() != null && Double.parseDouble(productFull.getDiscounts()) > 0.0) {
                    productDetailBinding.salesText.setVisibility(View.VISIBLE);
                    productDetailBinding.divider.setVisibility(View.VISIBLE);
                    productDetailBinding.discountPercentText.setText(
                            MathKt.roundToInt(Double.parseDouble(productFull.getDiscounts()) + 0.49) + "%");
                    productDetailBinding.discountPercentText.setVisibility(View.VISIBLE);
                    TextView specText = productDetailBinding.specText;
                    String price = productFull.getPrice();
                    SpannableString originalSpan;
                    if (price != null) {
                        // Keeps only digit characters, so "12,500 T" becomes "12500". A price with
                        // no digits leaves an empty string, and Integer.parseInt throws on it.
                        StringBuilder digits = new StringBuilder();
                        int length = price.length();
                        for (int index = 0; index < length; index++) {
                            char ch = price.charAt(index);
                            if (Character.isDigit(ch)) {
                                digits.append(ch);
                            }
                        }
                        String digitString = digits.toString();
                        Intrinsics.checkNotNullExpressionValue(digitString, "filterTo(StringBuilder(), predicate).toString()");
                        originalSpan = androidx.emoji2.text.l_2.o(Integer.parseInt(digitString), 0.0f, 2);
                    } else {
                        originalSpan = null;
                    }
                    specText.setText(originalSpan);
                    // Flag 16 is Paint.STRIKE_THRU_TEXT_FLAG, so the undiscounted price is drawn
                    // crossed out. The call replaces all existing paint flags.
                    productDetailBinding.specText.setPaintFlags(16);
                    priceText = productDetailBinding.ratingText;
                    String fullPriceString = productFull.getPrice();
                    if (fullPriceString == null) {
                        priceSpan = null;
                    } else {
                        StringBuilder digits = new StringBuilder();
                        int length = fullPriceString.length();
                        for (int index = 0; index < length; index++) {
                            char ch = fullPriceString.charAt(index);
                            if (Character.isDigit(ch)) {
                                digits.append(ch);
                            }
                        }
                        String digitString = digits.toString();
                        Intrinsics.checkNotNullExpressionValue(digitString, "filterTo(StringBuilder(), predicate).toString()");
                        // The discounted price is computed in float. Price "12500" with discount
                        // "10" gives 12500 - 10 * 12500 / 100 = 11250, which ratingText shows.
                        float fullPrice = Integer.parseInt(digitString);
                        float discount = Float.parseFloat(productFull.getDiscounts());
                        String basePriceString = productFull.getPrice();
                        Integer basePrice;
                        if (basePriceString != null) {
                            StringBuilder baseDigits = new StringBuilder();
                            int baseLength = basePriceString.length();
                            for (int index = 0; index < baseLength; index++) {
                                char ch = basePriceString.charAt(index);
                                if (Character.isDigit(ch)) {
                                    baseDigits.append(ch);
                                }
                            }
                            String baseDigitString = baseDigits.toString();
                            Intrinsics.checkNotNullExpressionValue(baseDigitString, "filterTo(StringBuilder(), predicate).toString()");
                            basePrice = Integer.parseInt(baseDigitString);
                        } else {
                            basePrice = null;
                        }
                        // basePrice comes from the same price string as fullPrice, so both hold
                        // the same number.
                        Number discountedPrice = fullPrice - discount * basePrice.intValue() / 100;
                        priceSpan = androidx.emoji2.text.l_2.o(discountedPrice, 0.0f, 2);
                    }
                } else {
                    // Without a discount, ratingText simply shows the digit-filtered price.
                    priceText = productDetailBinding.ratingText;
                    String price = productFull.getPrice();
                    if (price == null) {
                        priceSpan = null;
                    } else {
                        StringBuilder digits = new StringBuilder();
                        int length = price.length();
                        for (int index = 0; index < length; index++) {
                            char ch = price.charAt(index);
                            if (Character.isDigit(ch)) {
                                digits.append(ch);
                            }
                        }
                        String digitString = digits.toString();
                        Intrinsics.checkNotNullExpressionValue(digitString, "filterTo(StringBuilder(), predicate).toString()");
                        Number fullPrice = Integer.parseInt(digitString);
                        priceSpan = androidx.emoji2.text.l_2.o(fullPrice, 0.0f, 2);
                    }
                }
                priceText.setText(priceSpan);
                TextView shippingText = productDetailBinding.shippingText;
                SpannableString shippingSpan;
                // shippingText repeats the discounted price, this time in double arithmetic. For
                // example "12500" with "12.5" gives 12500 - 1562.5 = 10937.5.
                if (productFull.getDiscounts() != null && Double.parseDouble(productFull.getDiscounts()) > 0.0) {
                    String price = productFull.getPrice();
                    if (price == null) {
                        shippingSpan = null;
                    } else {
                        StringBuilder digits = new StringBuilder();
                        int length = price.length();
                        for (int index = 0; index < length; index++) {
                            char ch = price.charAt(index);
                            if (Character.isDigit(ch)) {
                                digits.append(ch);
                            }
                        }
                        String digitString = digits.toString();
                        Intrinsics.checkNotNullExpressionValue(digitString, "filterTo(StringBuilder(), predicate).toString()");
                        int fullPrice = Integer.parseInt(digitString);
                        String discounts = productFull.getDiscounts();
                        Number reducedPrice = fullPrice - Double.parseDouble(discounts) * fullPrice / 100;
                        shippingSpan = androidx.emoji2.text.l_2.o(reducedPrice, 0.0f, 2);
                    }
                } else {
                    String price = productFull.getPrice();
                    if (price == null) {
                        shippingSpan = null;
                    } else {
                        StringBuilder digits = new StringBuilder();
                        int length = price.length();
                        for (int index = 0; index < length; index++) {
                            char ch = price.charAt(index);
                            if (Character.isDigit(ch)) {
                                digits.append(ch);
                            }
                        }
                        String digitString = digits.toString();
                        Intrinsics.checkNotNullExpressionValue(digitString, "filterTo(StringBuilder(), predicate).toString()");
                        int fullPrice = Integer.parseInt(digitString);
                        shippingSpan = androidx.emoji2.text.l_2.o(fullPrice, 0.0f, 2);
                    }
                }
                shippingText.setText(shippingSpan);
                String pro = productFull.getPro();
                // A null or empty production date hides the footer. Otherwise the labelled
                // production and expiry dates are shown, and the expiry is printed even when it is
                // null.
                if ((pro != null && pro.length() != 0 ? 0 : 1) != 0) {
                    productDetailBinding.footerContainer.setVisibility(8);
                } else {
                    productDetailBinding.brandText.setText(productDetailActivity.getString(R.string.pro_date) + " " + productFull.getPro());
                    productDetailBinding.reviewText.setText(productDetailActivity.getString(R.string.end_date) + " " + productFull.getExp());
                }
                // Stock is truncated to int, so "0.5" counts as out of stock. This block runs
                // after the discount branch, so it re-hides salesText and divider that the branch
                // may have shown.
                if ((int) Double.parseDouble(productFull.getStock()) == 0 || Intrinsics.areEqual(productFull.getPrice(), "0")) {
                    productDetailBinding.fab.setText(productDetailActivity.getString(R.string.alert_in_available));
                    productDetailBinding.fab.setBackgroundColor(ContextCompat.getColor(productDetailActivity, R.color.red));
                    productDetailActivity.refreshStockState();
                    productDetailBinding.salesText.setVisibility(8);
                    productDetailBinding.divider.setVisibility(8);
                }
                // View visibility 4 is INVISIBLE, so the price view keeps its space for the
                // placeholder prices "0" and "1".
                if (Intrinsics.areEqual(productFull.getPrice(), "0") || Intrinsics.areEqual(productFull.getPrice(), "1")) {
                    productDetailBinding.ratingText.setVisibility(4);
                }
                String stock = productFull.getStock();
                // The low-stock note appears only when truncated stock is from 1 to 5. For example
                // "3.0" shows it, while "0.7" (0) and "6" do not.
                if ((int) (stock != null ? Double.valueOf(Double.parseDouble(stock)) : null).doubleValue() < 6) {
                    String currentStock = productFull.getStock();
                    if ((int) (currentStock != null ? Double.valueOf(Double.parseDouble(currentStock)) : null).doubleValue() > 0) {
                        productDetailBinding.shopNameText.setVisibility(View.VISIBLE);
                        String stockText = productFull.getStock();
                        Intrinsics.checkNotNullParameter(stockText, "s");
                        TextView remainingText;
                        StringBuilder remaining;
                        int remainingRes;
                        // Whole-number stock is counted in items, otherwise in kilos
                        if (StringConversions.parseOrNull(stockText) != null) {
                            remainingText = productDetailBinding.shopNameText;
                            remaining = new StringBuilder();
                            remaining.append(productDetailActivity.getString(R.string.just));
                            remaining.append(' ');
                            remaining.append(productFull.getStock());
                            remaining.append(' ');
                            remainingRes = R.string.number_remaining;
                        } else {
                            remainingText = productDetailBinding.shopNameText;
                            remaining = new StringBuilder();
                            remaining.append(productDetailActivity.getString(R.string.just));
                            remaining.append(' ');
                            remaining.append(productFull.getStock());
                            remaining.append(' ');
                            remainingRes = R.string.kilo_remaining;
                        }
                        // Produces text such as "<just> 3.0 <unit>", where the unit string depends
                        // on the branch above.
                        remainingText.setText(remaining.append(productDetailActivity.getString(remainingRes)).toString());
                    }
                }
                productDetailBinding.titleText.setText(productFull.getBranch_name());
                String branchName = productFull.getBranch_name();
                // The brand image is loaded only for a non-empty branch name; otherwise the image
                // view is left as it is.
                if (branchName != null && branchName.length() != 0) {
                    ImageLoader imageLoader = (ImageLoader) productDetailActivity.imageLoader.getValue();
                    MyImageView brandImage = productDetailBinding.brandImageIv;
                    Intrinsics.checkNotNullExpressionValue(brandImage, "brandImageIv");
                    imageLoader.loadImage(brandImage, "https://store.example/" + productFull.getBranch_image());
                }
                // Specification rows are separated by "$". The first row is written to the log.
                List attributes = StringSplitter.split(productFull.getAttrsstr(), new String[]{"$"}, false, 0, 6);
                Logger.log((String) attributes.get(0));
                new TableLayout.LayoutParams(-2, -2);
                // Rows are full width and wrap their height (-1 is MATCH_PARENT, -2 is
                // WRAP_CONTENT), with equal top and bottom margins.
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
                rowParams.setMargins(0, androidx.emoji2.text.l_2.l(8, productDetailActivity), 0,
                        androidx.emoji2.text.l_2.l(8, productDetailActivity));
                productDetailBinding.specTable.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
                TableRow.LayoutParams cellParams = new TableRow.LayoutParams(-2, -2);
                cellParams.setMargins(androidx.emoji2.text.l_2.l(8, productDetailActivity),
                        androidx.emoji2.text.l_2.l(8, productDetailActivity),
                        androidx.emoji2.text.l_2.l(8, productDetailActivity),
                        androidx.emoji2.text.l_2.l(8, productDetailActivity));
                Iterator attributeIterator = attributes.iterator();
                int rowIndex = 0;
                while (attributeIterator.hasNext()) {
                    Object attribute = attributeIterator.next();
                    int nextRowIndex = rowIndex + 1;
                    // rowIndex can only be negative after int overflow, and then this throws
                    // rather than producing a wrong parity.
                    if (rowIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Cells within a row are separated by "!". For example "Weight!1kg!" gives two
                    // cells, because the trailing empty piece is skipped.
                    Iterable cells = StringSplitter.split((String) attribute, new String[]{"!"}, false, 0, 6);
                    TableRow tableRow = new TableRow(productDetailActivity);
                    tableRow.setLayoutParams(rowParams);
                    for (String cell : (Iterable<String>) cells) {
                        if (cell.length() > 0) {
                            TextView cellView = new TextView(productDetailActivity);
                            cellView.setText(cell);
                            cellView.setLayoutParams(cellParams);
                            tableRow.addView(cellView);
                        }
                    }
                    // Every other row is shaded
                    if (rowIndex % 2 == 0) {
                        tableRow.setBackgroundColor(ContextCompat.getColor(productDetailActivity, R.color.blue_gray));
                    }
                    productDetailBinding.specTable.addView(tableRow);
                    rowIndex = nextRowIndex;
                }
                productDetailBinding.specMoreButton.setOnClickListener(new ScreenClickHandler(productDetailBinding, 5));
                TextView serviceText = productDetailBinding.serviceText;
                String text = productFull.getText();
                // A null description is replaced by an empty string before it is converted for
                // display.
                serviceText.setText(androidx.emoji2.text.l_2.r(text == null ? "" : text));
                productDetailBinding.deliveryText.setOnClickListener(new ScreenActionHandler(productDetailBinding, 3));
                // Comparing with Boolean.TRUE treats null as false. Because this block comes after
                // the stock check, an advice product's button text, colour, listener and icon
                // override any out-of-stock state.
                if (Intrinsics.areEqual(productFull.getAdviceproduct(), Boolean.TRUE)) {
                    productDetailBinding.fab.setText(productDetailActivity.getString(R.string.advice));
                    productDetailBinding.fab.setBackgroundColor(ContextCompat.getColor(productDetailActivity, R.color.royalBlue));
                    productDetailBinding.fab.setOnClickListener(new ProductDetailActionListener(productDetailActivity, 1));
                    productDetailBinding.shopNameText.setVisibility(4);
                    ProductDetailBinding fabBinding = productDetailActivity.binding;
                    if (fabBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fabBinding.fab.setIcon(null);
                }
                Logger.log(productFull.toString());
                // The variant picker starts visible (0) only for master products and gone (8)
                // otherwise; the later checks can still hide it.
                productDetailBinding.searchInput.setVisibility(productFull.getMaster() ? 0 : 8);
                Collection masters = productFull.getMasters();
                if (masters != null && !masters.isEmpty()) {
                    ArrayList items = new ArrayList<>();
                    for (SelectableProduct selectableProduct : productFull.getMasters()) {
                        // Only variants with truncated stock above 0 and a price not exactly "0"
                        // are offered. Each label is "Title(price)" with the price truncated to
                        // int, for example title "Red" and price "1500.7" give "Red(" + formatted
                        // 1500 + ")".
                        if ((int) Double.parseDouble(selectableProduct.getStock()) > 0
                                && !Intrinsics.areEqual(selectableProduct.getPrice(), "0")) {
                            StringBuilder label = new StringBuilder();
                            String title = selectableProduct.getTitle();
                            if (title == null) {
                                title = "";
                            }
                            StringBuilder withTitle = label.append(title).append('(');
                            String price = selectableProduct.getPrice();
                            items.add(withTitle.append((Object) androidx.emoji2.text.l_2.o(price != null
                                    ? Integer.valueOf((int) Double.parseDouble(price)) : null, 0.0f, 2))
                                    .append(')').toString());
                        }
                    }
                    // The adapter and the item listener both go on the activity binding's
                    // searchField, so a selection is resolved against this productFull.
                    ArrayAdapter arrayAdapter = new ArrayAdapter<>(productDetailActivity, R.layout.list_item, items);
                    ProductDetailBinding adapterBinding = productDetailActivity.binding;
                    if (adapterBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    adapterBinding.searchField.setAdapter(arrayAdapter);
                    ProductDetailBinding listenerBinding = productDetailActivity.binding;
                    if (listenerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    listenerBinding.searchField.setOnItemClickListener(new ItemSelectListener(productDetailActivity, productFull, 0));
                }
                // Zero stock hides the picker even for a master product with variants.
                if ((int) Double.parseDouble(productFull.getStock()) == 0) {
                    productDetailBinding.searchInput.setVisibility(8);
                }
                if (productFull.getMaster()) {
                    Collection productMasters = productFull.getMasters();
                    // A master product with no variants hides the picker and refreshes the stock
                    // state on the activity.
                    if (productMasters == null || productMasters.isEmpty()) {
                        productDetailBinding.searchInput.setVisibility(8);
                        productDetailActivity.refreshStockState();
                    }
                }
                return;
            }
            default: {
                // Sign-up handler: the value wraps a LoginResponse in a SingleUse, and the
                // captured objects are the view model, the hosting fragment and the login button
                // binding.
                SignUpViewModel signUpViewModel = (SignUpViewModel) this.first;
                androidx.fragment.app.Fragment loginFragment = (CheckoutFragment) this.second;
                LoginButtonBinding loginButtonBinding = (LoginButtonBinding) this.third;
                SingleUse singleUse = (SingleUse) o;
                Intrinsics.checkNotNullParameter(signUpViewModel, "$this_apply");
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                Intrinsics.checkNotNullParameter(loginButtonBinding, "$this_apply$1");
                // When take() yields null, every step below is skipped and nothing changes.
                LoginResponse loginResponse = (LoginResponse) singleUse.take();
                if (loginResponse != null) {
                    // The user id is stored as a string before any step handling, so it is kept
                    // whatever the step.
                    if (loginResponse.getUserid() != null) {
                        String userId = loginResponse.getUserid().toString();
                        Intrinsics.checkNotNullParameter(userId, "<set-?>");
                        signUpViewModel.userId = userId;
                    }
                    // Steps are compared as strings. "2" and "3" each build a transaction on the
                    // activity's support fragment manager with fragment_container and a new
                    // screen; steps "4" to "6" stop the submit button's animation with a shake;
                    // any other step only records the user id.
                    if (Intrinsics.areEqual(loginResponse.getStep(), "2")) {
                        androidx.fragment.app.FragmentManager fragmentManager = loginFragment.requireActivity().getSupportFragmentManager();
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                        transaction.f(R.id.fragment_container, new AppConstants());
                        transaction.c();
                    }
                    if (Intrinsics.areEqual(loginResponse.getStep(), "3")) {
                        androidx.fragment.app.FragmentManager fragmentManager = loginFragment.requireActivity().getSupportFragmentManager();
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                        transaction.f(R.id.fragment_container, new LoginStep3Fragment());
                        transaction.c();
                    }
                    if (Intrinsics.areEqual(loginResponse.getStep(), "4") || Intrinsics.areEqual(loginResponse.getStep(), "5")
                            || Intrinsics.areEqual(loginResponse.getStep(), "6")) {
                        loginButtonBinding.submitButton.stopAnimation(com.royrodriguez.transitionbutton.TransitionButton.StopAnimationStyle.SHAKE, null);
                    }
                }
                return;
            }
        }
    }
}
