package network;

import ee.f_2;
import ee.o_2;
import ee.t_2;

import app.model.BrandsResponse;
import app.model.CODResponse;
import app.model.CategoryResponse;
import app.model.CityResponse;
import app.model.CommentsResponse;
import app.model.Coupon;
import app.model.CustomSettingResponse;
import app.model.DeliverDateTimeResponse;
import app.model.DiscountCode;
import app.model.FaqResponse;
import app.model.FavResponse;
import app.model.ForgetPasswordResponse;
import app.model.MelrivanDescResponse;
import app.model.MelrivanProductListResponse;
import app.model.LoginResponse;
import app.model.MarketRegulationDescResponse;
import app.model.MessageResponse;
import app.model.ModuleSliderResponse;
import app.model.OnlinePaymentResponse;
import app.model.OstanResponse;
import app.model.PaidTypeResponse;
import app.model.ProductFull;
import app.model.ProductsResponse;
import app.model.SalesDetailResponse;
import app.model.SalesResponse;
import app.model.ShippingCost;
import app.model.SignUpResponse;
import app.model.SliderResponse;
import app.model.SmallSearchResponse;
import app.model.TagResponse;
import app.model.UserProfile;
import app.model.VersionResponse;

import qa.i_2;

/**
 * Path strings are kept exactly as spelled, getCatogory and addDaynamicInformation included.
 * Correcting a spelling changes the path that is called.
 */
public interface ShopApi {


    /**
     * Three login methods share this path. The step value, together with which other two values
     * are sent, tells the calls apart.
     */
    @o_2("api/user/login.jsp")
    i_2<LoginResponse> loginWithPassword(
        @t_2("step") String step,
        @t_2("username") String username,
        @t_2("password") String password
    );

    @o_2("api/user/login.jsp")
    i_2<LoginResponse> login(
        @t_2("step") String step,
        @t_2("username") String username,
        @t_2("version") String version
    );

    @o_2("api/user/login.jsp")
    i_2<LoginResponse> loginStep2(
        @t_2("step") String step,
        @t_2("id") String id,
        @t_2("code") String code
    );

    /**
     * The object value is passed as object_ because the plain name is not usable as a Java
     * parameter here.
     */
    @o_2("api/user/insertUser.jsp")
    i_2<SignUpResponse> signUp(
            @t_2("object") String object_,
            @t_2("name") String name,
            @t_2("famil") String famil,
            @t_2("mobile") String mobile,
            @t_2("email") String email,
            @t_2("codeposti") String codeposti,
            @t_2("address") String address,
            @t_2("username") String username,
            @t_2("password") String password
    );

    @o_2("api/user/getForgetPassword.jsp")
    i_2<ForgetPasswordResponse> forgetPassword(
        @t_2("username") String username
    );

    /**
     * showall=true is fixed in the path, so callers cannot turn it off.
     */
    @f_2("api/product/getSection.jsp?showall=true")
    i_2<CategoryResponse> getAllSections(
    );

    @f_2("api/product/getCatogory.jsp")
    i_2<CategoryResponse> getCategory(
        @t_2("categoryid") int categoryid
    );

    @f_2("api/product/getCatogory.jsp")
    i_2<CategoryResponse> getSubCategory(
        @t_2("subcategoryid") int subcategoryid
    );

    /**
     * Differs from getBrands only by the fixed nav_displaycount, 360 here and 26 there.
     */
    @f_2("api/product/getBrands.jsp?nav_displaycount=360")
    i_2<BrandsResponse> getAllBrands();

    @f_2("api/product/getBrands.jsp?nav_displaycount=26")
    i_2<BrandsResponse> getBrands();

    /**
     * searchByTag, searchProducts and filterProducts share one path and differ only in which
     * single value they add beside nav_current.
     */
    @f_2("api/product/search.jsp")
    i_2<ProductsResponse> searchByTag(
        @t_2("tag") String tag,
        @t_2("nav_current") int nav_current
    );

    @f_2("api/product/getProductRelated.jsp")
    i_2<ProductsResponse> getRelatedProducts(
            @t_2("id") String id
    );

    @f_2("api/product/search.jsp")
    i_2<ProductsResponse> searchProducts(
            @t_2("search") String search,
            @t_2("nav_current") int nav_current
    );

    @f_2("api/product/search.jsp")
    i_2<ProductsResponse> filterProducts(
            @t_2("customfilter") String customfilter,
            @t_2("nav_current") int nav_current
    );

    /**
     * Takes the whole url at call time. The response type is the same as for search, so a returned
     * link can be followed.
     */
    @f_2
    i_2<ProductsResponse> getByUrl(
        @ee.y_2 sc.t_2 url
    );

    /**
     * Same path and id as getProductInfo, but read into a different response type.
     */
    @f_2("api/product/getProduct.jsp")
    i_2<MelrivanProductListResponse> getProduct(
            @t_2("id") String id
    );

    @f_2("api/product/getProduct.jsp")
    i_2<ProductFull> getProductInfo(
            @t_2("id") String id
    );

    @f_2("api/product/getProductComments.jsp")
    i_2<CommentsResponse> getProductComments(
            @t_2("id") int id
    );

    @f_2("api/product/getCustomeProductTag.jsp")
    i_2<TagResponse> getCustomProductTags();

    @f_2("api/product/smallsearch.jsp")
    i_2<SmallSearchResponse> quickSearch(
            @t_2("search") String search
    );

    @f_2("api/other/getSlider.jsp")
    i_2<SliderResponse> getSlider();

    @f_2("api/other/getModuleslider.jsp")
    i_2<ModuleSliderResponse> getModuleSlider(
            @t_2("position") String position
    );

    @f_2("api/other/getVersion.jsp")
    i_2<VersionResponse> getVersion();

    @f_2("api/other/getFaq.jsp")
    i_2<FaqResponse> getFaq();

    @f_2("api/other/getCustomeSetting.jsp")
    i_2<CustomSettingResponse> getSetting(
            @t_2("key") String key
    );

    @f_2("api/other/marketregulation/RegistrationService.jsp")
    i_2<MessageResponse> registerMarketRegulation(
            @t_2("userid") String userid,
            @t_2("new") boolean isNew
    );

    @f_2("api/other/marketregulation/getMarketregulationDesc.jsp")
    i_2<MarketRegulationDescResponse> getMarketRegulationDescription();

    @f_2("api/other/marketregulation/getMarketregulation.jsp")
    i_2<ProductsResponse> getMarketRegulation(
            @t_2("nav_current") int nav_current
    );


    @f_2("api/other/melrivan/getProducts.jsp")
    i_2<ProductsResponse> getMelrivanProducts();

    @f_2("api/other/melrivan/getMelrivanDesc.jsp")
    i_2<MelrivanDescResponse> getMelrivanDescription();

    /**
     * Same path as getCities, which sends no ostanid. The Java name ostan differs from the
     * annotation string ostanid.
     */
    @f_2("api/user/getCity.jsp")
    i_2<CityResponse> getCitiesByOstan(
            @t_2("ostanid") int ostan
    );

    @f_2("api/user/getCity.jsp")
    i_2<CityResponse> getCities();

    @f_2("api/user/getOstan.jsp")
    i_2<OstanResponse> getOstan();

    @f_2("api/user/getBasketUser.jsp")
    i_2<ProductsResponse> getUserBasket(
            @t_2("userid") String userid
    );

    @f_2("api/user/getDeliverDateTime.jsp")
    i_2<DeliverDateTimeResponse> getDeliverDateTimes(
            @t_2("date") String date,
            @t_2("count") int count
    );

    @f_2("api/user/getSales.jsp")
    i_2<SalesResponse> getSales(
            @t_2("userid") String userid
    );

    @f_2("api/user/getFavorite.jsp")
    i_2<FavResponse> getFavorites(
            @t_2("userid") String userid
    );

    @f_2("api/user/getSalesLine.jsp")
    i_2<SalesDetailResponse> getSaleLines(
            @t_2("salesid") String salesid
    );

    @f_2("api/user/getTransportCost.jsp")
    i_2<ShippingCost> getTransportCost(
            @t_2("userid") String userid
    );

    @f_2("api/user/getUser.jsp")
    i_2<UserProfile> getUser(
            @t_2("userid") String userid
    );

    @o_2("api/user/getPaidType.jsp")
    i_2<PaidTypeResponse> getPaidType(
            @t_2("userid") String userid
    );

    /**
     * editUser, resetPassword and updateUserIdentity share this path, and each sends only its own
     * subset of fields.
     */
    @o_2("api/user/EditUser.jsp")
    i_2<MessageResponse> editUser(
            @t_2("userid") String userid,
            @t_2("name") String name,
            @t_2("famil") String famil,
            @t_2("address") String address,
            @t_2("codeposti") String codeposti,
            @t_2("codemelli") String codemelli,
            @t_2("shomarehhesab") String shomarehhesab,
            @t_2("email") String email,
            @t_2("city") String city,
            @t_2("cityid") int cityid,
            @t_2("ostan") String ostan,
            @t_2("ostanid") int ostanid
    );

    @o_2("api/user/EditUser.jsp")
    i_2<MessageResponse> resetPassword(
            @t_2("userid") String userid,
            @t_2("password") String password
    );

    @o_2("api/user/EditUser.jsp")
    i_2<MessageResponse> updateUserIdentity(
            @t_2("userid") String userid,
            @t_2("codemelli") String codemelli,
            @t_2("brithdate") String brithdate,
            @t_2("olad") String olad
    );

    @o_2("api/user/manageFavorite.jsp")
    i_2<MessageResponse> toggleFavorite(
            @t_2("userid") String userid,
            @t_2("productid") String productid
    );

    @o_2("api/product/addBasket.jsp")
    i_2<MessageResponse> addToBasket(
            @t_2("userid") String userid,
            @t_2("productid") String productid,
            @t_2("count") int count
    );

    @o_2("api/product/delBasket.jsp")
    i_2<MessageResponse> deleteFromBasket(
            @t_2("userid") String userid,
            @t_2("productid") String productid
    );

    @f_2("api/user/delSales.jsp")
    i_2<MessageResponse> deleteSale(
            @t_2("salesid") String salesid,
            @t_2("summary") String summary
    );

    /**
     * Shares a path with setSalesAction, but is read as a DiscountCode rather than a Coupon.
     */
    @o_2("api/user/setSalesAction.jsp")
    i_2<DiscountCode> setBasketSalesAction(
            @t_2("action") String action,
            @t_2("sabadid") String sabadid,
            @t_2("userid") String userid
    );

    @o_2("api/user/setSalesAction.jsp")
    i_2<Coupon> setSalesAction(
            @t_2("action") String action,
            @t_2("salemablagh") String salemablagh,
            @t_2("chargeid") String chargeid,
            @t_2("userid") String userid
    );

    @o_2("api/product/insertComment.jsp")
    i_2<MessageResponse> insertComment(
            @t_2("group") String group,
            @t_2("userid") String userid,
            @t_2("text") String text,
            @t_2("name") String name,
            @t_2("productid") String productid,
            @t_2("vote") String vote,
            @t_2("version") String version
    );

    /**
     * Same path as addDynamicInformation, but under f_2 instead of o_2, and with more values.
     */
    @f_2("api/user/addDaynamicInformation.jsp")
    i_2<MessageResponse> addDynamicProductInformation(
            @t_2("object") String object_,
            @t_2("action") String action,
            @t_2("act") String act,
            @t_2("mobile") String mobile,
            @t_2("productid") String productid
    );

    @o_2("api/user/addDaynamicInformation.jsp")
    i_2<MessageResponse> addDynamicInformation(
            @t_2("act") String act,
            @t_2("title") String title,
            @t_2("mobile") String mobile
    );

    /**
     * Shares a path with submitPaymentWithType. Only that call sends paidtype, and it reads a
     * CODResponse instead.
     */
    @o_2("api/user/paid.jsp")
    i_2<OnlinePaymentResponse> submitPayment(
            @t_2("userid") String userid,
            @t_2("ostan") String ostan,
            @t_2("city") String city,
            @t_2("codeposti") String codeposti,
            @t_2("address") String address,
            @t_2("sabadkalaid") String sabadkalaid,
            @t_2("chargeid") String chargeid,
            @t_2("immediate") boolean immediate,
            @t_2("deliverdate") String deliverdate,
            @t_2("delivertime") String delivertime,
            @t_2("version") String version
    );

    @o_2("api/user/paid.jsp")
    i_2<CODResponse> submitPaymentWithType(
            @t_2("userid") String userid,
            @t_2("ostan") String ostan,
            @t_2("city") String city,
            @t_2("codeposti") String codeposti,
            @t_2("address") String address,
            @t_2("paidtype") String paidtype,
            @t_2("sabadkalaid") String sabadkalaid,
            @t_2("chargeid") String chargeid,
            @t_2("immediate") boolean immediate,
            @t_2("deliverdate") String deliverdate,
            @t_2("delivertime") String delivertime,
            @t_2("version") String version
    );

    // Calls that fill in default query values for the bits set in mask.
    final class Defaults {
        public static i_2 deleteSale(ShopApi api, String salesid, String summary, int mask, Object marker) {
            // Bit 2 chooses the summary. Mask 2 or 3 sends "test", while mask 0 or 1 sends null.
            return api.deleteSale(salesid, (mask & 2) != 0 ? "test" : null);
        }

        public static i_2 getMarketRegulation(ShopApi api, int nav_current, int mask, Object marker) {
            // Bit 1 forces page 1. Mask 1 or 3 sends nav_current 1, while mask 0 or 2 sends the
            // given value.
            return api.getMarketRegulation((mask & 1) != 0 ? 1 : nav_current);
        }

        public static i_2 filterProducts(ShopApi api, String customfilter, int nav_current, int mask, Object marker) {
            // Here bit 2, not bit 1, resets nav_current to 1, and customfilter always passes
            // through. Example: mask 2 sends 1, mask 1 sends the given value.
            return api.filterProducts(customfilter, (mask & 2) != 0 ? 1 : nav_current);
        }
    }
}
