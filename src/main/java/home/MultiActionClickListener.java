package home;

import android.content.Intent;
import android.view.View;

import java.util.List;

import app.model.ModuleSlide;
import app.model.Product;
import app.model.SmallSearchBrand;
import app.model.SmallSearchProduct;
import app.model.Tag;
import app.productdetail.handlers.ProductDetailViewModel;
import app.shop.ui.AllActionClickListener;
import app.shop.ui.MessageHelper;
import app.ui.binding.ProductDetailBinding;
import regulation.MarketRegulationViewModel;
import regulation.UpdateIdentityObserver;
import search.BrandAdapter;
import search.ProductAdapter;
import session.AppSession;
import shop.hyperonline.R;
import shop.hyperonline.ui.home.HomeFragment;
import shop.hyperonline.ui.home.detail.ProductDetailActivity;
import shop.hyperonline.ui.home.marketregulation.MarketRegulationActivity;
import shop.hyperonline.ui.productlist.ProductListActivity;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * 0 home status tag, 1 home slide, 2 detail cart icon, 3 detail bottom sheet, 4 identity form,
     * 5 search brand, any other value search product.
     */
    public final int action;
    /**
     * Second object for the branch: the fragment or activity that starts screens, or the clicked
     * item in the search branches.
     */
    public final Object extra;
    /**
     * First object for the branch: a view model, slide, binding, dialog or adapter, as each case
     * casts it.
     */
    public final Object target;

    public MultiActionClickListener(Object obj, Object obj2, int i) {
        this.action = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void onClick(View view) {
        // Starts null, so case 0 adds a path only when the tag link is non-null and yields more
        // than one part.
        List parts = null;
        switch (this.action) {
            case 0:
                HomeViewModel homeViewModel = (HomeViewModel) this.target;
                androidx.fragment.app.Fragment hostFragment = (HomeFragment) this.extra;
                int i = HomeFragment.DEFAULT_TYPE;
                k4.c_2.k(homeViewModel, "$this_apply");
                k4.c_2.k(hostFragment, "this$0");
                Tag tag = homeViewModel.getPrimaryStatus().getValue();
                // With no status tag yet, the click does nothing.
                if (tag != null) {
                    Intent intent = new Intent(hostFragment.requireContext(), ProductListActivity.class);
                    // title is always set; path is the element at index 1 of the list returned for
                    // the "?" separator, and it is added only when there are at least two
                    // elements.
                    intent.putExtra("title", tag.getTitle());
                    String link = tag.getLink();
                    if (link != null) {
                        parts = hc.m_2.w0(link, new String[]{"?"}, false, 0, 6);
                    }
                    if (parts != null && parts.size() > 1) {
                        intent.putExtra("path", (String) parts.get(1));
                    }
                    hostFragment.startActivity(intent);
                    break;
                }
                break;
            case 1:
                ModuleSlide moduleSlide = (ModuleSlide) this.target;
                HomeFragment homeFragment = (HomeFragment) this.extra;
                int i2 = HomeFragment.DEFAULT_TYPE;
                k4.c_2.k(moduleSlide, "$moduleSlide");
                k4.c_2.k(homeFragment, "this$0");
                // When this check fails, the slide click does nothing.
                if (!k4.c_2.f(moduleSlide.getLink(), "")) {
                    // A link containing ':' is handed over whole; otherwise its query names a product list.
                    List linkParts = hc.m_2.w0(moduleSlide.getLink(), new String[]{":"}, false, 0, 6);
                    if (!linkParts.isEmpty()) {
                        if (linkParts.size() > 1) {
                            androidx.emoji2.text.l_2.z(homeFragment.requireContext(), moduleSlide.getLink());
                            break;
                        } else {
                            Intent listIntent = new Intent(homeFragment.requireContext(), ProductListActivity.class);
                            String slideLink = moduleSlide.getLink();
                            if (slideLink != null) {
                                parts = hc.m_2.w0(slideLink, new String[]{"?"}, false, 0, 6);
                            }
                            // title is added only together with path, so with a single part
                            // ProductListActivity starts with no extras.
                            if (parts.size() > 1) {
                                listIntent.putExtra("path", (String) parts.get(1));
                                listIntent.putExtra("title", moduleSlide.getTitle());
                            }
                            homeFragment.startActivity(listIntent);
                            break;
                        }
                    }
                }
                break;
            case 2:
                ProductDetailBinding productDetailBinding = (ProductDetailBinding) this.target;
                ProductDetailActivity productDetailActivity = (ProductDetailActivity) this.extra;
                int i3 = ProductDetailActivity.DEFAULT_TYPE;
                k4.c_2.k(productDetailBinding, "$this_apply");
                k4.c_2.k(productDetailActivity, "this$0");
                // The cart icon's listener is replaced before the add, so later taps on it run
                // AllActionClickListener.sixthAction instead of this branch.
                productDetailBinding.cartIcon.setOnClickListener(AllActionClickListener.sixthAction);
                ProductDetailViewModel viewModel = productDetailActivity.getViewModel();
                // Adds one unit of the product currently held in the detail view model's product
                // LiveData.
                Product product = (Product) productDetailActivity.getViewModel().product.getValue();
                k4.c_2.i(product);
                viewModel.addToCart(product, 1);
                break;
            case 3:
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) this.target;
                ProductDetailActivity detailActivity = (ProductDetailActivity) this.extra;
                int i4 = ProductDetailActivity.DEFAULT_TYPE;
                k4.c_2.k(bottomSheetDialog, "$bottomSheetDialog");
                k4.c_2.k(detailActivity, "this$0");
                // The sheet is dismissed first, then one unit of the current product is added, as
                // in case 2.
                bottomSheetDialog.dismiss();
                ProductDetailViewModel detailViewModel = detailActivity.getViewModel();
                Product selectedProduct = (Product) detailActivity.getViewModel().product.getValue();
                k4.c_2.i(selectedProduct);
                detailViewModel.addToCart(selectedProduct, 1);
                break;
            case 4:
                MarketRegulationViewModel regulationViewModel = (MarketRegulationViewModel) this.target;
                MarketRegulationActivity marketRegulationActivity = (MarketRegulationActivity) this.extra;
                int i5 = MarketRegulationActivity.DEFAULT_TYPE;
                k4.c_2.k(regulationViewModel, "$this_apply");
                k4.c_2.k(marketRegulationActivity, "this$0");
                // All three fields must be non-empty: with nationalCode "" and the others filled,
                // the required-fields message is shown and no request is sent.
                if (!(regulationViewModel.olad.length() > 0) || !(regulationViewModel.nationalCode.length() > 0) || !(regulationViewModel.birthDate.length() > 0)) {
                    String string = marketRegulationActivity.getString(R.string.required_stare_filds);
                    k4.c_2.j(string, "getString(R.string.required_stare_filds)");
                    MessageHelper.Companion.show(marketRegulationActivity, string, 0, 2, null);
                    break;
                } else {
                    String nationalCode = regulationViewModel.nationalCode;
                    String birthDate = regulationViewModel.birthDate;
                    String olad = regulationViewModel.olad;
                    k4.c_2.k(nationalCode, "nationalCode");
                    k4.c_2.k(birthDate, "birthDate");
                    k4.c_2.k(olad, "olad");
                    String token = AppSession.token;
                    // With a null or empty session token the request is skipped and no message is
                    // shown; otherwise the result goes to an UpdateIdentityObserver tied to the
                    // view model's disposables.
                    if (!(token == null || token.length() == 0)) {
                        androidx.emoji2.text.l_2.e(regulationViewModel.api.updateUserIdentity(AppSession.token, nationalCode, birthDate, olad)).d(new UpdateIdentityObserver(regulationViewModel, regulationViewModel.disposables));
                        break;
                    }
                }
                break;
            case 5:
                BrandAdapter brandAdapter = (BrandAdapter) this.target;
                SmallSearchBrand smallSearchBrand = (SmallSearchBrand) this.extra;
                int i6 = BrandAdapter.BrandViewHolder.VIEW_TYPE;
                k4.c_2.k(brandAdapter, "this$0");
                k4.c_2.k(smallSearchBrand, "$brand");
                // Forwards the clicked search brand to the adapter's listener; the default branch
                // does the same for a product.
                brandAdapter.listener.onBrandSelected(smallSearchBrand);
                break;
            default:
                ProductAdapter productAdapter = (ProductAdapter) this.target;
                SmallSearchProduct smallSearchProduct = (SmallSearchProduct) this.extra;
                int i7 = ProductAdapter.ProductViewHolder.VIEW_TYPE;
                k4.c_2.k(productAdapter, "this$0");
                k4.c_2.k(smallSearchProduct, "$product");
                productAdapter.listener.onProductSelected(smallSearchProduct);
                break;
        }
    }
}
