/*
 * Checks the brands screen reached from the home tab. The test logs in, starts MainActivity,
 * clicks view-all brands and checks the started intent targets BrandsActivity. It then builds
 * BrandsActivity from that same intent to check the grid, the intent a brand tap sends to
 * ProductListActivity, and that the back button finishes the screen.
 */
package shop.hyperonline.ui.home.brands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import session.AppSession;
import shop.hyperonline.R;
import shop.hyperonline.ShopServerTest;
import shop.hyperonline.ui.MainActivity;
import shop.hyperonline.ui.productlist.ProductListActivity;

/** Home's "view all" brands opens the brands grid; a brand opens its product list. */
public class BrandsActivityTest extends ShopServerTest {

    @Test
    public void allBrandsInThreeColumnsAndATapOpensTheBrandsProducts() {
        logIn("09120000001", "101", "Test user");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab loads after setup, so the view-all button is awaited before the click.
        await(() -> main.findViewById(R.id.view_all_brands) != null);
        main.findViewById(R.id.view_all_brands).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(BrandsActivity.class.getName(), open.getComponent().getClassName());

        // Building from the captured intent gives BrandsActivity the extras home sent.
        BrandsActivity brands = Robolectric.buildActivity(BrandsActivity.class, open).setup().get();
        RecyclerView list = brands.findViewById(R.id.brand_list);
        // A holder at position 3 means all four brands are bound in the grid.
        await(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(3) != null);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        TextView third = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.brand_title_tv);
        assertEquals("Meadowvale", third.getText().toString());

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent products = shadowOf(brands).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), products.getComponent().getClassName());
        // The path carries the brand id and caption, here brand=3 and Meadowvale.
        assertEquals("brand=3&caption=Meadowvale", products.getStringExtra("path"));
        brands.findViewById(R.id.back_btn).performClick();
        assertTrue(brands.isFinishing());
        // AppSession.token is static, so it is cleared here and the logged-in state does not carry
        // into later tests in the same JVM.
        AppSession.token = null;
    }
}
