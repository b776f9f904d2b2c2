/*
 * Inflates the category product-list layout and looks up its views once by id, keeping them as
 * fields. The static inflate() is the only way to build the binding: it inflates the layout, and
 * the private constructor then finds each child under the root. The root is not attached anywhere,
 * so the caller must set or add root itself.
 */
package je;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import shop.hyperonline.R;

/**
 * View binding of activity_product_list_whit_category (ProductListWhitCategoryActivity).
 */
public final class ActivityProductListWhitCategoryBinding {

    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ImageView viewTypeBtn;

    @NonNull
    public final RecyclerView rvProductList;

    @NonNull
    public final RecyclerView catRv;

    @NonNull
    public final RecyclerView childrenCatRv;

    @NonNull
    public final TextView titleToolbar;

    @NonNull
    public final ImageView searchBtn;

    @NonNull
    public final NestedScrollView mNestedScrollView;

    private ActivityProductListWhitCategoryBinding(@NonNull CoordinatorLayout root) {
        this.root = root;
        this.refreshLayout = root.findViewById(R.id.refreshLayout);
        this.backBtn = root.findViewById(R.id.back_btn);
        this.viewTypeBtn = root.findViewById(R.id.view_type_btn);
        this.rvProductList = root.findViewById(R.id.rv_product_list);
        this.catRv = root.findViewById(R.id.cat_rv);
        this.childrenCatRv = root.findViewById(R.id.children_cat_rv);
        this.titleToolbar = root.findViewById(R.id.title_toolbar);
        this.searchBtn = root.findViewById(R.id.search_btn);
        this.mNestedScrollView = root.findViewById(R.id.mNestedScrollView);
    }

    @NonNull
    public static ActivityProductListWhitCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's own layout_ attributes are not
        // applied until it gets a parent. The cast also requires the layout's top element to be a
        // CoordinatorLayout.
        return new ActivityProductListWhitCategoryBinding((CoordinatorLayout) inflater.inflate(
                R.layout.activity_product_list_whit_category, null, false));
    }
}
