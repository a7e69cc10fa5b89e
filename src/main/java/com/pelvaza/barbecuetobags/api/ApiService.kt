/*
 * Declares the shop's endpoints for Retrofit: each suspend call posts to a path under BASE_URL
 * plus "api/" and returns a NetworkResponse from the call adapter ApiClient installs. Paged lists
 * take the page number as a query string alongside the body, and several calls come in pairs whose
 * guest form returns the same type.
 */
package com.pelvaza.barbecuetobags.api

import com.pelvaza.barbecuetobags.model.AddtoCartData
import com.pelvaza.barbecuetobags.model.BaseResponse
import com.pelvaza.barbecuetobags.model.CurrencyData
import com.pelvaza.barbecuetobags.model.FeaturedProductsSub
import com.pelvaza.barbecuetobags.model.HomeCategoriesItem
import com.pelvaza.barbecuetobags.model.LandingData
import com.pelvaza.barbecuetobags.model.MessageData
import com.pelvaza.barbecuetobags.model.PagedData
import com.pelvaza.barbecuetobags.model.ProductDetailData
import com.pelvaza.barbecuetobags.model.ProductReviewItem
import com.pelvaza.barbecuetobags.model.VariantStockResponse
import com.pelvaza.barbecuetobags.remote.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The shop's API. Every call posts a JSON map of strings; the calls without "guest" in their name
 * need the signed-in user's token, which ApiClient adds.
 */
interface ApiService {

    /**
     * The paths carry no leading slash, so Retrofit resolves them under the "api/" segment of the
     * base URL; page "2" adds ?page=2 to the request.
     */
    @POST("categorys-list")
    suspend fun setHomeCategorys(@Query("page") page: String, @Body map: HashMap<String, String>): NetworkResponse<BaseResponse<PagedData<HomeCategoriesItem>>>

    @POST("categorys-product")
    suspend fun setCategorysProduct(@Query("page") page: String, @Body map: HashMap<String, String>): NetworkResponse<BaseResponse<PagedData<FeaturedProductsSub>>>

    /**
     * Same page, body and result type as setCategorysProduct; the two differ only in path.
     */
    @POST("categorys-product-guest")
    suspend fun setCategorysProductGuest(@Query("page") page: String, @Body map: HashMap<String, String>): NetworkResponse<BaseResponse<PagedData<FeaturedProductsSub>>>

    @POST("bestseller")
    suspend fun setBestSeller(@Query("page") page: String, @Body map: HashMap<String, String>): NetworkResponse<BaseResponse<PagedData<FeaturedProductsSub>>>

    @POST("bestseller-guest")
    suspend fun setBestSellerGuest(@Query("page") page: String, @Body map: HashMap<String, String>): NetworkResponse<BaseResponse<PagedData<FeaturedProductsSub>>>

    /**
     * Unlike the paged calls, these take only the body map, with no query string.
     */
    @POST("currency")
    suspend fun setcurrency(@Body map: HashMap<String, String>): NetworkResponse<BaseResponse<CurrencyData>>

    @POST("landingpage")
    suspend fun setLandingPage(@Body map: HashMap<String, String>): NetworkResponse<BaseResponse<LandingData>>

    /**
     * The result is the review list itself inside BaseResponse, with no page wrapper.
     */
    @POST("random-review")
    suspend fun randomReview(@Body map: HashMap<String, String>): NetworkResponse<BaseResponse<ArrayList<ProductReviewItem>>>

    @POST("wishlist")
    suspend fun setWishlist(@Body map: HashMap<String, String>): NetworkResponse<BaseResponse<MessageData>>

    @POST("addtocart")
    suspend fun addtocart(@Body map: HashMap<String, String>): NetworkResponse<BaseResponse<AddtoCartData>>

    @POST("cart-qty")
    suspend fun cartQty(@Body map: HashMap<String, String>): NetworkResponse<BaseResponse<MessageData>>

    @POST("product-detail")
    suspend fun productDetail(@Body map: HashMap<String, String>): NetworkResponse<BaseResponse<ProductDetailData>>

    @POST("product-detail-guest")
    suspend fun productDetailGuest(@Body map: HashMap<String, String>): NetworkResponse<BaseResponse<ProductDetailData>>

    /**
     * The only call whose result is not wrapped in BaseResponse; VariantStockResponse is the whole
     * body.
     */
    @POST("check-variant-stock")
    suspend fun variantStock(@Body map: HashMap<String, String>): NetworkResponse<VariantStockResponse>

    @POST("notify-user")
    suspend fun notifyUser(@Body map: HashMap<String, String>): NetworkResponse<BaseResponse<MessageData>>

    @POST("product-rating")
    suspend fun productRating(@Body map: HashMap<String, String>): NetworkResponse<BaseResponse<MessageData>>
}
