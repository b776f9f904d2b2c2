/*
 * Declares the shop's HTTP endpoints for Retrofit, which turns each call into a request against a
 * base URL and returns the result wrapped in i_2. Every argument is a @Query, apart from
 * getByUrl's @Url, so POST calls also carry their values in the URL query string and send no form
 * fields. Several paths back more than one method, which differ only in the keys they send and,
 * for some, in the type the reply is parsed into. The nested Defaults class swaps in fixed values
 * for chosen arguments by bit mask before delegating.
 */
package network;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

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

import models.SubscriptionStatus;

import qa.i_2;

public interface ShopApi {


    /**
     * Shares login.jsp with login and loginStep2; the three differ only in which values follow
     * step, here username and password.
     */
    @POST("api/user/login.jsp")
    i_2<LoginResponse> loginWithPassword(
        @Query("step") String step,
        @Query("username") String username,
        @Query("password") String password
    );

    /**
     * Sends version where loginWithPassword sends password; step is passed through as given, so
     * the caller picks the stage.
     */
    @POST("api/user/login.jsp")
    i_2<LoginResponse> login(
        @Query("step") String step,
        @Query("username") String username,
        @Query("version") String version
    );

    /**
     * Identifies the user by id and code instead of username, again on login.jsp.
     */
    @POST("api/user/login.jsp")
    i_2<LoginResponse> loginStep2(
        @Query("step") String step,
        @Query("id") String id,
        @Query("code") String code
    );

    /**
     * All nine values go into the query string, and Retrofit leaves out any key whose String
     * argument is null instead of sending it empty.
     */
    @POST("api/user/insertUser.jsp")
    i_2<SignUpResponse> signUp(
            @Query("object") String object_,
            @Query("name") String name,
            @Query("famil") String famil,
            @Query("mobile") String mobile,
            @Query("email") String email,
            @Query("codeposti") String codeposti,
            @Query("address") String address,
            @Query("username") String username,
            @Query("password") String password
    );

    @POST("api/user/getForgetPassword.jsp")
    i_2<ForgetPasswordResponse> forgetPassword(
        @Query("username") String username
    );

    @GET("api/product/getSection.jsp?showall=true")
    i_2<CategoryResponse> getAllSections(
    );

    /**
     * getCategory and getSubCategory call the same path and differ only in whether the id goes out
     * as categoryid or subcategoryid.
     */
    @GET("api/product/getCatogory.jsp")
    i_2<CategoryResponse> getCategory(
        @Query("categoryid") int categoryid
    );

    @GET("api/product/getCatogory.jsp")
    i_2<CategoryResponse> getSubCategory(
        @Query("subcategoryid") int subcategoryid
    );

    /**
     * Same endpoint as getBrands; only the fixed nav_displaycount in the path differs, 360 here
     * against 26 there.
     */
    @GET("api/product/getBrands.jsp?nav_displaycount=360")
    i_2<BrandsResponse> getAllBrands();

    @GET("api/product/getBrands.jsp?nav_displaycount=26")
    i_2<BrandsResponse> getBrands();

    /**
     * search.jsp serves searchByTag, searchProducts and filterProducts, each putting its text
     * under a different key (tag, search or customfilter) next to nav_current.
     */
    @GET("api/product/search.jsp")
    i_2<ProductsResponse> searchByTag(
        @Query("tag") String tag,
        @Query("nav_current") int nav_current
    );

    @GET("api/product/getProductRelated.jsp")
    i_2<ProductsResponse> getRelatedProducts(
            @Query("id") String id
    );

    @GET("api/product/search.jsp")
    i_2<ProductsResponse> searchProducts(
            @Query("search") String search,
            @Query("nav_current") int nav_current
    );

    /**
     * Defaults.filterProducts can call this with nav_current forced to 1.
     */
    @GET("api/product/search.jsp")
    i_2<ProductsResponse> filterProducts(
            @Query("customfilter") String customfilter,
            @Query("nav_current") int nav_current
    );

    /**
     * The whole URL is given at call time: Retrofit uses an absolute HttpUrl as is and resolves a
     * relative one against the base URL, so no path is declared.
     */
    @GET
    i_2<ProductsResponse> getByUrl(
        @retrofit2.http.Url okhttp3.HttpUrl url
    );

    /**
     * getProduct and getProductInfo request the same path with the same id but parse the reply
     * into different types, MelrivanProductListResponse here and ProductFull there.
     */
    @GET("api/product/getProduct.jsp")
    i_2<MelrivanProductListResponse> getProduct(
            @Query("id") String id
    );

    @GET("api/product/getProduct.jsp")
    i_2<ProductFull> getProductInfo(
            @Query("id") String id
    );

    @GET("api/product/getProductComments.jsp")
    i_2<CommentsResponse> getProductComments(
            @Query("id") int id
    );

    @GET("api/product/getCustomeProductTag.jsp")
    i_2<TagResponse> getCustomProductTags();

    @GET("api/product/smallsearch.jsp")
    i_2<SmallSearchResponse> quickSearch(
            @Query("search") String search
    );

    @GET("api/other/getSlider.jsp")
    i_2<SliderResponse> getSlider();

    @GET("api/other/getModuleslider.jsp")
    i_2<ModuleSliderResponse> getModuleSlider(
            @Query("position") String position
    );

    @GET("api/other/getVersion.jsp")
    i_2<VersionResponse> getVersion();

    @GET("api/other/getFaq.jsp")
    i_2<FaqResponse> getFaq();

    @GET("api/other/getCustomeSetting.jsp")
    i_2<CustomSettingResponse> getSetting(
            @Query("key") String key
    );

    /**
     * The boolean goes out as the text true or false under the key new.
     */
    @GET("api/other/marketregulation/RegistrationService.jsp")
    i_2<MessageResponse> registerMarketRegulation(
            @Query("userid") String userid,
            @Query("new") boolean isNew
    );

    @GET("api/other/marketregulation/getMarketregulationDesc.jsp")
    i_2<MarketRegulationDescResponse> getMarketRegulationDescription();

    /**
     * Defaults.getMarketRegulation can supply 1 for nav_current.
     */
    @GET("api/other/marketregulation/getMarketregulation.jsp")
    i_2<ProductsResponse> getMarketRegulation(
            @Query("nav_current") int nav_current
    );


    @GET("api/other/melrivan/getProducts.jsp")
    i_2<ProductsResponse> getMelrivanProducts();

    @GET("api/other/melrivan/getMelrivanDesc.jsp")
    i_2<MelrivanDescResponse> getMelrivanDescription();

    /**
     * Shares getCity.jsp with getCities; this one adds ostanid, while getCities sends no
     * parameters.
     */
    @GET("api/user/getCity.jsp")
    i_2<CityResponse> getCitiesByOstan(
            @Query("ostanid") int ostan
    );

    @GET("api/user/getCity.jsp")
    i_2<CityResponse> getCities();

    @GET("api/user/getOstan.jsp")
    i_2<OstanResponse> getOstan();

    /**
     * This and the userid lookups below pass userid as a String, so a null userid drops the key
     * from the URL.
     */
    @GET("api/user/getBasketUser.jsp")
    i_2<ProductsResponse> getUserBasket(
            @Query("userid") String userid
    );

    /**
     * date is sent as the caller formats it; count is an int and so is always present.
     */
    @GET("api/user/getDeliverDateTime.jsp")
    i_2<DeliverDateTimeResponse> getDeliverDateTimes(
            @Query("date") String date,
            @Query("count") int count
    );

    @GET("api/user/getSales.jsp")
    i_2<SalesResponse> getSales(
            @Query("userid") String userid
    );

    @GET("api/user/getSubscription.jsp")
    i_2<SubscriptionStatus> getSubscription(
            @Query("userid") String userid
    );

    @GET("api/user/getFavorite.jsp")
    i_2<FavResponse> getFavorites(
            @Query("userid") String userid
    );

    @GET("api/user/getSalesLine.jsp")
    i_2<SalesDetailResponse> getSaleLines(
            @Query("salesid") String salesid
    );

    @GET("api/user/getTransportCost.jsp")
    i_2<ShippingCost> getTransportCost(
            @Query("userid") String userid
    );

    @GET("api/user/getUser.jsp")
    i_2<UserProfile> getUser(
            @Query("userid") String userid
    );

    @POST("api/user/getPaidType.jsp")
    i_2<PaidTypeResponse> getPaidType(
            @Query("userid") String userid
    );

    /**
     * EditUser.jsp also backs resetPassword and updateUserIdentity; this form sends the profile
     * and address fields, with city and ostan both as text and as int ids.
     */
    @POST("api/user/EditUser.jsp")
    i_2<MessageResponse> editUser(
            @Query("userid") String userid,
            @Query("name") String name,
            @Query("famil") String famil,
            @Query("address") String address,
            @Query("codeposti") String codeposti,
            @Query("codemelli") String codemelli,
            @Query("shomarehhesab") String shomarehhesab,
            @Query("email") String email,
            @Query("city") String city,
            @Query("cityid") int cityid,
            @Query("ostan") String ostan,
            @Query("ostanid") int ostanid
    );

    /**
     * Sends only userid and password to EditUser.jsp, so the other profile keys are absent from
     * this request.
     */
    @POST("api/user/EditUser.jsp")
    i_2<MessageResponse> resetPassword(
            @Query("userid") String userid,
            @Query("password") String password
    );

    /**
     * A third EditUser.jsp form, carrying codemelli, brithdate and olad next to userid.
     */
    @POST("api/user/EditUser.jsp")
    i_2<MessageResponse> updateUserIdentity(
            @Query("userid") String userid,
            @Query("codemelli") String codemelli,
            @Query("brithdate") String brithdate,
            @Query("olad") String olad
    );

    @POST("api/user/manageFavorite.jsp")
    i_2<MessageResponse> toggleFavorite(
            @Query("userid") String userid,
            @Query("productid") String productid
    );

    /**
     * count is an int, so a value is always sent; deleteFromBasket uses the same userid and
     * productid keys without it.
     */
    @POST("api/product/addBasket.jsp")
    i_2<MessageResponse> addToBasket(
            @Query("userid") String userid,
            @Query("productid") String productid,
            @Query("count") int count
    );

    @POST("api/product/delBasket.jsp")
    i_2<MessageResponse> deleteFromBasket(
            @Query("userid") String userid,
            @Query("productid") String productid
    );

    /**
     * Defaults.deleteSale wraps this call and can replace summary with a fixed value.
     */
    @GET("api/user/delSales.jsp")
    i_2<MessageResponse> deleteSale(
            @Query("salesid") String salesid,
            @Query("summary") String summary
    );

    /**
     * setSalesAction.jsp is parsed as DiscountCode here and as Coupon in setSalesAction; this form
     * sends sabadid where the other sends salemablagh and chargeid.
     */
    @POST("api/user/setSalesAction.jsp")
    i_2<DiscountCode> setBasketSalesAction(
            @Query("action") String action,
            @Query("sabadid") String sabadid,
            @Query("userid") String userid
    );

    @POST("api/user/setSalesAction.jsp")
    i_2<Coupon> setSalesAction(
            @Query("action") String action,
            @Query("salemablagh") String salemablagh,
            @Query("chargeid") String chargeid,
            @Query("userid") String userid
    );

    @POST("api/product/insertComment.jsp")
    i_2<MessageResponse> insertComment(
            @Query("group") String group,
            @Query("userid") String userid,
            @Query("text") String text,
            @Query("name") String name,
            @Query("productid") String productid,
            @Query("vote") String vote,
            @Query("version") String version
    );

    /**
     * Same path as addDynamicInformation, but under GET instead of POST, and with more values.
     */
    @GET("api/user/addDaynamicInformation.jsp")
    i_2<MessageResponse> addDynamicProductInformation(
            @Query("object") String object_,
            @Query("action") String action,
            @Query("act") String act,
            @Query("mobile") String mobile,
            @Query("productid") String productid
    );

    /**
     * Unlike the GET variant above, this one sends title and no object, action or productid.
     */
    @POST("api/user/addDaynamicInformation.jsp")
    i_2<MessageResponse> addDynamicInformation(
            @Query("act") String act,
            @Query("title") String title,
            @Query("mobile") String mobile
    );

    /**
     * paid.jsp is shared with submitPaymentWithType, which adds paidtype and parses the reply as
     * CODResponse instead of OnlinePaymentResponse.
     */
    @POST("api/user/paid.jsp")
    i_2<OnlinePaymentResponse> submitPayment(
            @Query("userid") String userid,
            @Query("ostan") String ostan,
            @Query("city") String city,
            @Query("codeposti") String codeposti,
            @Query("address") String address,
            @Query("sabadkalaid") String sabadkalaid,
            @Query("chargeid") String chargeid,
            @Query("immediate") boolean immediate,
            @Query("deliverdate") String deliverdate,
            @Query("delivertime") String delivertime,
            @Query("version") String version
    );

    /**
     * Same values as submitPayment plus paidtype after address; immediate is sent as true or
     * false.
     */
    @POST("api/user/paid.jsp")
    i_2<CODResponse> submitPaymentWithType(
            @Query("userid") String userid,
            @Query("ostan") String ostan,
            @Query("city") String city,
            @Query("codeposti") String codeposti,
            @Query("address") String address,
            @Query("paidtype") String paidtype,
            @Query("sabadkalaid") String sabadkalaid,
            @Query("chargeid") String chargeid,
            @Query("immediate") boolean immediate,
            @Query("deliverdate") String deliverdate,
            @Query("delivertime") String delivertime,
            @Query("version") String version
    );

    // Calls that fill in default query values for the bits set in mask.
    final class Defaults {
        /**
         * Each Defaults method takes the ShopApi instance as its first argument and returns the
         * raw i_2 from the delegated call.
         */
        public static i_2 deleteSale(ShopApi api, String salesid, String summary, int mask, Object marker) {
            // Bit 2 chooses the summary. Mask 2 or 3 sends "test", while mask 0 or 1 sends the given one.
            return api.deleteSale(salesid, (mask & 2) != 0 ? "test" : summary);
        }

        /**
         * Bit 1 selects page 1: mask 1 or 3 sends nav_current=1, mask 0 or 2 sends the given page,
         * so getMarketRegulation(api, 7, 1, null) requests page 1.
         */
        public static i_2 getMarketRegulation(ShopApi api, int nav_current, int mask, Object marker) {
            return api.getMarketRegulation((mask & 1) != 0 ? 1 : nav_current);
        }

        /**
         * Here bit 2 controls nav_current and bit 1 is ignored: mask 2 or 3 sends 1, mask 1 sends
         * the given value, and customfilter always passes through.
         */
        public static i_2 filterProducts(ShopApi api, String customfilter, int nav_current, int mask, Object marker) {
            return api.filterProducts(customfilter, (mask & 2) != 0 ? 1 : nav_current);
        }
    }
}
