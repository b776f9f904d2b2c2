/*
 * Shows sections as cards in a RecyclerView, each with a title, an optional image and a marker for
 * the selected section. Taps are passed to an optional SectionClickListener with the tapped
 * category and its position. The selected look comes from each Category's isSelected flag, so the
 * owner changes the selection by updating those flags and rebinding.
 */
package category;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.emoji2.text.KoinResolver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ViewHelpers;

import app.model.Category;

import app.ui.binding.ItemSectionBinding;

import intrinsics.KotlinIntrinsics;

import java.util.List;

import network.ImageLoader;

import session.AppSession;

import shop.hyperonline.R;
import shop.hyperonline.view.MyImageView;

public final class SectionAdapter extends RecyclerView.Adapter {
   public List<Category> sections;
   public final ImageLoader imageLoader;
   public final SectionAdapter.SectionClickListener listener;
   public int selectedPosition;

   public SectionAdapter(List<Category> sections, ImageLoader imageLoadingService, SectionAdapter.SectionClickListener listener) {
      KotlinIntrinsics.checkNotNullParameter(sections, "sections");
      KotlinIntrinsics.checkNotNullParameter(imageLoadingService, "imageLoadingService");
      this.sections = sections;
      this.imageLoader = imageLoadingService;
      this.listener = listener;
      this.selectedPosition = -1;
   }

   @Override
   public int getItemCount() {
      return this.sections.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      SectionAdapter.SectionViewHolder holder = (SectionAdapter.SectionViewHolder)viewHolder;
      KotlinIntrinsics.checkNotNullParameter(holder, "holder");
      Category category = this.sections.get(position);
      KotlinIntrinsics.checkNotNullParameter(category, "category");
      ItemSectionBinding binding = holder.binding;
      SectionAdapter adapter = this;
      TextView titleView = (TextView)binding.titleTv;
      String title = category.getTitle();
      titleView.setText(title == null ? " " : title);
      ((TextView)binding.titleTv).setSelected(true);
      // When no image is loaded, the drawable is cleared, so a recycled card never keeps the
      // picture of the section it showed before.
      String imageapp = category.getImageapp();
      // the placeholder image path is not loaded
      if (imageapp != null && !KotlinIntrinsics.areEqual(imageapp, "DownloadCenter/t2.webp")) {
         ImageLoader imageLoader = adapter.imageLoader;
         MyImageView sectionImage = (MyImageView)binding.sectionImageIv;
         KotlinIntrinsics.checkNotNullExpressionValue(sectionImage, "sectionImageIv");
         imageLoader.loadImage(sectionImage, "https://store.example/" + imageapp);
      } else {
         binding.sectionImageIv.setImageDrawable(null);
      }

      ((CardView)binding.root).setOnClickListener(v -> { if (listener != null) listener.onSectionClick(category, holder.getAdapterPosition()); });
      // The click listener set above is null-checked, so the adapter works without a listener.
      // animateItem is called on every bind, including rebinds of recycled cards.
      CardView root = (CardView)binding.root;
      KotlinIntrinsics.checkNotNullExpressionValue(root, "root");
      KoinResolver.animateItem(root);
      // Both branches set the typeface and the marker visibility, because a recycled card may
      // still carry the selected style from an earlier row. Style 1 in setTypeface is bold,
      // applied on top of the current typeface.
      if (category.isSelected()) {
         TextView selectedTitle = (TextView)binding.titleTv;
         selectedTitle.setTypeface(selectedTitle.getTypeface(), 1);
         ((ImageView)binding.selectedItemIv).setVisibility(0);
      } else {
         ((TextView)binding.titleTv).setTypeface(Typeface.DEFAULT);
         ((ImageView)binding.selectedItemIv).setVisibility(8);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      KotlinIntrinsics.checkNotNullParameter(parent, "parent");
      // Inflates item_section without attaching it and looks up the image, title and marker views
      // in that order. The id variable tracks the last lookup, so the exception names the first
      // view that is missing.
      View view = ViewHelpers.inflate(parent, R.layout.item_section, parent, false);
      int id = R.id.section_image_iv;
      MyImageView sectionImageIv = (MyImageView)AppSession.findChildViewById(view, id);
      if (sectionImageIv != null) {
         id = R.id.section_title_tv;
         TextView sectionTitleTv = (TextView)AppSession.findChildViewById(view, id);
         if (sectionTitleTv != null) {
            id = R.id.selected_item_iv;
            ImageView selectedItemIv = (ImageView)AppSession.findChildViewById(view, id);
            if (selectedItemIv != null) {
               CardView root = (CardView)view;
               ItemSectionBinding binding = new ItemSectionBinding(root, sectionImageIv, sectionTitleTv, selectedItemIv);
               return new SectionAdapter.SectionViewHolder(binding);
            }
         }
      }

      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
      throw new NullPointerException(message);
   }

   /**
    * Keeps the card binding so each bind reuses the views already looked up.
    */
   public final class SectionViewHolder extends RecyclerView.ViewHolder {
      public static final int viewType = 0;
      public final ItemSectionBinding binding;

      public SectionViewHolder(ItemSectionBinding binding) {
         super((CardView)binding.root);
         this.binding = binding;
      }
   }

   /**
    * Implemented by the owner. The position is read with getAdapterPosition when the card is
    * tapped, not when it was bound.
    */
   public interface SectionClickListener {
      void onSectionClick(Category category, int position);
   }
}
