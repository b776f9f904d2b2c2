/*
 * One click handler is shared by three adapters, and clickType picks which casts apply to the
 * owner, item and holder. A clickType of 0 sends a category row tap to the CategoryAdapter
 * listener as onCategoryEdit. A clickType of 1 asks a ProductSearchAdapter to update the cart
 * controls of a product row. Any other value reports a favorite row tap to the ProductAdapter
 * listener. The owner, item and holder given to the constructor must be the types expected for
 * that clickType, or the casts in onClick fail with ClassCastException.
 */
package category;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Category;
import app.model.Favorite;
import app.model.Product;

import app.favorite.ProductAdapter;

import intrinsics.KotlinIntrinsics;

import search.ProductSearchAdapter;

public final class ItemClickListener implements View.OnClickListener {
   public final int clickType;
   public final Object owner;
   public final Object item;
   public final Object holder;

   public ItemClickListener(RecyclerView.Adapter owner, Object item, RecyclerView.ViewHolder holder, int clickType) {
      this.clickType = clickType;
      this.owner = owner;
      this.item = item;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      // Positions are read at click time, not when the listener is made, so they follow any moves
      // since the row was bound. Cases 0 and 1 use getAbsoluteAdapterPosition, and the default
      // case uses getAdapterPosition.
      switch(this.clickType) {
         case 0: {
            CategoryAdapter adapter = (CategoryAdapter)this.owner;
            Category category = (Category)this.item;
            CategoryAdapter.CategoryViewHolder holder = (CategoryAdapter.CategoryViewHolder)this.holder;
            KotlinIntrinsics.checkNotNullParameter(adapter, "this$0");
            KotlinIntrinsics.checkNotNullParameter(category, "$category");
            KotlinIntrinsics.checkNotNullParameter(holder, "this$1");
            CategoryAdapter.OnCategoryActionListener listener = adapter.listener;
            int position = holder.getAbsoluteAdapterPosition();
            listener.onCategoryEdit(category, position);
            return;
         }
         case 1: {
            ProductSearchAdapter adapter = (ProductSearchAdapter)this.owner;
            Product product = (Product)this.item;
            ProductSearchAdapter.ProductViewHolder holder = (ProductSearchAdapter.ProductViewHolder)this.holder;
            int viewType = ProductSearchAdapter.ProductViewHolder.viewType;
            KotlinIntrinsics.checkNotNullParameter(adapter, "this$0");
            KotlinIntrinsics.checkNotNullParameter(product, "$product");
            KotlinIntrinsics.checkNotNullParameter(holder, "this$1");
            int position = holder.getAbsoluteAdapterPosition();
            // The binding and handler come from the tapped product's own holder, so the adapter
            // updates the controls of that same row.
            adapter.updateCartControls(product, holder.binding, position, holder.handler);
            return;
         }
         default: {
            ProductAdapter adapter = (ProductAdapter)this.owner;
            Favorite favorite = (Favorite)this.item;
            ProductAdapter.ViewHolder holder = (ProductAdapter.ViewHolder)this.holder;
            KotlinIntrinsics.checkNotNullParameter(adapter, "this$0");
            KotlinIntrinsics.checkNotNullParameter(favorite, "$item");
            KotlinIntrinsics.checkNotNullParameter(holder, "this$1");
            int position = holder.getAdapterPosition();
            adapter.listener.onProductClick(favorite, position);
            return;
         }
      }
   }
}
