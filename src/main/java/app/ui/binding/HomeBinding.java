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

/**
 * Holds final references to the home layout's views. Each is assigned once in the constructor and
 * is never rebound.
 */
public final class HomeBinding {

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView idRvTowLevelList;

  @NonNull
  public final FrameLayout idLlTowLevel;

  @NonNull
  public final RecyclerView idRvHomeRegister;

  @NonNull
  public final FrameLayout idLlFlashSale;

  @NonNull
  public final RecyclerView idRvHomeRecommend;

  @NonNull
  public final TextView idTvHomeSearch;

  @NonNull
  public final ImageView idIvBack;

  @NonNull
  public final ImageView idIvSearch;

  @NonNull
  public final FrameLayout idPmLoadingPv;

  @NonNull
  public final ImageView idNavMessage;

  @NonNull
  public final RecyclerView idRvHomeHotList;

  @NonNull
  public final MaterialButton idHomeMidBtnMore;

  /**
   * In the constructor the menu images come in four groups of three, each group followed by a
   * LinearLayout: (memu0Image, memu0Image0, memu0Image1), (00, 01, 02), (03, 04, 05), (06, 07,
   * 08). An image added or moved must respect that grouping.
   */
  @NonNull
  public final MyImageView memu0Image;

  @NonNull
  public final MyImageView memu0Image0;

  @NonNull
  public final MyImageView memu0Image1;

  @NonNull
  public final MyImageView memu0Image00;

  @NonNull
  public final MyImageView memu0Image01;

  @NonNull
  public final MyImageView memu0Image02;

  @NonNull
  public final MyImageView memu0Image03;

  @NonNull
  public final MyImageView memu0Image04;

  @NonNull
  public final MyImageView memu0Image05;

  @NonNull
  public final MyImageView memu0Image06;

  @NonNull
  public final MyImageView memu0Image07;

  @NonNull
  public final MyImageView memu0Image08;

  @NonNull
  public final FrameLayout fl40;

  @NonNull
  public final RecyclerView idRvSubjectLists;

  @NonNull
  public final SmartRefreshLayout idHomePullRefresh;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout flPop0;

  @NonNull
  public final RecyclerView recyclerView0;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final MyImageView adImg;
  @NonNull
  public final RecyclerView goodflash;

  @NonNull
  public final TextView tvExpandCollapse;
  @NonNull
  public final FrameLayout showall;

  @NonNull
  public final MyImageView backgroundImage;

  @NonNull
  public final RecyclerView giveawayGoodslist;
  @NonNull
  public final TextView btnfreAdd;

  @NonNull
  public final FrameLayout rvfreegoodsLists;

  @NonNull
  public final MyImageView sectionImage;

  @NonNull
  public final RecyclerView sectionGoodsList;
    /**
     * The three HorizontalScrollViews are passed one after another, so only their order in the
     * call decides which field gets which.
     */
    @NonNull
    public final HorizontalScrollView tabLayout;

    @NonNull
    public final HorizontalScrollView tabLayout0;

    @NonNull
    public final HorizontalScrollView tabLayout00;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final ImageView ivIcon;


  /**
   * In the constructor tab1 comes before tab0, then tab01 to tab03. Callers must follow that
   * order, not the numeric one. All five are MaterialButtons, so a swap compiles unnoticed.
   */
  @NonNull
  public final MaterialButton tab1;

  @NonNull
  public final MaterialButton tab0;

  @NonNull
  public final MaterialButton tab01;
  @NonNull
  public final MaterialButton tab02;
  @NonNull
  public final MaterialButton tab03;
  @NonNull
  public final TextView label;
  @NonNull
  public final TextView tvPrice;
  @NonNull
  public final TextView tvDesc;
  @NonNull
  public final MaterialButton btnAdd;
    @NonNull
    public final FrameLayout btnAdd11;

    @NonNull
    public final RecyclerView rvSpecialItemLists;

    @NonNull
    public final ImageView ivLogo;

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
    // Every field receives the parameter of the same name. When adding a view, declare it final
    // and assign it here, or compilation fails.
    this.banner = banner;
    this.idRvTowLevelList = idRvTowLevelList;
    this.idLlTowLevel = idLlTowLevel;
    this.idRvHomeRegister = idRvHomeRegister;
    this.idLlFlashSale = idLlFlashSale;
    this.idRvHomeRecommend = idRvHomeRecommend;
    this.idTvHomeSearch = idTvHomeSearch;
    this.idIvBack = idIvBack;
    this.idIvSearch = idIvSearch;
    this.idPmLoadingPv = idPmLoadingPv;
    this.idNavMessage = idNavMessage;
    this.idRvHomeHotList = idRvHomeHotList;
    this.idHomeMidBtnMore = idHomeMidBtnMore;
    this.memu0Image = memu0Image;
    this.memu0Image0 = memu0Image0;
    this.memu0Image1 = memu0Image1;
    this.memu0Image00 = memu0Image00;
    this.memu0Image01 = memu0Image01;
    this.memu0Image02 = memu0Image02;
    this.memu0Image03 = memu0Image03;
    this.memu0Image04 = memu0Image04;
    this.memu0Image05 = memu0Image05;
    this.memu0Image06 = memu0Image06;
    this.memu0Image07 = memu0Image07;
    this.memu0Image08 = memu0Image08;
    this.fl40 = fl40;
    this.idRvSubjectLists = idRvSubjectLists;
    this.idHomePullRefresh = idHomePullRefresh;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.flPop0 = flPop0;
    this.recyclerView0 = recyclerView0;
    this.fl = fl;
    this.adImg = adImg;
    this.goodflash = goodflash;
    this.tvExpandCollapse = tvExpandCollapse;
    this.showall = showall;
    this.backgroundImage = backgroundImage;
    this.giveawayGoodslist = giveawayGoodslist;
    this.btnfreAdd = btnfreAdd;
    this.rvfreegoodsLists = rvfreegoodsLists;
    this.sectionImage = sectionImage;
    this.sectionGoodsList = sectionGoodsList;
    this.tabLayout = tabLayout;
    this.tabLayout0 = tabLayout0;
    this.tabLayout00 = tabLayout00;
    this.tvTitle = tvTitle;
    this.ivIcon = ivIcon;
    this.tab1 = tab1;
    this.tab0 = tab0;
    this.tab01 = tab01;
    this.tab02 = tab02;
    this.tab03 = tab03;
    this.label = label;
    this.tvPrice = tvPrice;
    this.tvDesc = tvDesc;
    this.btnAdd = btnAdd;
    this.btnAdd11 = btnAdd11;
    this.rvSpecialItemLists = rvSpecialItemLists;
    this.ivLogo = ivLogo;
  }

}
