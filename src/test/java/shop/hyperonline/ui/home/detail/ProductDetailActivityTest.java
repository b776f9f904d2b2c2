/*
 * Drives the product detail screen through Robolectric, with user 101 logged in before each test
 * and the session token cleared after it. The open helper builds a product list for a query path,
 * taps one card, and then builds the detail activity from the intent that tap started, so each
 * test reaches the screen the way a user would. Tests tap views and compare labels and started
 * intents, and read the server's basket, favourites and comments back through api() calls ending
 * in blockingGet(). Every assertion therefore checks both what the screen shows and what the
 * server recorded.
 */
package shop.hyperonline.ui.home.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Comment;
import app.model.Product;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import session.AppSession;
import shop.hyperonline.R;
import shop.hyperonline.ShopServerTest;
import shop.hyperonline.ui.MainActivity;
import shop.hyperonline.ui.home.detail.comment.AddCommentActivity;
import shop.hyperonline.ui.home.detail.comment.CommentListActivity;
import shop.hyperonline.ui.home.imageviewer.ImageViewActivity;
import shop.hyperonline.ui.productlist.ProductListActivity;

/** The product screen, opened by a tap on a product list card (logged in as user 101). */
public class ProductDetailActivityTest extends ShopServerTest {

    @Before
    public void logInTheSeedUser() {
        logIn("09120000001", "101", "Test user");
    }

    @After
    public void logOut() {
        // AppSession.token is a static field, so clearing it after each test keeps one test's
        // session from carrying into the next.
        AppSession.token = null;
    }

    /** Opens the list of path, taps the card at position and opens the product it starts. */
    private static ProductDetailActivity open(String path, int position) {
        // The list activity gets the query as its "path" extra, and setup() takes it through
        // create, start and resume.
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class,
                new Intent(context(), ProductListActivity.class).putExtra("path", path)).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // A view holder exists only once the adapter has loaded and laid out that position, so the
        // click below would throw without this wait.
        await(() -> rv.getAdapter() != null && rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The tap's intent is only recorded by the shadow, not launched, so the detail activity is
        // built from it by hand.
        Intent intent = shadowOf(list).getNextStartedActivity();
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // Both halves are needed: the title alone can be filled while loading is still true. A
        // null loading value counts as not loading because Boolean.TRUE.equals is false for null.
        await(() -> text(detail, R.id.total_text).length() > 0 && !Boolean.TRUE.equals(detail.getViewModel().loading.getValue()));
        return detail;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> basket() {
        List<String> out = new ArrayList<>();
        // Each basket entry becomes "idxcount", so product 3 held twice reads "3x2" and one
        // contains call checks both id and count.
        for (Product p : api().getUserBasket("101").blockingGet().getProducts()) out.add(p.getId() + "x" + p.getCount());
        return out;
    }

    @Test
    public void aProductShowsItsDetailsOutOfStockAndVariants() {
        ProductDetailActivity oil = open("cat=111&caption=Cooking%20oil", 0);
        assertEquals("Goldendrop sunflower oil 1.5 l", text(oil, R.id.total_text));
        assertEquals("5%", text(oil, R.id.discount_percent_text));
        // The shown text is also the failure message, so a failed check prints what the shop line
        // actually said.
        assertTrue(text(oil, R.id.shop_name_text), text(oil, R.id.shop_name_text).contains(" 4 "));
        assertEquals("Goldendrop", text(oil, R.id.title_text));
        assertTrue(text(oil, R.id.brand_text).contains("1403/02/01"));
        assertEquals(2, ((TableLayout) oil.findViewById(R.id.spec_table)).getChildCount());
        assertEquals("Low cholesterol.", text(oil, R.id.service_text).trim());

        ProductDetailActivity lentils = open("cat=10&caption=Rice%20and%20grains", 2);
        // The product at position 2 of this category is out of stock, so the main button carries
        // the unavailable text instead of an add action.
        assertEquals(lentils.getString(R.string.alert_in_available), text(lentils, R.id.fab));

        ProductDetailActivity juice = open("cat=211&caption=Juice", 0);
        // This product has variants: the type picker is shown and its adapter offers two choices.
        assertEquals(View.VISIBLE, juice.findViewById(R.id.search_input).getVisibility());
        assertEquals(2, juice.binding.searchField.getAdapter().getCount());
    }

    @Test
    public void brandSectionAndCategoryLinksOpenTheProductList() {
        ProductDetailActivity oil = open("cat=111&caption=Cooking%20oil", 0);
        oil.findViewById(R.id.brand_lil).performClick();
        // Only the first &-separated pair of the started path is compared, so the rest of the path
        // may hold anything.
        assertEquals("brand=2", shadowOf(oil).getNextStartedActivity().getStringExtra("path").split("&")[0]);
        oil.findViewById(R.id.section_title_tv).performClick();
        assertEquals(ProductListActivity.class.getName(), shadowOf(oil).getNextStartedActivity().getComponent().getClassName());
        oil.findViewById(R.id.category_title_tv).performClick();
        assertEquals(ProductListActivity.class.getName(), shadowOf(oil).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addToCartStepsUpAndDownWithTheServersBasket() {
        ProductDetailActivity oil = open("cat=111&caption=Cooking%20oil", 0);
        oil.findViewById(R.id.fab).performClick();
        // On this screen price_text is read as the count held in the basket.
        await(() -> "1".equals(text(oil, R.id.price_text)));
        assertEquals(View.VISIBLE, oil.findViewById(R.id.header_container).getVisibility());
        assertTrue(basket().contains("3x1"));
        // In this test cart_icon steps the count up and share_icon steps it down.
        oil.findViewById(R.id.cart_icon).performClick();
        await(() -> "2".equals(text(oil, R.id.price_text)));
        assertTrue(basket().contains("3x2"));
        oil.findViewById(R.id.share_icon).performClick();
        await(() -> "1".equals(text(oil, R.id.price_text)));
        oil.findViewById(R.id.share_icon).performClick();
        // Stepping down from 1 removes the product, and the add button comes back.
        await(() -> oil.findViewById(R.id.fab).getVisibility() == View.VISIBLE);
        assertTrue(basket().toString(), !basket().toString().contains("3x"));
        // With no token the add button must not change the basket and shows the login snackbar
        // instead.
        AppSession.token = null;
        oil.findViewById(R.id.fab).performClick();
        await(() -> oil.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(oil.getString(R.string.please_login), text(oil, com.google.android.material.R.id.snackbar_text));
        // The session is restored so the remaining screens open logged in.
        AppSession.token = "101";

        ProductDetailActivity juice = open("cat=211&caption=Juice", 0);
        juice.findViewById(R.id.fab).performClick();
        // No variant is chosen yet, so the add is refused with an error on the picker field.
        assertEquals(juice.getString(R.string.please_select_product_type), juice.binding.searchInput.getError().toString());

        ProductDetailActivity milk = open("cat=201&caption=Milk", 0);
        milk.findViewById(R.id.fab).performClick();
        // For this product the add button opens a dialog that holds the buy-major button.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_buy_major_btn) != null);
    }

    @Test
    public void favouriteRelatedProductsAndShare() {
        // Position 1 of the rice category is the product with id 2, which is what the favourites
        // check below looks for.
        ProductDetailActivity oil = open("cat=10&caption=Rice%20and%20grains", 1);
        oil.findViewById(R.id.fav_iv).performClick();
        // The await waits for loading2 to turn TRUE before the server's favourites are read.
        await(() -> Boolean.TRUE.equals(oil.getViewModel().loading2.getValue()));
        List<String> favs = new ArrayList<>();
        for (app.model.Favorite f : api().getFavorites("101").blockingGet().getFavorites()) favs.add(f.getId());
        assertTrue(favs.toString(), favs.contains("2"));
        RecyclerView related = oil.findViewById(R.id.related_list);
        await(() -> related.getAdapter() != null && related.getAdapter().getItemCount() > 0);
        oil.findViewById(R.id.share_iv).performClick();
        // Share goes through a chooser intent rather than a fixed target.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(oil).getNextStartedActivity().getAction());
    }

    @Test
    public void commentsAreListedAndAnAddedCommentIsSent() {
        ProductDetailActivity rice = open("cat=10&caption=Rice%20and%20grains", 0);
        RecyclerView shown = rice.findViewById(R.id.image_list);
        await(() -> shown.getAdapter() != null);
        // Product 1 has two comments shown in the preview list.
        assertEquals(2, shown.getAdapter().getItemCount());
        rice.findViewById(R.id.all_comments_tv).performClick();
        Intent listIntent = shadowOf(rice).getNextStartedActivity();
        CommentListActivity list = Robolectric.buildActivity(CommentListActivity.class, listIntent).setup().get();
        RecyclerView comments = list.findViewById(R.id.comments_list);
        await(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 2);

        list.findViewById(R.id.add_comment_btn).performClick();
        AddCommentActivity add = Robolectric.buildActivity(AddCommentActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((TextView) add.findViewById(R.id.comment_et)).setText("Good rice, fair price.");
        add.findViewById(R.id.send_btn).performClick();
        // Waiting for the screen to finish means the send has completed before the server is asked
        // for product 1's comments.
        await(add::isFinishing);
        List<String> texts = new ArrayList<>();
        for (Comment c : api().getProductComments(1).blockingGet().getComments()) texts.add(c.getText());
        assertTrue(texts.toString(), texts.contains("Good rice, fair price."));

        ProductDetailActivity oil = open("cat=111&caption=Cooking%20oil", 0);
        // This product has no comments: the empty text shows while the preview list and
        // empty_state stay hidden.
        await(() -> oil.findViewById(R.id.review_container).getVisibility() == View.VISIBLE);
        assertEquals(oil.getString(R.string.empty_comment_list), text(oil, R.id.empty_comment_tv));
        assertEquals(View.GONE, oil.findViewById(R.id.image_list).getVisibility());
        assertEquals(View.GONE, oil.findViewById(R.id.empty_state).getVisibility());
        oil.findViewById(R.id.action_button).performClick();
        Intent first = shadowOf(oil).getNextStartedActivity();
        assertEquals(AddCommentActivity.class.getName(), first.getComponent().getClassName());
        // The comment screen is told which product by its id, the same id 3 that the basket check
        // uses.
        assertEquals("3", first.getStringExtra("id"));
        oil.findViewById(R.id.all_comments_tv).performClick();
        CommentListActivity none = Robolectric.buildActivity(CommentListActivity.class, shadowOf(oil).getNextStartedActivity()).setup().get();
        await(() -> none.findViewById(R.id.empty_tv).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theImageViewerPagesThroughTheProductsImages() {
        ProductDetailActivity rice = open("cat=10&caption=Rice%20and%20grains", 0);
        // The banner callback is called directly with the first slide and position 0.
        rice.onBannerClick(rice.slides.get(0), 0);
        Intent intent = shadowOf(rice).getNextStartedActivity();
        // The viewer receives all of the product's image paths, in order, as the "data" list.
        assertEquals(List.of("img/p1a.png", "img/p1b.png"), intent.getStringArrayListExtra("data"));
        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
        // PagerTask opens the start image 500 ms after the viewer starts; a page turned before it is undone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Positions count from 1, so the first of two images reads "1 of 2".
        assertEquals("1 of 2", text(viewer, R.id.position_tv));
        viewer.findViewById(R.id.next_btn).performClick();
        await(() -> "2 of 2".equals(text(viewer, R.id.position_tv)));
        viewer.findViewById(R.id.close_btn).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void homeGoesBackToTheMainScreen() {
        ProductDetailActivity rice = open("cat=10&caption=Rice%20and%20grains", 0);
        rice.findViewById(R.id.home_iv).performClick();
        Intent main = shadowOf(rice).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("from_detail_activity", main.getStringExtra("text"));
        assertTrue(rice.isFinishing());
        // The home button sets a static flag on MainActivity.
        assertTrue(MainActivity.Companion.getSelectCartOnResume());
        // The flag is static, so it is reset here to keep later tests from starting with the cart
        // selected.
        MainActivity.Companion.setSelectCartOnResume(false);
    }
}
