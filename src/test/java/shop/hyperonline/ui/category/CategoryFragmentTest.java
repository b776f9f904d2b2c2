/*
 * Drives the category tab of MainActivity against the shop server that ShopServerTest runs. The
 * test logs in, switches the bottom navigation to the category tab and waits for the sections and
 * categories to load. It then checks the default section, the category list swap after a section
 * tap, the sub-category list a category opens, and the intent a sub-category sends to
 * ProductListActivity. Last come closing and reopening a category and the search box. Every read
 * of a view holder follows an await, because the adapters fill and bind rows asynchronously.
 */
package shop.hyperonline.ui.category;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import shop.hyperonline.R;
import shop.hyperonline.ShopServerTest;
import shop.hyperonline.ui.MainActivity;
import shop.hyperonline.ui.home.search.SearchActivity;
import shop.hyperonline.ui.productlist.ProductListActivity;

/** The category tab from the app's start: sections, a section's categories, a category's sub-categories, search. */
public class CategoryFragmentTest extends ShopServerTest {

    /**
     * Reads the text of the TextView with titleId in the row at position. The holder is null until
     * that row is bound, which throws, so callers await the holder first.
     */
    private static String title(RecyclerView list, int position, int titleId) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(titleId)).getText().toString();
    }

    private static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void sectionsCategoriesAndSubCategoriesLeadToTheProductList() {
        logIn("09120000001", "101", "Test user");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Selecting the tab inflates the category fragment; until then category_rv does not exist,
        // which is why the next line waits for it.
        main.bottomNavigationView.setSelectedItemId(R.id.category);

        await(() -> main.findViewById(R.id.category_rv) != null);
        RecyclerView sections = main.findViewById(R.id.section_rv);
        RecyclerView categories = main.findViewById(R.id.category_rv);
        // An item count alone is not enough: the adapter can report two items before row 0 has a
        // bound holder, so the wait also requires that holder.
        await(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 2
                && categories.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Groceries", title(sections, 0, R.id.section_title_tv));
        // The first section starts selected, shown by its visible selected_item_iv.
        assertEquals(View.VISIBLE, sections.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.selected_item_iv).getVisibility());
        assertEquals("Rice and grains", title(categories, 0, R.id.category_title_tv));

        tap(sections, 1);
        // The same RecyclerView is reused for the new section, so the wait is on its first title
        // changing rather than on a new adapter.
        await(() -> "Dairy".equals(title(categories, 0, R.id.category_title_tv)));
        assertEquals("Drinks", title(categories, 1, R.id.category_title_tv));

        tap(categories, 0);
        // The sub-category list is nested inside the tapped category's own row.
        RecyclerView subs = categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cat3Rv);
        await(() -> subs.getVisibility() == View.VISIBLE && subs.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Cheese", title(subs, 1, R.id.title_tv));
        tap(subs, 0);
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        // The path extra joins the sub-category id and its caption, here cat=201 and caption=Milk.
        assertEquals("cat=201&caption=Milk", list.getStringExtra("path"));
        assertEquals("Milk", list.getStringExtra("title"));

        // A second tap closes the category and a third opens it again.
        tap(categories, 0);
        // The holder is looked up again on each wait because the row may be rebound between taps;
        // GONE means collapsed.
        await(() -> categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cat3Rv).getVisibility() == View.GONE);
        tap(categories, 0);
        await(() -> categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cat3Rv).getVisibility() == View.VISIBLE);

        main.findViewById(R.id.search_et).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Runs the activity through the rest of its lifecycle so it does not outlive the test.
        controller.pause().stop().destroy();
    }
}
