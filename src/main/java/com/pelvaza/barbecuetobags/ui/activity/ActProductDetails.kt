/*
 * Shows one product's details, chosen by the ProductId intent extra, with a strip of categories
 * and a row of that category's products beneath it. The detail request fills the header, images,
 * descriptions and reviews. It then starts a variant-stock request for the default or first
 * variant, which sets the price, the stock and the variantId that the add-to-cart button uses.
 * Categories and category products page separately: each has its own page counter and
 * isLoading/isLastPage flags, read by a PaginationScrollListener and rolled back when a page
 * fails. Signed-in users reach the cart, wishlist, ratings and stock notifications through
 * ApiClient. Guests keep a JSON cart list in SharePreference under GuestCartList, and both paths
 * write the cartCount preference that feeds the badge.
 */
package com.pelvaza.barbecuetobags.ui.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.denzcoskun.imageslider.interfaces.ItemClickListener
import com.denzcoskun.imageslider.models.SlideModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelvaza.barbecuetobags.R
import com.pelvaza.barbecuetobags.adapter.DescriptionAdapter
import com.pelvaza.barbecuetobags.adapter.FeatureProductAdapter
import com.pelvaza.barbecuetobags.adapter.HomeCategoryAdapter
import com.pelvaza.barbecuetobags.adapter.ImageListAdapter
import com.pelvaza.barbecuetobags.adapter.ReviewAdapter
import com.pelvaza.barbecuetobags.adapter.variant.VariantAdapter
import com.pelvaza.barbecuetobags.api.ApiClient
import com.pelvaza.barbecuetobags.base.BaseActivity
import com.pelvaza.barbecuetobags.databinding.ActProductDetailsBinding
import com.pelvaza.barbecuetobags.databinding.DlgConfirmBinding
import com.pelvaza.barbecuetobags.databinding.DlgFeedbackBinding
import com.pelvaza.barbecuetobags.model.AddtoCartData
import com.pelvaza.barbecuetobags.model.FeaturedProductsSub
import com.pelvaza.barbecuetobags.model.HomeCategoriesItem
import com.pelvaza.barbecuetobags.model.ProductDetailData
import com.pelvaza.barbecuetobags.model.ProductImageItem
import com.pelvaza.barbecuetobags.model.ProductInfo
import com.pelvaza.barbecuetobags.model.ProductListItem
import com.pelvaza.barbecuetobags.model.StockData
import com.pelvaza.barbecuetobags.model.VariantItem
import com.pelvaza.barbecuetobags.remote.NetworkResponse
import com.pelvaza.barbecuetobags.ui.authentication.ActWelCome
import com.pelvaza.barbecuetobags.utils.ExtensionFunctions.hide
import com.pelvaza.barbecuetobags.utils.ExtensionFunctions.setSafeOnClickListener
import com.pelvaza.barbecuetobags.utils.ExtensionFunctions.show
import com.pelvaza.barbecuetobags.utils.ExtensionFunctions.strikingText
import com.pelvaza.barbecuetobags.utils.PaginationScrollListener
import com.pelvaza.barbecuetobags.utils.SharePreference
import com.pelvaza.barbecuetobags.utils.Utils
import com.pelvaza.barbecuetobags.utils.Utils.dismissLoadingProgress
import com.pelvaza.barbecuetobags.utils.Utils.errorAlert
import com.pelvaza.barbecuetobags.utils.Utils.isLogin
import com.pelvaza.barbecuetobags.utils.Utils.showLoadingProgress
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
class ActProductDetails : BaseActivity() {


    /**
     * View binding for the whole screen; every method reaches its views through it.
     */
    private lateinit var _binding: ActProductDetailsBinding
    /**
     * Adapter for the horizontal category strip. onResume builds it over homeCategoriesLists and
     * callCategories refreshes it with notifyDataSetChanged, so it must exist before any category
     * response arrives.
     */
    private lateinit var allCategoriesAdapter: HomeCategoryAdapter
    /**
     * Adapter for the selected category's product row, built over featuredProductsSubList;
     * callCategorysProduct and callWishlist notify it after they change that list.
     */
    private lateinit var categoriesProductAdapter: FeatureProductAdapter
    /**
     * Horizontal manager of rvCategoryProduct; the same instance is handed to the product row's
     * PaginationScrollListener.
     */
    private var categoryProductLayoutManager: LinearLayoutManager? = null
    /**
     * True once currentPage reaches totalPages for the selected category; reset whenever a
     * category is chosen or the first category page loads.
     */
    internal var isLastPage = false
    /**
     * Set when currentPageCategories reaches totalPagesCategories; cleared in onResume.
     */
    internal var isLastPageCategories = false
    /**
     * Set by the product pagination listener before it requests a page; cleared on success or when
     * a failed page is rolled back.
     */
    internal var isLoading = false
    /**
     * Same role as isLoading, but for the category strip and its listener.
     */
    internal var isLoadingCategories = false
    /**
     * Wishlist state of the main product. It comes from the detail response and is toggled by
     * callWishlist for any item type other than CategoriesProduct.
     */
    private var isWishList: Boolean = false
    /**
     * Horizontal manager of rvAllCategories, shared with the category strip's
     * PaginationScrollListener.
     */
    private var manager: LinearLayoutManager? = null
    /**
     * lastPage value from the latest successful product page; compared with currentPage to set
     * isLastPage.
     */
    private var totalPages = 0
    private var totalPagesCategories = 0

    /**
     * Rebuilt in setupVariantAdapter with every detail response.
     */
    private lateinit var variantAdapter: VariantAdapter
    /**
     * Filled from the detail response and sent with ratings, notify requests and cart adds; the
     * cart calls convert it with toInt.
     */
    private var productId: String = ""
    /**
     * Variant sent when the main button adds to the cart. It starts as the product's
     * defaultVariantId and is replaced by the id from each variant-stock response.
     */
    private var variantId: String = ""
    /**
     * Name of the chosen variant. It is stored in guest cart entries and reused as the sku for the
     * first variant-stock check.
     */
    private var variantName: String = ""
    /**
     * Final, discount and original price strings of the chosen variant; cartData copies them into
     * a guest cart entry, and each variant-stock response overwrites them.
     */
    private var finalPrice: String = ""
    private var disCountPrice: String = ""
    private var originalPrice: String = ""
    /**
     * Product info from the last detail response; cartData reads its cover image, id and name for
     * a guest cart entry.
     */
    private var productInfo = ProductInfo()
    /**
     * Stock of the chosen variant as text. The add-to-cart button takes the notify path only when
     * it equals "0".
     */
    private var productStock = ""

    /**
     * Backing list of the category strip. The adapter holds this same object, so the list is
     * cleared and appended in place and never replaced.
     */
    private val homeCategoriesLists = arrayListOf<HomeCategoriesItem>()
    /**
     * Category page last requested or loaded; starts at 1 and onResume sets it back to 1.
     */
    private var currentPageCategories = 1
    /**
     * Backing list of the product row, shared with categoriesProductAdapter; it is cleared
     * whenever the selected category changes.
     */
    private val featuredProductsSubList = arrayListOf<FeaturedProductsSub>()

    /**
     * List size captured when the product adapter is built; onResume builds it right after
     * clearing the list, so it is 0 there.
     */
    var countItem: String = ""
    var count = 1
    /**
     * Id of the selected category; callCategorysProduct sends it as maincategory_id.
     */
    var subID: String = ""
    var maincategory_id: String = ""
    /**
     * Product page of the selected category. The pagination listener raises it, and a successful
     * response replaces it with the server's currentPage.
     */
    private var currentPage = 1

    /**
     * Returns the root inflated in initView; because _binding is lateinit, calling this before
     * initView throws UninitializedPropertyAccessException.
     */
    override fun setLayout(): View {
        return _binding.root
    }

    /**
     * Inflates the binding and creates both horizontal layout managers before init, because init
     * attaches pagination listeners that take those managers.
     */
    override fun initView() {
        _binding = ActProductDetailsBinding.inflate(layoutInflater)
        manager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        categoryProductLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        init()
    }


    /**
     * Sets up the feedback button and cart badge, wires the clicks, requests the product details
     * and attaches both scroll listeners; the categories themselves are requested from onResume.
     */
    private fun init() {
        // Feedback is offered only to signed-in users here; the detail response later hides the
        // button if the product is already reviewed.
        if (Utils.isLogin(this)) {
            _binding.btnFeedback.show()
        } else {
            _binding.btnFeedback.hide()
        }
        // The badge starts from the stored cartCount, which the cart paths in this class keep
        // current.
        _binding.tvCount.text = SharePreference.getStringPref(this, "cartCount").toString()
        initClickListeners()
        callProductDetailApi()
        paginationCategories()
        categoryProductPagination()
    }



    /**
     * Builds the category strip adapter. An ItemClick at position it makes that category current
     * and reloads its products from page 1.
     */
    private fun categoriesAdapter(homeCategoriesList: ArrayList<HomeCategoriesItem>) {
        _binding.rvAllCategories.layoutManager = manager
        // The adapter receives homeCategoriesLists while the click reads the homeCategoriesList
        // parameter; onResume passes that same list, so both index the same items.
        allCategoriesAdapter = HomeCategoryAdapter(this, homeCategoriesLists) { it, type ->
            when (type) {
                "ItemClick" -> {
                    subID = homeCategoriesList[it].id.toString()
                    maincategory_id = homeCategoriesList[it].maincategoryId.toString()
                    // Resetting the page, the flags and the list before the request means the new
                    // category's first page replaces the old rows instead of being appended to
                    // them.
                    currentPage = 1
                    totalPages = 0
                    isLastPage = false
                    isLoading = false
                    featuredProductsSubList.clear()
                    callCategorysProduct(true)
                }
            }
        }
        _binding.rvAllCategories.adapter = allCategoriesAdapter
    }

    /**
     * Requests one page of products for subID and appends it to featuredProductsSubList.
     * fromPagination true shows the loader; false relies on the loader that callCategories already
     * showed.
     */
    private fun callCategorysProduct(fromPagination: Boolean) {
        if (fromPagination) {
            showLoadingProgress(this@ActProductDetails)
        }
        val categoriesProduct = HashMap<String, String>()
        // The selected category id goes out as maincategory_id, with subcategory_id fixed to "0".
        categoriesProduct["subcategory_id"] = "0"
        categoriesProduct["maincategory_id"] = subID
        categoriesProduct["theme_id"] = getString(R.string.theme_id)

        lifecycleScope.launch {
            // The guest endpoint is used only when the stored token is an empty string; a null
            // token makes the comparison false and takes the signed-in endpoint.
            val response = if (SharePreference.getStringPref(this@ActProductDetails, "token")?.isEmpty() == true) {
                ApiClient.getClient(this@ActProductDetails).setCategorysProductGuest(currentPage.toString(), categoriesProduct)
            } else {
                ApiClient.getClient(this@ActProductDetails).setCategorysProduct(
                    currentPage.toString(), categoriesProduct
                )
            }
            // A page that fails is asked for again on the next scroll.
            if (response !is NetworkResponse.Success || response.body.status != 1) {
                // Example: loadMoreItems raised currentPage from 2 to 3. A failure returns it to 2
                // and clears isLoading, so the next scroll asks for page 3 again.
                currentPage -= 1
                isLoading = false
            }


            when (response) {
                is NetworkResponse.Success -> {
                    dismissLoadingProgress()
                    val categoriesProductResponse = response.body.data
                    when (response.body.status) {
                        1 -> {
                            // An empty page hides the row and shows the vieww placeholder instead.
                            if ((response.body.data?.data?.size ?: 0) > 0) {
                                _binding.rvCategoryProduct.show()
                                _binding.vieww.hide()
                                // Page numbers come from the response, not the local counter. For
                                // example, currentPage 3 with lastPage 3 marks the last page.
                                currentPage = categoriesProductResponse?.currentPage!!
                                totalPages = categoriesProductResponse.lastPage!!
                                categoriesProductResponse.data?.let {
                                    featuredProductsSubList.addAll(
                                        it
                                    )
                                }
                                if (currentPage >= totalPages) isLastPage = true
                                isLoading = false
                            } else {
                                _binding.rvCategoryProduct.hide()
                                _binding.vieww.show()
                            }
                            // Notified in both branches so that an emptied list is redrawn as
                            // well.
                            categoriesProductAdapter.notifyDataSetChanged()
                        }
                        // Status 0 shows the server message. Status 9 shows it and then opens
                        // ActWelCome.
                        0 -> errorAlert(this@ActProductDetails, categoriesProductResponse?.message.toString())
                        9 -> {
                            errorAlert(this@ActProductDetails, categoriesProductResponse?.message.toString())
                            openActivity(ActWelCome::class.java)
                        }
                    }


                }
                is NetworkResponse.ApiError -> {
                    dismissLoadingProgress()
                    // An API error with status 9 goes to Utils.setInvalidToken instead of showing
                    // an alert.
                    when (response.body.status) {
                        9 -> Utils.setInvalidToken(this@ActProductDetails)
                        else -> errorAlert(this@ActProductDetails, response.body.message.toString())
                    }
                }

                is NetworkResponse.NetworkError -> {
                    dismissLoadingProgress()
                    errorAlert(this@ActProductDetails, getString(R.string.internet_connection_error))
                }
                is NetworkResponse.UnknownError -> {
                    dismissLoadingProgress()
                    errorAlert(this@ActProductDetails, getString(R.string.something_went_wrong))
                }
            }
        }
    }


    /**
     * Builds the product row adapter and routes its clicks. CartClick adds the card's default
     * variant, either to the guest list or to the server. ItemClick opens another
     * ActProductDetails for that product. FavClick toggles the wishlist or sends a guest to
     * ActWelCome.
     */
    private fun categoriesProductsAdapter(featuredProductsSubList: ArrayList<FeaturedProductsSub>) {
        _binding.rvCategoryProduct.layoutManager = categoryProductLayoutManager
        countItem = featuredProductsSubList.size.toString()
        categoriesProductAdapter = FeatureProductAdapter(this, featuredProductsSubList) { it, type ->
            when (type) {
                "CartClick" -> {
                    if (!Utils.isLogin(this@ActProductDetails)) {
                        // fromRelatedItem true makes cartData build the entry from this card
                        // rather than from the product shown on the screen.
                        guestUserAddToCart(
                            featuredProductsSubList[it], featuredProductsSubList[it].id, featuredProductsSubList[it].defaultVariantId.toString(), true
                        )
                    } else {
                        val addtocart = HashMap<String, String>()
                        addtocart["user_id"] = SharePreference.getStringPref(this, "userid").toString()
                        addtocart["product_id"] = featuredProductsSubList[it].id.toString()
                        addtocart["variant_id"] = featuredProductsSubList[it].defaultVariantId.toString()
                        addtocart["qty"] = "1"
                        addtocart["theme_id"] = getString(R.string.theme_id)
                        // The card position is not passed; i is 0, and the signed-in path of
                        // dlgAlreadyCart does not read it.
                        addToCartApi(
                            addtocart,
                            featuredProductsSubList[it].id,
                            featuredProductsSubList[it].defaultVariantId,
                            0
                        )
                    }
                }
                "ItemClick" -> {
                    val intent = Intent(this, ActProductDetails::class.java)
                    // The tapped product's id becomes the ProductId extra that
                    // callProductDetailApi reads in the new screen.
                    intent.putExtra("ProductId", featuredProductsSubList[it].id.toString())
                    startActivity(intent)
                }
                "FavClick" -> {
                    if (SharePreference.getBooleanPref(this@ActProductDetails, "isLogin")) {
                        Log.e("FavClick", "FavClick")
                        // inWhishlist false sends add; true or null sends remove.
                        if (featuredProductsSubList[it].inWhishlist == false) {
                            callWishlist("add", featuredProductsSubList[it].id, "CategoriesProduct", it)
                        } else {
                            callWishlist("remove", featuredProductsSubList[it].id, "CategoriesProduct", it)
                        }
                    } else {
                        openActivity(ActWelCome::class.java)
                    }
                }
            }
        }
        _binding.rvCategoryProduct.adapter = categoriesProductAdapter
    }


    /**
     * Attaches the category strip's pagination. The listener reads the category flags live through
     * its getters and raises currentPageCategories before calling callCategories.
     */
    private fun paginationCategories() {
        val paginationListener =
            object :
                PaginationScrollListener(manager) {
                override val isLastPage: Boolean
                    get() = isLastPageCategories
                override val isLoading: Boolean
                    get() = isLoadingCategories

                override fun loadMoreItems() {
                    isLoadingCategories = true
                    currentPageCategories += 1
                    callCategories()
                }
            }
        _binding.rvAllCategories.addOnScrollListener(paginationListener)
    }

    /**
     * Adds or removes one product from the wishlist; type is "add" or "remove". itemType
     * CategoriesProduct means position indexes featuredProductsSubList; any other value updates
     * isWishList for the main product.
     */
    private fun callWishlist(type: String, id: Int?, itemType: String, position: Int) {
        showLoadingProgress(this@ActProductDetails)
        val wishlist = HashMap<String, String>()
        wishlist["user_id"] = SharePreference.getStringPref(this@ActProductDetails, "userid").toString()
        wishlist["product_id"] = id.toString()
        wishlist["wishlist_type"] = type
        wishlist["theme_id"] = getString(R.string.theme_id)
        lifecycleScope.launch {
            val response = ApiClient.getClient(this@ActProductDetails).setWishlist(wishlist)
            when (response) {
                is NetworkResponse.Success -> {
                    dismissLoadingProgress()
                    val wishlistResponse = response.body.data
                    when (response.body.status) {
                        1 -> {
                            // On success the result is RESULT_OK with a refresh_data intent that
                            // hands back the filter extra this screen was started with.
                            val i = Intent("refresh_data")
                            i.putExtra("filter", intent.getStringExtra("filter"))
                            setResult(RESULT_OK, i)

                            if (type == "add") {
                                if (itemType == "CategoriesProduct") {
                                    featuredProductsSubList[position].inWhishlist = true
                                    // Only the changed card is redrawn.
                                    categoriesProductAdapter.notifyItemChanged(position)
                                } else {
                                    isWishList = true
                                }
                            } else {
                                if (itemType == "CategoriesProduct") {
                                    featuredProductsSubList[position].inWhishlist = false
                                    categoriesProductAdapter.notifyItemChanged(position)
                                } else {
                                    isWishList = false
                                }
                            }
                        }

                        0 -> errorAlert(this@ActProductDetails, wishlistResponse?.message.toString())
                        // Status 9 opens ActWelCome, then finishes this activity and, through
                        // finishAffinity, the activities below it in the task.
                        9 -> {
                            errorAlert(this@ActProductDetails, wishlistResponse?.message.toString())
                            openActivity(ActWelCome::class.java)
                            finish()
                            finishAffinity()
                        }
                    }
                }
                is NetworkResponse.ApiError -> {
                    dismissLoadingProgress()
                    when (response.body.status) {
                        9 -> Utils.setInvalidToken(this@ActProductDetails)
                        else -> errorAlert(this@ActProductDetails, response.body.message.toString())
                    }
                }

                is NetworkResponse.NetworkError -> {
                    dismissLoadingProgress()
                    errorAlert(this@ActProductDetails, getString(R.string.internet_connection_error))
                }
                is NetworkResponse.UnknownError -> {
                    dismissLoadingProgress()
                    errorAlert(this@ActProductDetails, "Something went wrong")
                }
            }
        }
    }

    /**
     * Runs on every return to the screen. It restarts the category strip at page 1, rebuilds both
     * adapters over the cleared lists and reloads the categories; the first category page then
     * selects a category and loads its products.
     */
    override fun onResume() {
        super.onResume()
        currentPageCategories = 1
        isLoadingCategories = false
        isLastPageCategories = false
        homeCategoriesLists.clear()
        featuredProductsSubList.clear()
        // The adapters must exist before callCategories, because its response notifies both
        // lateinit adapters.
        categoriesAdapter(homeCategoriesLists)
        categoriesProductsAdapter(featuredProductsSubList)
        callCategories()
        // Refreshes the badge. This picks up any cartCount written since the last resume, for
        // example by cartQtyApi, which never updates the badge itself.
        _binding.tvCount.text = SharePreference.getStringPref(this, "cartCount").toString()
    }

    /**
     * Loads the product named by the ProductId extra (an empty id if the extra is absent) and
     * fills the screen. On success it stores the ids, prices and stock that the cart button uses.
     */
    private fun callProductDetailApi() {
        showLoadingProgress(this@ActProductDetails)
        val productDetailRequest = HashMap<String, String>()
        productDetailRequest["id"] = intent.getStringExtra("ProductId") ?: ""
        productDetailRequest["theme_id"] = getString(R.string.theme_id)

        lifecycleScope.launch {
            // A null or empty token selects the guest detail endpoint.
            val response = if (SharePreference.getStringPref(this@ActProductDetails, "token").isNullOrEmpty()) {
                ApiClient.getClient(this@ActProductDetails).productDetailGuest(productDetailRequest)
            } else {
                ApiClient.getClient(this@ActProductDetails).productDetail(productDetailRequest)
            }
            when (response) {
                is NetworkResponse.Success -> {
                    when (response.body.status) {
                        1 -> {
                            dismissLoadingProgress()
                            // variantName is set before setupDetailData because
                            // callFirstPositionVariantCheck, which runs inside it, uses the
                            // default variant name as the sku.
                            variantName = response.body.data?.productInfo?.defaultVariantName.toString()
                            response.body.data?.let { setupDetailData(it) }
                            // A status 1 response must carry productInfo, because the !! throws
                            // otherwise.
                            productInfo = response.body.data?.productInfo!!
                            productId = response.body.data.productInfo.id.toString()
                            // These values hold only until the variant-stock request started from
                            // setupDetailData returns. When it does, its response replaces
                            // variantId, the prices and the stock with those of the chosen
                            // variant.
                            variantId = response.body.data.productInfo.defaultVariantId.toString()
                            disCountPrice = response.body.data.productInfo.discountPrice.toString()
                            originalPrice = response.body.data.productInfo.originalPrice.toString()
                            finalPrice = response.body.data.productInfo.finalPrice.toString()
                            _binding.tvReturn.text = response.body.data.productInfo.retuen_text.toString()
                            // A non-zero is_review hides feedback even for a signed-in user;
                            // otherwise the login state decides.
                            if (response.body.data.productInfo.is_review != 0) {
                                _binding.btnFeedback.hide()
                            } else if (Utils.isLogin(this@ActProductDetails)) {
                                _binding.btnFeedback.show()
                            } else {
                                _binding.btnFeedback.hide()
                            }
                            productStock = response.body.data.productInfo.productStock.toString()
                            Log.e("productStock", productStock)
                            // Only an empty, non-null variant list sets the stock UI here; when
                            // variants exist, the variant-stock response sets it. Example: no
                            // variants and productStock 0 show Notify me and the out-of-stock
                            // label.
                            if (response.body.data.variant?.size == 0) {
                                if (response.body.data.productInfo.productStock != 0) {
                                    _binding.tvOutStock.hide()
                                    _binding.btnAddToCart.text = getString(R.string.add_to_cart)
                                } else {
                                    _binding.btnAddToCart.text = getString(R.string.notify_me)
                                    _binding.tvOutStock.show()
                                }
                            }

                        }

                        else -> {
                            // Statuses other than 1 are not alerted.
                            dismissLoadingProgress()
                        }
                    }

                }
                is NetworkResponse.ApiError -> {
                    dismissLoadingProgress()
                    when (response.body.status) {
                        9 -> Utils.setInvalidToken(this@ActProductDetails)
                        else -> errorAlert(this@ActProductDetails, response.body.message.toString())
                    }

                }
                is NetworkResponse.NetworkError -> {
                    dismissLoadingProgress()
                    errorAlert(this@ActProductDetails, getString(R.string.internet_connection_error))

                }
                is NetworkResponse.UnknownError -> {
                    dismissLoadingProgress()
                    errorAlert(this@ActProductDetails, "Something went wrong")
                }
            }
        }
    }

    /**
     * Fills the header, variant list, image slider and previews, description list and reviews from
     * one detail response. It also starts the variant-stock check.
     */
    private fun setupDetailData(data: ProductDetailData) {
        val currency = SharePreference.getStringPref(this, "currency_name").toString()
        _binding.tvProductName.text = data.productInfo?.name
        _binding.tvProductDesc.text = data.productInfo?.description.toString()
        _binding.tvTag.text = data.productInfo?.tagApi.toString()
        // A missing average rating shows 0 stars.
        _binding.ivratting.rating = data.productInfo?.averageRating?.toFloat() ?: 0f
        _binding.tvProductPrice.text = Utils.getPrice(data.productInfo?.finalPrice.toString())
        // The original price is shown struck through, with the currency name appended. The final
        // price goes to tvProductPrice, with the currency in its own view.
        _binding.tvDiscountPrice.strikingText(Utils.getPrice(data.productInfo?.originalPrice.toString()) + " " + currency)

        _binding.tvCurrency.text = currency

        val variantList = ArrayList<VariantItem>()
        data.variant?.let { variantList.addAll(it) }
        setupVariantAdapter(variantList)
        Log.e("gson", Gson().toJson(variantList))
        // Starts the variant-stock request for the preselected variant, without the loader.
        callFirstPositionVariantCheck(variantList)
        // A null inWhishlist counts as not in the wishlist.
        isWishList = data.productInfo?.inWhishlist ?: false
        val imageList = ArrayList<ProductImageItem>()
        data.productImage?.let { imageList.addAll(it) }
        // With no images, the slider and previews are hidden and the vieww placeholder is shown;
        // the preview adapter is still set with the empty list below.
        if (imageList.size == 0) {
            _binding.viewPager.hide()
            _binding.vieww.show()
            _binding.rvPreview.hide()

        } else {
            val imageSliderList = ArrayList<SlideModel>()
            for (i in imageList.indices) {
                // Each slide URL is ApiClient.ImageURL.BASE_URL followed by the image path from
                // the response.
                val slideModel = SlideModel(ApiClient.ImageURL.BASE_URL + imageList[i].imagePath)
                imageSliderList.add(slideModel)
            }
            _binding.viewPager.show()
            _binding.rvPreview.show()
            _binding.vieww.hide()
            _binding.viewPager.setImageList(imageSliderList)
            _binding.viewPager.setItemClickListener(object : ItemClickListener {
                // Any slide tap opens ActImageSlider with the whole image list; the tapped
                // position is not passed.
                override fun onItemSelected(position: Int) {
                    val intent = Intent(this@ActProductDetails, ActImageSlider::class.java)
                    intent.putParcelableArrayListExtra("imageList", imageList)
                    startActivity(intent)

                }
            })
        }
        _binding.rvPreview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        _binding.rvPreview.adapter = ImageListAdapter(imageList)

        val otherDescriptionArray = data.productInfo?.otherDescriptionArray
        // Drops entries whose description is null or empty before the list is shown. The list held
        // by productInfo is changed in place.
        otherDescriptionArray?.removeAll {
            it.description.isNullOrEmpty() && !(it.description == "[]")
        }
        // An empty list after filtering hides the description section.
        if (data.productInfo?.otherDescriptionArray?.size == 0) {
            _binding.rvDescription.hide()
        } else {
            _binding.rvDescription.show()
            _binding.rvDescription.layoutManager = LinearLayoutManager(this)
            _binding.rvDescription.adapter = otherDescriptionArray?.let { it1 ->
                DescriptionAdapter(
                    it1
                )
            }
        }
        val productReview = data.productReview

        // Reviews appear in a single-row horizontal grid. An empty list hides both the reviews and
        // the testimonials heading.
        if (productReview?.size == 0) {
            _binding.rvReview.hide()
            _binding.tvTestimonials.hide()
        } else {
            _binding.rvReview.show()
            _binding.tvTestimonials.show()
            _binding.rvReview.layoutManager = GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false)
            _binding.rvReview.adapter = data.productReview?.let { ReviewAdapter(it) }
        }
    }

    /**
     * Attaches the product row's pagination: loadMoreItems marks loading, raises currentPage and
     * requests the next page with the loader.
     */
    private fun categoryProductPagination() {
        val paginationListener =
            object :
                PaginationScrollListener(categoryProductLayoutManager) {
                override val isLastPage: Boolean
                    get() = this@ActProductDetails.isLastPage
                override val isLoading: Boolean
                    get() = this@ActProductDetails.isLoading

                override fun loadMoreItems() {
                    this@ActProductDetails.isLoading = true
                    currentPage += 1
                    callCategorysProduct(true)
                }
            }
        _binding.rvCategoryProduct.addOnScrollListener(paginationListener)
    }


    /**
     * Loads one page of the category strip and always shows the loader. For page 1 the loader
     * stays up until callCategorysProduct(false) dismisses it.
     */
    private fun callCategories() {
        showLoadingProgress(this@ActProductDetails)

        val categorieshashmap = HashMap<String, String>()
        categorieshashmap["theme_id"] = getString(R.string.theme_id)

        lifecycleScope.launch {
            // Categories use the same endpoint whether or not a token is stored.
            val response = ApiClient.getClient(this@ActProductDetails).setHomeCategorys(currentPageCategories.toString(), categorieshashmap)
            // A page that fails is asked for again on the next scroll.
            if (response !is NetworkResponse.Success || response.body.status != 1) {
                currentPageCategories -= 1
                isLoadingCategories = false
            }
            when (response) {
                is NetworkResponse.Success -> {
                    val categoriesResponse = response.body.data
                    when (response.body.status) {
                        1 -> {
                            if ((response.body.data?.data?.size ?: 0) > 0) {
                                _binding.rvAllCategories.show()
                                // Only the first category page selects index 0 and starts the
                                // product list at page 1; a later page only adds its chips.
                                currentPageCategories = categoriesResponse?.currentPage!!
                                totalPagesCategories = categoriesResponse.lastPage!!
                                categoriesResponse.data?.let {
                                    homeCategoriesLists.addAll(
                                        it
                                    )
                                }
                                if (currentPageCategories == 1) {
                                    subID = homeCategoriesLists[0].id.toString()
                                    homeCategoriesLists[0].isSelect = true
                                    currentPage = 1
                                    isLastPage = false
                                    isLoading = false
                                    featuredProductsSubList.clear()
                                    // callCategorysProduct(false) shows no loader of its own, so
                                    // the one shown at the start of callCategories is closed by
                                    // the product response.
                                    callCategorysProduct(false)
                                } else {
                                    dismissLoadingProgress()
                                }

                                // Example: page 2 with lastPage 2 sets isLastPageCategories, so
                                // the strip stops paging.
                                if (currentPageCategories >= totalPagesCategories) isLastPageCategories = true
                                isLoadingCategories = false
                            } else {
                                // An empty page dismisses the loader and hides the strip.
                                dismissLoadingProgress()
                                _binding.rvAllCategories.hide()
                            }
                            allCategoriesAdapter.notifyDataSetChanged()
                        }

                        0 -> {
                            dismissLoadingProgress()
                            errorAlert(this@ActProductDetails, categoriesResponse?.message.toString())
                        }

                        9 -> {
                            dismissLoadingProgress()
                            errorAlert(this@ActProductDetails, categoriesResponse?.message.toString())
                            openActivity(ActWelCome::class.java)
                        }
                    }
                }
                is NetworkResponse.ApiError -> {
                    dismissLoadingProgress()
                    when (response.body.status) {
                        9 -> Utils.setInvalidToken(this@ActProductDetails)
                        else -> errorAlert(this@ActProductDetails, response.body.message.toString())
                    }
                }
                is NetworkResponse.NetworkError -> {
                    dismissLoadingProgress()
                    errorAlert(this@ActProductDetails, getString(R.string.internet_connection_error))
                }
                is NetworkResponse.UnknownError -> {
                    dismissLoadingProgress()
                    errorAlert(this@ActProductDetails, getString(R.string.something_went_wrong))
                }
            }
        }
    }

    /**
     * Each adapter callback passes the selected sku to callVariantApi with the loader shown; the
     * adapter also receives the current variantName.
     */
    private fun setupVariantAdapter(variantList: ArrayList<VariantItem>) {
        variantAdapter = VariantAdapter(variantList, this, variantName) {
            callVariantApi(it, true)
        }
        _binding.rvVariant.layoutManager = LinearLayoutManager(this)
        _binding.rvVariant.adapter = variantAdapter
        _binding.rvVariant.isNestedScrollingEnabled = true

    }


    /**
     * Asks for the stock and prices of the variant with this sku for the ProductId product. It
     * then updates the price views and the stored variant fields that the cart button and guest
     * cart use. fromSelection only decides whether the loader is shown.
     */
    fun callVariantApi(variant_sku: String, fromSelection: Boolean) {
        if (fromSelection) {
            showLoadingProgress(this@ActProductDetails)
        }

        Log.e("variantSku", variant_sku)
        val productDetailRequest = HashMap<String, String>()
        productDetailRequest["product_id"] = intent.getStringExtra("ProductId") ?: ""
        // The sku is trimmed before sending; for example, " Red " goes out as "Red".
        productDetailRequest["variant_sku"] = variant_sku.trim()
        productDetailRequest["theme_id"] = getString(R.string.theme_id)
        lifecycleScope.launch {
            val response = ApiClient.getClient(this@ActProductDetails).variantStock(
                productDetailRequest
            )
            when (response) {
                is NetworkResponse.Success -> {
                    dismissLoadingProgress()
                    when (response.body.status) {
                        1 -> {
                            val responseData: StockData? = response.body.data
                            val currency = SharePreference.getStringPref(this@ActProductDetails, "currency_name").toString()
                            _binding.tvProductPrice.text = Utils.getPrice(responseData?.finalPrice.toString())
                            _binding.tvDiscountPrice.strikingText(Utils.getPrice(responseData?.originalPrice.toString()) + " " + currency)
                            _binding.tvCurrency.text = currency
                            // From here on the cart button and cartData use this variant's id,
                            // prices, name and stock.
                            variantId = responseData?.id.toString()
                            disCountPrice = responseData?.discountPrice.toString()
                            originalPrice = responseData?.originalPrice.toString()
                            finalPrice = responseData?.finalPrice.toString()
                            variantName = responseData?.variant.toString()
                            productStock = responseData?.stock.toString()
                            // Stock 0 switches the button to Notify me. Any other stock, or null
                            // data, shows Add to cart.
                            if (responseData != null && responseData.stock == 0) {
                                _binding.btnAddToCart.text = getString(R.string.notify_me)

                                _binding.tvOutStock.show()
                            } else {
                                _binding.tvOutStock.hide()
                                _binding.btnAddToCart.text = getString(R.string.add_to_cart)

                            }

                        }
                    }
                }

                is NetworkResponse.ApiError -> {
                    dismissLoadingProgress()
                    when (response.body.status) {
                        9 -> Utils.setInvalidToken(this@ActProductDetails)
                        else -> errorAlert(this@ActProductDetails, response.body.message.toString())
                    }

                }
                is NetworkResponse.NetworkError -> {
                    dismissLoadingProgress()
                    errorAlert(this@ActProductDetails, getString(R.string.internet_connection_error))

                }
                is NetworkResponse.UnknownError -> {
                    dismissLoadingProgress()
                    errorAlert(this@ActProductDetails, "Something went wrong")
                }
            }
        }
    }

    /**
     * Builds the sku for the first variant check: the default variant name if it is known,
     * otherwise the first value of the first variant whose value list is not empty. Example:
     * variantName empty and values [Red, Blue] in the first variant give "Red".
     */
    private fun callFirstPositionVariantCheck(variantList: ArrayList<VariantItem>) {
        if (!variantList.isEmpty()) {
            val selectedVariantList = ArrayList<String>()
            for (i in variantList.indices) {
                // A null value list also passes this test; its missing first value becomes an
                // empty string.
                if (variantList[i].value?.size != 0) {
                    if (variantName.isNotEmpty()) {
                        selectedVariantList.add(variantName.trim())
                        break
                    } else {
                        selectedVariantList.add(variantList[i].value?.get(0)?.trim() ?: "")
                        break
                    }
                }
            }
            // The loop stops after adding one name, so the join by "-" returns that name
            // unchanged. An empty variantList sends no request.
            callVariantApi(selectedVariantList.joinToString("-") { it.trim() }, false)
        }

    }

    /**
     * Shows a full-screen, non-cancelable review dialog that closes only through Rate now (with
     * text) or Cancel. Any exception while building it is only printed.
     */
    private fun openFeedbackDialog() {
        try {
            val dialog = Dialog(this, R.style.AppCompatAlertDialogStyleBig)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)

            val feedbackBinding = DlgFeedbackBinding.inflate(layoutInflater)
            feedbackBinding.btnRateNow.setSafeOnClickListener {
                if (Utils.isLogin(this)) {
                    // The rating bar value is truncated; for example, 3.5 stars is sent as 3.
                    val rating = feedbackBinding.ratingBar.rating.toInt()
                    // Blank or whitespace-only text keeps the dialog open and shows the
                    // type-message alert.
                    if (feedbackBinding.edtTypeHere.text.toString().trim().isNotEmpty()) {
                        val ratting: HashMap<String, String> = HashMap()
                        ratting["user_id"] = SharePreference.getStringPref(this, "userid").toString()
                        ratting["rating"] = rating.toString()
                        ratting["product_id"] = productId
                        // order_id is always sent as "0" from this screen.
                        ratting["order_id"] = "0"
                        ratting["review_text"] = feedbackBinding.edtTypeHere.text.toString()
                        ratting["theme_id"] = getString(R.string.theme_id)


                        // The dialog closes as soon as the request starts, not when its result
                        // arrives.
                        callProductRatting(ratting)
                        dialog.dismiss()


                    } else {
                        Utils.errorAlert(this@ActProductDetails, getString(R.string.type_message_here))
                    }
                } else {
                    // A user who is not signed in is sent to ActWelCome, and the dialog stays
                    // open.
                    startActivity(Intent(this@ActProductDetails, ActWelCome::class.java))
                }


            }
            feedbackBinding.btnCancel.setSafeOnClickListener {
                dialog.dismiss()
            }

            dialog.setContentView(feedbackBinding.root)
            dialog.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts a review. On status 1 it reloads the product details, so the feedback button follows
     * the new is_review value, and shows the server message.
     */
    fun callProductRatting(ratting: HashMap<String, String>) {
        showLoadingProgress(this@ActProductDetails)
        lifecycleScope.launch {
            val response = ApiClient.getClient(this@ActProductDetails).productRating(ratting)
            when (response) {
                is NetworkResponse.Success -> {
                    dismissLoadingProgress()
                    val rattingResponse = response.body.data

                    when (response.body.status) {
                        1 -> {
                            callProductDetailApi()
                            Utils.successAlert(this@ActProductDetails, rattingResponse?.message.toString())
                        }
                        0 -> errorAlert(this@ActProductDetails, rattingResponse?.message.toString())
                        9 -> {
                            // Status 9 alerts with the top-level message rather than the data
                            // message used for status 0.
                            errorAlert(this@ActProductDetails, response.body.message.toString())
                            openActivity(ActWelCome::class.java)
                        }
                    }

                }
                is NetworkResponse.ApiError -> {
                    dismissLoadingProgress()
                    when (response.body.status) {
                        9 -> Utils.setInvalidToken(this@ActProductDetails)
                        else -> errorAlert(this@ActProductDetails, response.body.message.toString())
                    }

                }
                is NetworkResponse.NetworkError -> {
                    dismissLoadingProgress()
                    errorAlert(this@ActProductDetails, getString(R.string.internet_connection_error))

                }
                is NetworkResponse.UnknownError -> {
                    dismissLoadingProgress()
                    errorAlert(this@ActProductDetails, "Something went wrong")
                }
            }
        }
    }

    /**
     * Wires the feedback, more, back, cart and add-to-cart buttons, each through
     * setSafeOnClickListener.
     */
    private fun initClickListeners() {
        _binding.btnFeedback.setSafeOnClickListener {
            openFeedbackDialog()
        }
        _binding.btnMore.setSafeOnClickListener {
            // The link comes from the returnPolicy preference and opens through an ACTION_VIEW
            // intent in the browsable category.
            val contactUs = SharePreference.getStringPref(this@ActProductDetails, "returnPolicy").toString()
            val uri: Uri = Uri.parse(contactUs)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            startActivity(intent)
        }
        _binding.ivBack.setSafeOnClickListener {
            finish()
        }
        _binding.clcart.setSafeOnClickListener {
            openActivity(ActShoppingCart::class.java)
        }
        _binding.btnAddToCart.setSafeOnClickListener {
            // Until the detail response has filled productId there is no product to add or notify.
            if (productId.isEmpty()) return@setSafeOnClickListener
            Log.e("Stock", productStock)
            // Stock "0" makes the button request a stock notification for a signed-in user. A
            // guest is sent to ActWelCome on a cleared task, and this screen finishes.
            if (productStock == "0") {
                if (Utils.isLogin(this)) {
                    val notifyRequest: HashMap<String, String> = HashMap()
                    notifyRequest["user_id"] = SharePreference.getStringPref(this, "userid").toString()
                    notifyRequest["product_id"] = productId
                    notifyRequest["theme_id"] = getString(R.string.theme_id)
                    notifyUser(notifyRequest)
                } else {
                    val intent = Intent(this, ActWelCome::class.java)
                    // CLEAR_TASK together with NEW_TASK clears the existing task before ActWelCome
                    // starts.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    finish()
                }
            } else {
                if (Utils.isLogin(this@ActProductDetails)) {
                    val addtocart = HashMap<String, String>()
                    addtocart["user_id"] = SharePreference.getStringPref(this, "userid").toString()
                    addtocart["product_id"] = productId
                    addtocart["variant_id"] = variantId
                    addtocart["qty"] = "1"
                    addtocart["theme_id"] = getString(R.string.theme_id)

                    // productId and variantId are strings from the responses, converted with toInt
                    // for addToCartApi; i is 0.
                    addToCartApi(addtocart, productId.toInt(), variantId.toInt(), 0)
                } else {
                    // An empty FeaturedProductsSub with fromRelatedItem false makes cartData use
                    // the screen's own product and chosen variant.
                    guestUserAddToCart(FeaturedProductsSub(), productId.toInt(), variantId, false)
                }
            }
        }
    }

    /**
     * Registers the signed-in user for a stock notification; status 1 shows nothing further.
     */
    private fun notifyUser(notifyRequest: HashMap<String, String>) {
        showLoadingProgress(this@ActProductDetails)
        lifecycleScope.launch {
            val response = ApiClient.getClient(this@ActProductDetails).notifyUser(notifyRequest)
            when (response) {
                is NetworkResponse.Success -> {
                    dismissLoadingProgress()
                    val notifyData = response.body.data

                    when (response.body.status) {
                        1 -> {

                        }
                        0 -> errorAlert(this@ActProductDetails, notifyData?.message.toString())
                        9 -> {
                            errorAlert(this@ActProductDetails, notifyData?.message.toString())
                            openActivity(ActWelCome::class.java)
                            finish()
                            finishAffinity()
                        }
                    }

                }
                is NetworkResponse.ApiError -> {
                    dismissLoadingProgress()
                    when (response.body.status) {
                        9 -> Utils.setInvalidToken(this@ActProductDetails)
                        else -> errorAlert(this@ActProductDetails, response.body.message.toString())
                    }

                }
                is NetworkResponse.NetworkError -> {
                    dismissLoadingProgress()
                    errorAlert(this@ActProductDetails, getString(R.string.internet_connection_error))

                }
                is NetworkResponse.UnknownError -> {
                    dismissLoadingProgress()
                    errorAlert(this@ActProductDetails, "Something went wrong")
                }
            }
        }
    }

    /**
     * Adds one item to the guest cart, which is kept as JSON in the GuestCartList preference. If
     * the same product and variant are already there, it offers to raise their quantity instead.
     */
    private fun guestUserAddToCart(data: FeaturedProductsSub, id: Int?, variantId: String, fromRelatedItem: Boolean) {
        Log.e("Position", id.toString())
        val cartData = cartData(data, fromRelatedItem)

        Log.e("cartData2", Gson().toJson(cartData))

        val cartListData = SharePreference.getStringPref(this, "GuestCartList")
        val type = object : TypeToken<ArrayList<ProductListItem>>() {}.type
        // Gson returns null when no list is stored, and a new list is then started below.
        var cartList: ArrayList<ProductListItem>? = Gson().fromJson(cartListData, type)

        Log.e("cartListBefore2", Gson().toJson(cartList))

        if (cartList == null) {
            dlgConfirm(cartData.name + " " + getString(R.string.has_been_added_to_cart))
            cartList = ArrayList()
            cartList.add(cartData)
            val data = Gson().toJson(cartList)
            SharePreference.setStringPref(this, "GuestCartList", data)
            // cartCount is the number of entries, not the sum of quantities; for example, entries
            // with qty 3 and 1 give 2.
            SharePreference.setStringPref(this, "cartCount", cartList.size.toString())
            _binding.tvCount.text = cartList.size.toString()
        } else {
            if (isProductAlreadyAdded(cartList, id.toString(), variantId)) {
                for ((index, value) in cartList.withIndex()) {
                    // Entries match when productId converted to Int equals id and variantId equals
                    // the given string exactly. The index of the match is what the Yes button
                    // increments.
                    if (value.productId?.toInt() == id && cartList[index].variantId == variantId) {
                        Log.e("SelectId", value.toString())
                        // For a guest, dlgAlreadyCart's Yes handler reads only the index, so the
                        // id and variant arguments built from data do not affect the update.
                        dlgAlreadyCart(resources.getString(R.string.product_already_again), data.id.toString(), index, data.defaultVariantId.toString())
                    }
                }
            } else {
                dlgConfirm(cartData.name + " add successfully.")
                cartList.add(cartData)
                val data = Gson().toJson(cartList)
                SharePreference.setStringPref(this, "GuestCartList", data)
                SharePreference.setStringPref(this, "cartCount", cartList.size.toString())
                _binding.tvCount.text = cartList.size.toString()
            }

        }


    }

    /**
     * Builds the guest cart entry with quantity 1. When fromRelatedItem is true it uses the tapped
     * card; otherwise it uses productInfo with the chosen variantId, prices and variantName.
     */
    private fun cartData(data: FeaturedProductsSub, fromRelatedItem: Boolean): ProductListItem {

        return if (fromRelatedItem) {
            ProductListItem(
                data.coverImagePath.toString(), data.defaultVariantId.toString(), data.finalPrice.toString(), data.discountPrice.toString(), data.id.toString(), 1,
                data.name.toString(), "", "", "", data.originalPrice.toString()
            )
        } else {
            ProductListItem(
                productInfo.coverImagePath.toString(),
                variantId,
                finalPrice,
                disCountPrice,
                productInfo.id.toString(),
                1,
                productInfo.name.toString(),
                "",
                "",
                variantName,
                originalPrice
            )
        }
    }

    /**
     * True only when exactly one entry has this product id and variant id as text. For example,
     * "12" with "40" matches an entry whose productId is "12" and variantId is "40".
     */
    private fun isProductAlreadyAdded(cartList: ArrayList<ProductListItem>, id: String, variantId: String): Boolean {
        return cartList.filter { it.productId == id && it.variantId == variantId }.size == 1

    }

    /**
     * Confirmation dialog with the given message: Check out opens ActShoppingCart, and Continue
     * shopping closes the dialog.
     */
    private fun dlgConfirm(message: String?) {
        val confirmDialogBinding = DlgConfirmBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.setContentView(confirmDialogBinding.root)
        confirmDialogBinding.tvProductDesc.text = message
        confirmDialogBinding.tvCheckOut.setSafeOnClickListener {
            openActivity(ActShoppingCart::class.java)
        }
        confirmDialogBinding.tvContinueShopping.setSafeOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Adds to the server cart for a signed-in user. id, defaultVariantId and i are used only to
     * offer a quantity increase when the server answers with status 0.
     */
    private fun addToCartApi(addtocart: HashMap<String, String>, id: Int?, defaultVariantId: Int?, i: Int?) {
        showLoadingProgress(this@ActProductDetails)
        lifecycleScope.launch {
            val response = ApiClient.getClient(this@ActProductDetails).addtocart(addtocart)
            when (response) {
                is NetworkResponse.Success -> {
                    dismissLoadingProgress()
                    val cartData: AddtoCartData? = response.body.data

                    when (response.body.status) {
                        1 -> {
                            dlgConfirm(response.body.data?.message)
                            // The count from the response becomes both the stored cartCount and
                            // the badge text.
                            SharePreference.setStringPref(this@ActProductDetails, "cartCount", cartData?.count.toString())
                            setCount(cartData?.count)
                        }
                        0 -> {
                            // Status 0 with isOutOFStock 1 shows an out-of-stock alert. Any other
                            // status 0 is treated as already in the cart and offers a quantity
                            // increase.
                            if (response.body.isOutOFStock == 1) {
                                errorAlert(this@ActProductDetails, response.body.data?.message.toString())
                            } else {
                                // i!! needs a non-null index; both callers in this class pass 0.
                                dlgAlreadyCart(response.body.data?.message.toString(), id.toString(), i!!, defaultVariantId.toString())
                            }
                        }

                        9 -> {
                            errorAlert(this@ActProductDetails, cartData?.message.toString())
                            openActivity(ActWelCome::class.java)
                            finish()
                            finishAffinity()

                        }
                    }
                }
                is NetworkResponse.ApiError -> {
                    dismissLoadingProgress()
                    when (response.body.status) {
                        9 -> Utils.setInvalidToken(this@ActProductDetails)
                        else -> errorAlert(this@ActProductDetails, response.body.message.toString())
                    }

                }

                is NetworkResponse.NetworkError -> {
                    dismissLoadingProgress()
                    errorAlert(this@ActProductDetails, getString(R.string.internet_connection_error))

                }
                is NetworkResponse.UnknownError -> {
                    dismissLoadingProgress()
                    errorAlert(this@ActProductDetails, "Something went wrong")
                }
            }
        }

    }

    /**
     * Non-cancelable Yes/No dialog that raises the quantity of an item already in the cart. A
     * signed-in user sees the server message and goes through cartQtyApi; a guest sees a fixed
     * string, and the stored list is updated locally.
     */
    private fun dlgAlreadyCart(message: String, product_id: String, i: Int, variant_id: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.app_name)
        var variableValue = ""
        if (isLogin(this)) {
            variableValue = message
        } else {
            variableValue = resources.getString(R.string.product_already_again)
        }
        builder.setMessage(variableValue)
        builder.setPositiveButton(getString(R.string.yes)) { dialogInterface, _ ->
            val cartqty: HashMap<String, String> = HashMap()
            if (isLogin(this)) {
                cartqty["product_id"] = product_id
                cartqty["user_id"] = SharePreference.getStringPref(this, "userid").toString()
                cartqty["variant_id"] = variant_id
                cartqty["quantity_type"] = "increase"
                cartqty["theme_id"] = resources.getString(R.string.theme_id)

                cartQtyApi(cartqty)

            } else {
                val cartListData = SharePreference.getStringPref(this, "GuestCartList")
                val type = object : TypeToken<ArrayList<ProductListItem>>() {}.type
                // The list is read again from the preference, so i must still point to the same
                // entry as when the dialog was built.
                val cartList: ArrayList<ProductListItem> = Gson().fromJson(cartListData, type)
                // A null quantity counts as 0, so it becomes 1; a quantity of 2 becomes 3.
                cartList[i].qty = (cartList[i].qty ?: 0) + 1
                manageOfflineData(cartList)
            }
            dialogInterface.dismiss() // Dismiss the dialog
        }
        builder.setNegativeButton(getString(R.string.no)) { dialogInterface, _ ->
            dialogInterface.dismiss() // Dismiss the dialog
        }
        val alertDialog = builder.create()
        alertDialog.setCancelable(false)
        alertDialog.show()

    }

    /**
     * Sends the quantity change. The top-level count in the response is stored as cartCount before
     * the status is checked, and the badge picks it up in onResume.
     */
    private fun cartQtyApi(cartqty: HashMap<String, String>) {
        showLoadingProgress(this@ActProductDetails)
        lifecycleScope.launch {
            val response = ApiClient.getClient(this@ActProductDetails).cartQty(cartqty)
            when (response) {
                is NetworkResponse.Success -> {
                    dismissLoadingProgress()
                    val cartQtyResponse = response.body.data

                    SharePreference.setStringPref(this@ActProductDetails, "cartCount", response.body.count.toString())
                    when (response.body.status) {
                        1 -> {
                            dismissLoadingProgress()
                        }
                        0 -> errorAlert(this@ActProductDetails, cartQtyResponse?.message.toString())
                        9 -> {
                            errorAlert(this@ActProductDetails, cartQtyResponse?.message.toString())
                            openActivity(ActWelCome::class.java)
                        }
                    }

                }

                is NetworkResponse.ApiError -> {
                    dismissLoadingProgress()
                    when (response.body.status) {
                        9 -> Utils.setInvalidToken(this@ActProductDetails)
                        else -> errorAlert(this@ActProductDetails, response.body.message.toString())
                    }


                }
                is NetworkResponse.NetworkError -> {
                    dismissLoadingProgress()
                    errorAlert(this@ActProductDetails, getString(R.string.internet_connection_error))

                }
                is NetworkResponse.UnknownError -> {
                    dismissLoadingProgress()
                    errorAlert(this@ActProductDetails, "Something went wrong")
                }
            }
        }
    }

    /**
     * Saves the guest list back as JSON. cartCount stays the number of entries, so a quantity
     * change leaves it as it was.
     */
    private fun manageOfflineData(
        cartItemList: ArrayList<ProductListItem>,
    ) {
        val data = Gson().toJson(cartItemList)
        SharePreference.setStringPref(this, "GuestCartList", data)
        SharePreference.setStringPref(this, "cartCount", cartItemList.size.toString())

    }

    /**
     * Writes the badge text; a null count is shown as "null".
     */
    private fun setCount(count: Int?) {

        _binding.tvCount.text = count.toString()
    }
}
