/*
 * Holds the home screen's views as final fields taken by position from one long constructor, with
 * the CoordinatorLayout root also returned by getRoot(). A second set of mutable alias fields
 * gives some of the same views the names other home code expects. bindAliases() copies references
 * into the aliases and returns the binding, so construction and aliasing chain in one expression,
 * and every alias is null until it runs. The binding does no lookups of its own: the caller must
 * pass views already found, in the constructor's order.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import shop.hyperonline.view.MyImageView;

public final class HomeBinding {

  @NonNull
  public final Banner banner;

  /**
   * Filled from the idRvTowLevelList argument. Most parameter names differ from the field names,
   * so the constructor's assignments are the only record of which argument becomes which field.
   */
  @NonNull
  public final RecyclerView brandsRv;

  @NonNull
  public final FrameLayout buyFl;

  @NonNull
  public final RecyclerView buyProductRv;

  @NonNull
  public final FrameLayout melrivanFl;

  @NonNull
  public final RecyclerView melrivanProductRv;

  @NonNull
  public final TextView melrivanTitleTv;

  /**
   * instagramIv, linkedinIv, telegramIv and whatsappIv take the idIvBack, idIvSearch, ivIcon and
   * ivLogo arguments respectively.
   */
  @NonNull
  public final ImageView instagramIv;

  @NonNull
  public final ImageView linkedinIv;

  /**
   * The four marketRegulation views come from the consecutive arguments idPmLoadingPv through
   * idHomeMidBtnMore.
   */
  @NonNull
  public final FrameLayout marketRegulationFl;

  @NonNull
  public final ImageView marketRegulationIv;

  @NonNull
  public final RecyclerView marketRegulationRv;

  @NonNull
  public final MaterialButton marketRegulationVisit;

  /**
   * In the constructor the module slider images come in four groups of three, each group followed
   * by a LinearLayout. An image added or moved must respect that grouping.
   */
  @NonNull
  public final MyImageView moduleSlider1Image1Iv;

  /**
   * Slider 1 takes memu0Image, memu0Image0 and memu0Image1; sliders 2 to 4 take memu0Image00
   * through memu0Image08 in threes, so slider 3's second image is memu0Image04.
   */
  @NonNull
  public final MyImageView moduleSlider1Image2Iv;

  @NonNull
  public final MyImageView moduleSlider1Image3Iv;

  /**
   * After bindAliases(), slider 2's three images are also reachable as adImage4, adImage5 and
   * adImage6.
   */
  @NonNull
  public final MyImageView moduleSlider2Image1Iv;

  @NonNull
  public final MyImageView moduleSlider2Image2Iv;

  @NonNull
  public final MyImageView moduleSlider2Image3Iv;

  @NonNull
  public final MyImageView moduleSlider3Image1Iv;

  @NonNull
  public final MyImageView moduleSlider3Image2Iv;

  @NonNull
  public final MyImageView moduleSlider3Image3Iv;

  @NonNull
  public final MyImageView moduleSlider4Image1Iv;

  @NonNull
  public final MyImageView moduleSlider4Image2Iv;

  @NonNull
  public final MyImageView moduleSlider4Image3Iv;

  /**
   * From the fl40 argument, which precedes idRvSubjectLists (newProductRv) in the constructor.
   */
  @NonNull
  public final FrameLayout newFl;

  @NonNull
  public final RecyclerView newProductRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchEt;

  /**
   * From the recyclerView argument. It is distinct from the sectionList alias, which bindAliases()
   * points at buyProductRv.
   */
  @NonNull
  public final RecyclerView sectionHomeRv;

  @NonNull
  public final FrameLayout specialFl;

  @NonNull
  public final RecyclerView specialProductRv;

  /**
   * After bindAliases(), tag1Fl is also newContainer (not newFl), tag1Rv is promoList and
   * tag1TitleTv is promoText; tag1ImageIv has no alias.
   */
  @NonNull
  public final FrameLayout tag1Fl;

  @NonNull
  public final MyImageView tag1ImageIv;
  @NonNull
  public final RecyclerView tag1Rv;

  @NonNull
  public final TextView tag1TitleTv;
  /**
   * Aliased as promoFrame, with tag2TitleTv aliased as moreText; tag2ImageIv and tag2Rv have no
   * alias.
   */
  @NonNull
  public final FrameLayout tag2Fl;

  @NonNull
  public final MyImageView tag2ImageIv;

  @NonNull
  public final RecyclerView tag2Rv;
  @NonNull
  public final TextView tag2TitleTv;

  /**
   * The untagged group becomes the trending set after bindAliases(): tagFl, tagRv and
   * tagScrollView become trendingHeader, trendingRecyclerView and trendingScrollView.
   */
  @NonNull
  public final FrameLayout tagFl;

  @NonNull
  public final MyImageView tagImageIv;

  @NonNull
  public final RecyclerView tagRv;
    @NonNull
    public final HorizontalScrollView tagScrollView;

    /**
     * Aliased as tabScrollB; tagScrollView2 has no alias.
     */
    @NonNull
    public final HorizontalScrollView tagScrollView1;

    @NonNull
    public final HorizontalScrollView tagScrollView2;
  @NonNull
  public final TextView tagTitleTv;
  @NonNull
  public final ImageView telegramIv;


  /**
   * In the constructor the view-all buttons follow the id order (best selling, brands, melrivan,
   * latest, special). All five are MaterialButtons, so a swap compiles unnoticed.
   */
  @NonNull
  public final MaterialButton viewAllBestSelling;

  @NonNull
  public final MaterialButton viewAllBrands;

  /**
   * Takes tab01. The five buttons map tab1, tab0, tab01, tab02, tab03 in field order, so
   * viewAllBrands is tab0 and not tab1.
   */
  @NonNull
  public final MaterialButton viewAllMelrivanBtn;
  @NonNull
  public final MaterialButton viewAllLatest;
  @NonNull
  public final MaterialButton viewAllSpecial;
  /**
   * Unlike the view-all buttons, the three tag view-all controls are TextViews, taken from the
   * label, tvPrice and tvDesc arguments.
   */
  @NonNull
  public final TextView viewAllTag;
  @NonNull
  public final TextView viewAllTag1;
  @NonNull
  public final TextView viewAllTag2;
  /**
   * From btnAdd; visitFl comes from the next argument, btnAdd11.
   */
  @NonNull
  public final MaterialButton viewAllVisit;
    @NonNull
    public final FrameLayout visitFl;

    @NonNull
    public final RecyclerView visitProductRv;

    @NonNull
    public final ImageView whatsappIv;

  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * relativeLayout, relativeLayout1 and relativeLayout2 take the registerItemParent,
   * searchContainer and placeIcon arguments, in that order.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * Fields are matched to arguments by position only. Many arguments share a type (RecyclerView,
   * FrameLayout, MyImageView, MaterialButton), so reordering the call or this list still compiles
   * but binds the wrong views.
   */
  public HomeBinding(@NonNull CoordinatorLayout rootView,
                      @NonNull Banner banner, @NonNull FrameLayout bannerFrame, @NonNull RecyclerView idRvTowLevelList,
                      @NonNull FrameLayout idLlTowLevel, @NonNull RecyclerView idRvHomeRegister,
                      @NonNull MaterialButton actionButton, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
                      @NonNull FrameLayout idLlFlashSale, @NonNull RecyclerView idRvHomeRecommend,
                      @NonNull TextView idTvHomeSearch, @NonNull Toolbar toolbar,
                      @NonNull ImageView idIvBack, @NonNull ImageView idIvSearch,
                      @NonNull NestedScrollView scrollView, @NonNull CoordinatorLayout home,
                      @NonNull FrameLayout idPmLoadingPv, @NonNull ImageView idNavMessage, @NonNull RecyclerView idRvHomeHotList,
                      @NonNull MaterialButton idHomeMidBtnMore, @NonNull MyImageView memu0Image, @NonNull MyImageView memu0Image0,
                      @NonNull MyImageView memu0Image1, @NonNull LinearLayout memu0Layout, @NonNull MyImageView memu0Image00,
                      @NonNull MyImageView memu0Image01, @NonNull MyImageView memu0Image02,
                      @NonNull LinearLayout memu0Layout0, @NonNull MyImageView memu0Image03,
                      @NonNull MyImageView memu0Image04, @NonNull MyImageView memu0Image05, @NonNull LinearLayout memu0Layout00,
                      @NonNull MyImageView memu0Image06,
                      @NonNull MyImageView memu0Image07, @NonNull MyImageView memu0Image08, @NonNull LinearLayout memu0Layout01,
                      @NonNull FrameLayout fl40,
                      @NonNull RecyclerView idRvSubjectLists, @NonNull SmartRefreshLayout idHomePullRefresh, @NonNull RelativeLayout registerItemParent,
                      @NonNull RelativeLayout searchContainer, @NonNull RelativeLayout placeIcon,
                      @NonNull ImageView searchIcon, @NonNull EditText etSearch, @NonNull RecyclerView recyclerView,
                      @NonNull FrameLayout flPop0, @NonNull RecyclerView recyclerView0, @NonNull MaterialCardView cardView,
                      @NonNull FrameLayout fl, @NonNull MyImageView adImg,
                      @NonNull RecyclerView goodflash, @NonNull TextView tvExpandCollapse, @NonNull FrameLayout showall,
                      @NonNull MyImageView backgroundImage, @NonNull RecyclerView giveawayGoodslist,
                      @NonNull TextView btnfreAdd, @NonNull FrameLayout rvfreegoodsLists,
                      @NonNull MyImageView sectionImage, @NonNull RecyclerView sectionGoodsList, @NonNull HorizontalScrollView tabLayout,
                      @NonNull HorizontalScrollView tabLayout0, @NonNull HorizontalScrollView tabLayout00,
                      @NonNull TextView tvTitle, @NonNull ImageView ivIcon, @NonNull MaterialButton tab1, @NonNull MaterialButton tab0,
                      @NonNull MaterialButton tab01, @NonNull MaterialButton tab02,
                      @NonNull MaterialButton tab03, @NonNull TextView label, @NonNull TextView tvPrice,
                      @NonNull TextView tvDesc, @NonNull MaterialButton btnAdd, @NonNull FrameLayout btnAdd11,
                      @NonNull RecyclerView rvSpecialItemLists, @NonNull ImageView ivLogo
  ) {
    this.banner = banner;
    this.brandsRv = idRvTowLevelList;
    this.buyFl = idLlTowLevel;
    this.buyProductRv = idRvHomeRegister;
    this.melrivanFl = idLlFlashSale;
    this.melrivanProductRv = idRvHomeRecommend;
    this.melrivanTitleTv = idTvHomeSearch;
    this.instagramIv = idIvBack;
    this.linkedinIv = idIvSearch;
    this.marketRegulationFl = idPmLoadingPv;
    this.marketRegulationIv = idNavMessage;
    this.marketRegulationRv = idRvHomeHotList;
    this.marketRegulationVisit = idHomeMidBtnMore;
    this.moduleSlider1Image1Iv = memu0Image;
    this.moduleSlider1Image2Iv = memu0Image0;
    this.moduleSlider1Image3Iv = memu0Image1;
    this.moduleSlider2Image1Iv = memu0Image00;
    this.moduleSlider2Image2Iv = memu0Image01;
    this.moduleSlider2Image3Iv = memu0Image02;
    this.moduleSlider3Image1Iv = memu0Image03;
    this.moduleSlider3Image2Iv = memu0Image04;
    this.moduleSlider3Image3Iv = memu0Image05;
    this.moduleSlider4Image1Iv = memu0Image06;
    this.moduleSlider4Image2Iv = memu0Image07;
    this.moduleSlider4Image3Iv = memu0Image08;
    this.newFl = fl40;
    this.newProductRv = idRvSubjectLists;
    this.refreshLayout = idHomePullRefresh;
    this.searchEt = etSearch;
    this.sectionHomeRv = recyclerView;
    this.specialFl = flPop0;
    this.specialProductRv = recyclerView0;
    this.tag1Fl = fl;
    this.tag1ImageIv = adImg;
    this.tag1Rv = goodflash;
    this.tag1TitleTv = tvExpandCollapse;
    this.tag2Fl = showall;
    this.tag2ImageIv = backgroundImage;
    this.tag2Rv = giveawayGoodslist;
    this.tag2TitleTv = btnfreAdd;
    this.tagFl = rvfreegoodsLists;
    this.tagImageIv = sectionImage;
    this.tagRv = sectionGoodsList;
    this.tagScrollView = tabLayout;
    this.tagScrollView1 = tabLayout0;
    this.tagScrollView2 = tabLayout00;
    this.tagTitleTv = tvTitle;
    this.telegramIv = ivIcon;
    this.viewAllBestSelling = tab1;
    this.viewAllBrands = tab0;
    this.viewAllMelrivanBtn = tab01;
    this.viewAllLatest = tab02;
    this.viewAllSpecial = tab03;
    this.viewAllTag = label;
    this.viewAllTag1 = tvPrice;
    this.viewAllTag2 = tvDesc;
    this.viewAllVisit = btnAdd;
    this.visitFl = btnAdd11;
    this.visitProductRv = rvSpecialItemLists;
    this.whatsappIv = ivLogo;
    this.rootView = rootView;
    this.relativeLayout = registerItemParent;
    this.relativeLayout1 = searchContainer;
    this.relativeLayout2 = placeIcon;
  }

  /**
   * Returns the same CoordinatorLayout that the public rootView field holds.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  // Other names the merged home observers use for the views above; bindAliases() fills them and
  // runs right after the constructor. The three product-list pairs (flash sale, section, footer)
  // name lists this layout has no exact match for: they are put on the special, buy and visit lists.
  public HorizontalScrollView trendingScrollView;
  public FrameLayout trendingHeader;
  public RecyclerView trendingRecyclerView;
  public HorizontalScrollView tabScrollB;
  public FrameLayout newContainer;
  public RecyclerView promoList;
  public TextView promoText;
  public FrameLayout promoFrame;
  public TextView moreText;
  /**
   * adImage4 to adImage6 are typed ImageView while their sources are MyImageView, which these
   * assignments show is an ImageView subtype.
   */
  public ImageView adImage4;
  public ImageView adImage5;
  public ImageView adImage6;
  public TextView titleText;
  public FrameLayout flashSaleContainer;
  public RecyclerView recommendList;
  public RecyclerView flashSaleList;
  public FrameLayout sectionContainer;
  public RecyclerView sectionList;
  public FrameLayout footerContainer;
  public RecyclerView footerList;

  /**
   * Copies references, not views: each alias names the same object as its source field. The
   * sources are final, so calling it again gives the same result. Returning this lets a caller
   * write new HomeBinding(...).bindAliases().
   */
  public HomeBinding bindAliases() {
    trendingScrollView = tagScrollView;
    trendingHeader = tagFl;
    trendingRecyclerView = tagRv;
    tabScrollB = tagScrollView1;
    newContainer = tag1Fl;
    promoList = tag1Rv;
    promoText = tag1TitleTv;
    promoFrame = tag2Fl;
    moreText = tag2TitleTv;
    adImage4 = moduleSlider2Image1Iv;
    adImage5 = moduleSlider2Image2Iv;
    adImage6 = moduleSlider2Image3Iv;
    titleText = melrivanTitleTv;
    flashSaleContainer = specialFl;
    recommendList = specialProductRv;
    // recommendList and flashSaleList both hold specialProductRv, so an adapter or layout manager
    // set through either is the one the other shows.
    flashSaleList = specialProductRv;
    sectionContainer = buyFl;
    sectionList = buyProductRv;
    footerContainer = visitFl;
    footerList = visitProductRv;
    return this;
  }
}
