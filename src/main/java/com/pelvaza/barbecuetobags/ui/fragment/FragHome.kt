/*
 * Builds the shop's home screen from several server calls and keeps the cart badge in step with
 * shared preferences. Each onResume resets paging, empties the backing lists, rebuilds the
 * adapters over those same lists and launches five loaders, joining their Jobs before it hides the
 * emptyView cover. A category tap, or the first category from callCategories, leads to
 * callCategorysProduct, which refills featuredProductsSubList for the category product row. The
 * best-seller row grows page by page through the scroll listener. Cart and wishlist taps from
 * either product row call the server for logged-in users; a guest's cart is kept as JSON under
 * GuestCartList, and cartCount holds the badge number in both cases.
 */
package com.pelvaza.barbecuetobags.ui.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelvaza.barbecuetobags.R
import com.pelvaza.barbecuetobags.adapter.FeatureProductAdapter
import com.pelvaza.barbecuetobags.adapter.HomeCategoryAdapter
import com.pelvaza.barbecuetobags.adapter.HomeCategoryListAdapter
import com.pelvaza.barbecuetobags.adapter.RattingAdapter
import com.pelvaza.barbecuetobags.api.ApiClient
import com.pelvaza.barbecuetobags.base.BaseFragment
import com.pelvaza.barbecuetobags.databinding.DlgConfirmBinding
import com.pelvaza.barbecuetobags.databinding.FragHomeBinding
import com.pelvaza.barbecuetobags.model.FeaturedProductsSub
import com.pelvaza.barbecuetobags.model.HomeCategoriesItem
import com.pelvaza.barbecuetobags.model.ProductListItem
import com.pelvaza.barbecuetobags.remote.NetworkResponse
import com.pelvaza.barbecuetobags.ui.activity.ActProductDetails
import com.pelvaza.barbecuetobags.ui.activity.ActShoppingCart
import com.pelvaza.barbecuetobags.ui.authentication.ActWelCome
import com.pelvaza.barbecuetobags.ui.option.ActMenu
import com.pelvaza.barbecuetobags.ui.option.ActSearch
import com.pelvaza.barbecuetobags.utils.ExtensionFunctions.hide
import com.pelvaza.barbecuetobags.utils.ExtensionFunctions.invisible
import com.pelvaza.barbecuetobags.utils.ExtensionFunctions.setSafeOnClickListener
import com.pelvaza.barbecuetobags.utils.ExtensionFunctions.show
import com.pelvaza.barbecuetobags.utils.PaginationScrollListener
import com.pelvaza.barbecuetobags.utils.SharePreference
import com.pelvaza.barbecuetobags.utils.Utils
import java.lang.reflect.Type
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Hooks into BaseFragment through getBinding and initView. Every view access below goes through
 * _binding, so getBinding has to have run before initView or any lifecycle method here touches a
 * view.
 */
class FragHome : BaseFragment<FragHomeBinding>() {

    /**
     * Set only by getBinding. Because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragHomeBinding

    /**
     * Inflates a fresh binding on each call and keeps it, so the latest call decides which views
     * the rest of the class updates.
     */
    override fun getBinding(): FragHomeBinding {
        _binding = FragHomeBinding.inflate(layoutInflater)
        return _binding
    }


    /**
     * currentPage, totalPages, isLoading and isLastPage page the best-seller feed only; the
     * category product row always shows its first page.
     */
    internal var isLoading = false
    /**
     * isLoadingCategories, isLastPageCategories and totalPagesCategories are written by onResume
     * and callCategories. callCategories sets isLastPageCategories once the page it got is at or
     * past the reported last page.
     */
    private var isLoadingCategories = false
    internal var isLastPage = false
    private var isLastPageCategories = false
    private var totalPages: Int = 0
    private var totalPagesCategories: Int = 0
    /**
     * Adapter of the horizontal category row. categoriesAdapter creates it over
     * homeCategoriesList, and callCategories notifies it after appending.
     */
    private lateinit var allCategoriesAdapter: HomeCategoryAdapter
    /**
     * Adapter of the best-seller row over bestSellerList. callBestSeller and callWishlist notify
     * it after they change that list.
     */
    private lateinit var bestSellerAdapter: FeatureProductAdapter
    /**
     * Shared by rvFeature and its scroll listener. init must create it before pagination() and
     * bestSellerAdapter read it.
     */
    private lateinit var featuredLayoutManager: LinearLayoutManager
    /**
     * Horizontal manager of the category row rvHomeCategory, reused each time categoriesAdapter
     * runs.
     */
    private lateinit var manager: LinearLayoutManager
    /**
     * Horizontal manager of the category product row rvCategoryProduct.
     */
    private lateinit var catProductLayoutManager: LinearLayoutManager
    /**
     * Adapter of the category product row over featuredProductsSubList. callCategorysProduct and
     * callWishlist notify it.
     */
    private lateinit var categoriesProductAdapter: FeatureProductAdapter

    /**
     * Backs the best-seller row. onResume empties it and each successful page is appended, so
     * pages 1, 2 and 3 end up in order in one list.
     */
    private var bestSellerList = ArrayList<FeaturedProductsSub>()
    /**
     * Backs the category row. It is cleared on resume and filled by callCategories.
     */
    private var homeCategoriesList = ArrayList<HomeCategoriesItem>()
    /**
     * Backs the category product row. Every category load clears it first, and callWishlist
     * indexes into it with the CategoryProduct tag.
     */
    private var featuredProductsSubList = ArrayList<FeaturedProductsSub>()
    /**
     * Page sent to the categories endpoint by callCategories and category. It is reset to 1 on
     * resume and then replaced by the page the server reports.
     */
    private var currentPageCategories: Int = 1
    /**
     * Reset to 1 on resume. loadMoreItems moves it ahead one page before each further request.
     */
    private var currentPage: Int = 1

    /**
     * Entry hook from BaseFragment; all one-time setup happens in init.
     */
    override fun initView(view: View) {
        init()
    }

    /**
     * Creates the layout managers first, because pagination() and the adapter builders in onResume
     * read them. After that it starts the currency request, wires the click handlers and adds the
     * scroll listener.
     */
    private fun init() {
        // The cover view stays up until onResume's loaders have finished.
        _binding.emptyView.show()

        featuredLayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        manager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        catProductLayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)

        // Seeds cartCount with 0 when nothing is stored, so the badge below and later reads find a
        // number.
        if (SharePreference.getStringPref(requireActivity(), "cartCount").isNullOrEmpty()) {
            SharePreference.setStringPref(requireActivity(), "cartCount", "0")
        }

        // Currency is fetched only here, not on every resume, and its coroutine is not awaited by
        // anything.
        callCurrencyApi()
        clickListeners()
        pagination()

        // Shows the stored count at once; onResume and the cart calls refresh it later.
        _binding.tvCount.text = SharePreference.getStringPref(requireActivity(), "cartCount").toString()
    }

    /**
     * The menu and cart badge open their screens through openActivity. Search opens ActSearch with
     * an empty Searched extra.
     */
    private fun clickListeners() {

        _binding.ivMenu.setSafeOnClickListener {
            openActivity(ActMenu::class.java)
        }

        _binding.clCart.setSafeOnClickListener {
            openActivity(ActShoppingCart::class.java)
        }
        _binding.clSearch.setSafeOnClickListener {
            startActivity(Intent(requireActivity(), ActSearch::class.java).putExtra("Searched", ""))

        }
        // Taps on the search field reuse the search container's handler, so both open the same
        // screen.
        _binding.edSearch.setSafeOnClickListener {
            _binding.clSearch.performClick()

        }

    }

    /**
     * Each resume reloads every section from the first page, so data changed on other screens,
     * such as the cart count, is read again.
     */
    override fun onResume() {
        super.onResume()

        _binding.emptyView.show()

        // Paging goes back to page 1 before any request. Otherwise callBestSeller would resume
        // from the last page reached before the fragment stopped.
        currentPage = 1
        isLastPage = false
        isLoading = false
        currentPageCategories = 1
        // The lists are emptied in place, and the new adapters below wrap these same objects, so
        // later addAll calls show up after a notify. featuredProductsSubList is left alone here
        // because callCategories clears it before loading the first category.
        bestSellerList.clear()
        homeCategoriesList.clear()
        isLastPageCategories = false
        isLoadingCategories = false

        // Adapters are built before the loaders start, because the loaders' success paths call
        // notify on these lateinit fields.
        bestSellerAdapter(bestSellerList)
        categoriesAdapter(homeCategoriesList)
        categoryProductAdapter(featuredProductsSubList)

        // joinAll waits only for the five returned Jobs. callCategorysProduct, started from inside
        // callCategories, runs in its own coroutine, so the cover can be hidden before the
        // category products arrive.
        lifecycleScope.launch {
            joinAll(
                callHeaderContentApi(),
                callCategories(),
                callBestSeller(),
                category(),
                callRandomReview()
            )

            // Read after all loaders finish, since callBestSeller may have stored a newer count
            // from the server.
            _binding.tvCount.text = SharePreference.getStringPref(requireActivity(), "cartCount").toString()

            _binding.emptyView.hide()
        }
    }


    /**
     * A tap on a category reloads the first page of that category's products.
     */
    private fun categoriesAdapter(homeCategoriesList: ArrayList<HomeCategoriesItem>) {
        _binding.rvHomeCategory.layoutManager = manager
        // The callback's index points into homeCategoriesList; its second argument is not used.
        allCategoriesAdapter = HomeCategoryAdapter(requireActivity(), homeCategoriesList) { i, s ->
            categoryId = homeCategoriesList[i].id.toString()
            // Clearing first makes the new category's products replace the old ones instead of
            // being added to them.
            featuredProductsSubList.clear()
            callCategorysProduct()
        }
        _binding.rvHomeCategory.adapter = allCategoriesAdapter
    }

    /**
     * Loads page currentPageCategories of categories into homeCategoriesList. When any come back,
     * it selects the first one and loads that category's products.
     */
    fun callCategories(): Job {
        // Each response branch below dismisses this progress indicator.
        Utils.showLoadingProgress(requireActivity())
        val categorieshashmap = HashMap<String, String>()
        categorieshashmap["theme_id"] = getString(R.string.theme_id)
        return lifecycleScope.launch {
            val response = ApiClient.getClient(requireActivity()).setHomeCategorys(currentPageCategories.toString(), categorieshashmap)
            when (response) {
                is NetworkResponse.Success -> {
                    Utils.dismissLoadingProgress()
                    val categoriesResponse = response.body.data
                    if (response.body.status == 1) {
                        // The elvis binds tighter than the comparison, so a null list counts as
                        // size 0 and hides the row.
                        if (response.body.data?.data?.size ?: 0 > 0) {
                            _binding.rvHomeCategory.show()
                            // Server values replace the local page, and a missing page or last
                            // page becomes 0. Example: currentPage 1 with lastPage 1 marks the
                            // categories as complete.
                            currentPageCategories = categoriesResponse?.currentPage ?: 0
                            totalPagesCategories = categoriesResponse?.lastPage ?: 0

                            categoriesResponse?.data?.let {
                                homeCategoriesList.addAll(it)
                            }
                            // onResume emptied the list before this call, so index 0 is the first
                            // category of this response.
                            categoryId = homeCategoriesList[0].id.toString()
                            // Marks the first category as selected before notifyDataSetChanged
                            // below redraws the row.
                            homeCategoriesList[0].isSelect = true
                            featuredProductsSubList.clear()
                            callCategorysProduct()


                            if (currentPageCategories >= totalPagesCategories) {
                                isLastPageCategories = true
                            }
                            isLoadingCategories = false
                        } else {
                            _binding.rvHomeCategory.hide()
                        }

                        allCategoriesAdapter.notifyDataSetChanged()

                    } else if (response.body.status == 0) {
                        // Status 0 shows the server's message from the data part, and status 9
                        // also opens the welcome screen. Any other status shows nothing beyond the
                        // dismissed progress.
                        Utils.errorAlert(requireActivity(), categoriesResponse?.message.toString())
                    } else if (response.body.status == 9) {
                        Utils.errorAlert(requireActivity(), categoriesResponse?.message.toString())
                        openActivity(ActWelCome::class.java)
                    }
                }
                is NetworkResponse.ApiError -> {
                    Utils.dismissLoadingProgress()
                    // An error body with status 9 goes to Utils.setInvalidToken instead of an
                    // alert. Every loader in this class uses this same split.
                    if (response.body.status != 9) {
                        Utils.errorAlert(requireActivity(), response.body.message.toString())
                    } else {
                        Utils.setInvalidToken(requireActivity())
                    }
                }
                is NetworkResponse.NetworkError -> {
                    Utils.dismissLoadingProgress()
                    Utils.errorAlert(requireActivity(), resources.getString(R.string.internet_connection_error))
                }
                is NetworkResponse.UnknownError -> {
                    Utils.dismissLoadingProgress()
                    Utils.errorAlert(requireActivity(), resources.getString(R.string.something_went_wrong))
                }
            }
        }
    }

    /**
     * Requests the same categories page as callCategories and lists it vertically in rvCategories.
     * It builds its own adapter straight from the response, not from homeCategoriesList.
     */
    fun category(): Job {
        val categorieshashmap = HashMap<String, String>()
        categorieshashmap["theme_id"] = getString(R.string.theme_id)
        return lifecycleScope.launch {
            val response = ApiClient.getClient(requireActivity()).setHomeCategorys(currentPageCategories.toString(), categorieshashmap)
            when (response) {
                is NetworkResponse.Success -> {
                    // This method never calls showLoadingProgress, though each branch dismisses.
                    Utils.dismissLoadingProgress()
                    val categoriesResponse = response.body.data
                    if (response.body.status == 1) {
                        if (response.body.data?.data?.size ?: 0 > 0) {

                            // A new vertical manager and adapter are made for each response, so
                            // each resume replaces the list rather than adding to it.
                            _binding.rvCategories.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
                            _binding.rvCategories.adapter = response.body.data?.data?.let {
                                HomeCategoryListAdapter(requireActivity(), it) { i, _ ->
                                    // Load the products of the tapped category
                                    categoryId = response.body.data?.data?.get(i)?.id.toString()
                                    // Taps here load into the same category product row that the
                                    // top category row feeds.
                                    featuredProductsSubList.clear()
                                    callCategorysProduct()
                                }
                            }
                        } else {
                            // An empty or null list hides rvCategories.
                            _binding.rvCategories.hide()
                        }

                    } else if (response.body.status == 0) {
                        Utils.errorAlert(requireActivity(), categoriesResponse?.message.toString())
                    } else if (response.body.status == 9) {
                        Utils.errorAlert(requireActivity(), categoriesResponse?.message.toString())
                        openActivity(ActWelCome::class.java)
                    }
                }
                is NetworkResponse.ApiError -> {
                    Utils.dismissLoadingProgress()
                    if (response.body.status != 9) {
                        Utils.errorAlert(requireActivity(), response.body.message.toString())
                    } else {
                        Utils.setInvalidToken(requireActivity())
                    }
                }
                is NetworkResponse.NetworkError -> {
                    // Connection and unknown failures raise no alert here. During onResume,
                    // callCategories hits the same endpoint in the same batch and raises its own.
                    Utils.dismissLoadingProgress()
                }
                is NetworkResponse.UnknownError -> {
                    Utils.dismissLoadingProgress()
                }
            }
        }
    }



    /**
     * Registered once from init on rvFeature; only the best-seller row loads further pages.
     */
    private fun pagination() {
        // The listener gets the same featuredLayoutManager that bestSellerAdapter sets on
        // rvFeature, so it is bound to the manager that actually lays out that row.
        _binding.rvFeature.addOnScrollListener(object : PaginationScrollListener(featuredLayoutManager) {
            override fun loadMoreItems() {
                // isLoading is set before the request so that further scrolls do not request the
                // same page again. callBestSeller clears it after a non-empty success or a failure.
                this@FragHome.isLoading = true
                // callBestSeller overwrites this with the page number the server returns, or steps
                // it back when the page fails.
                currentPage += 1
                callBestSeller()
            }

            // Qualified: unqualified, these names would be the overriding properties themselves.
            override val isLastPage: Boolean
                get() = this@FragHome.isLastPage

            override val isLoading: Boolean
                get() = this@FragHome.isLoading
        })


    }

    /**
     * Wraps featuredProductsSubList. The callback gets the tapped index and an action name, and
     * the index reads the list passed in, which is the same object callWishlist updates.
     */
    private fun categoryProductAdapter(categoryProductList: ArrayList<FeaturedProductsSub>) {
        _binding.rvCategoryProduct.layoutManager = catProductLayoutManager
        categoriesProductAdapter = FeatureProductAdapter(requireActivity(), categoryProductList) { i, s ->
            when (s) {
                "ItemClick" -> {
                    // ItemClick opens the product page with the id as a string extra named
                    // ProductId.
                    val intent = Intent(requireActivity(), ActProductDetails::class.java)
                    intent.putExtra("ProductId", categoryProductList[i].id.toString())
                    startActivity(intent)
                }
                "CartClick" -> {

                    // Logged-in users add one unit of the default variant on the server; guests
                    // take the local GuestCartList path.
                    if (Utils.isLogin(requireActivity())) {

                        val addToCartRequest = HashMap<String, String>()
                        addToCartRequest["user_id"] = SharePreference.getStringPref(requireActivity(), "userid").toString()
                        addToCartRequest["product_id"] = categoryProductList[i].id.toString()
                        addToCartRequest["variant_id"] = categoryProductList[i].defaultVariantId.toString()
                        addToCartRequest["qty"] = "1"
                        addToCartRequest["theme_id"] = resources.getString(R.string.theme_id)
                        // The id, variant and index travel along so that an already-in-cart reply
                        // can offer to raise the quantity.
                        addToCartApi(addToCartRequest, categoryProductList[i].id, categoryProductList[i].defaultVariantId, i)

                    } else {
                        guestUserAddToCart(categoryProductList[i], categoryProductList[i].id)
                    }
                }
                "FavClick" -> {
                    // Wishlist taps check the isLogin flag directly rather than Utils.isLogin.
                    // Without that flag, the welcome screen opens.
                    if (SharePreference.getBooleanPref(requireActivity(), "isLogin")) {
                        // Only an explicit false adds; true or null sends remove.
                        if (categoryProductList[i].inWhishlist == false) {
                            // The CategoryProduct tag tells callWishlist to update
                            // featuredProductsSubList and categoriesProductAdapter at this index.
                            callWishlist("add", categoryProductList[i].id, "CategoryProduct", i)
                        } else {
                            callWishlist("remove", categoryProductList[i].id, "CategoryProduct", i)
                        }
                    } else {
                        Utils.openWelcomeScreen(requireActivity())
                    }
                }
            }
        }
        _binding.rvCategoryProduct.adapter = categoriesProductAdapter
    }

    /**
     * Same action handling as categoryProductAdapter, but for bestSellerList. Its wishlist calls
     * carry the FeaturedProduct tag so callWishlist updates this list.
     */
    private fun bestSellerAdapter(featuredProductList: ArrayList<FeaturedProductsSub>) {
        // Uses the manager the scroll listener was built with.
        _binding.rvFeature.layoutManager = featuredLayoutManager
        bestSellerAdapter = FeatureProductAdapter(requireActivity(), featuredProductList) { i, s ->
            when (s) {
                "ItemClick" -> {
                    val intent = Intent(requireActivity(), ActProductDetails::class.java)
                    intent.putExtra("ProductId", featuredProductList[i].id.toString())
                    startActivity(intent)
                }
                "CartClick" -> {
                    if (Utils.isLogin(requireActivity())) {
                        val addToCartRequest = HashMap<String, String>()
                        addToCartRequest["user_id"] = SharePreference.getStringPref(requireActivity(), "userid").toString()
                        addToCartRequest["product_id"] = featuredProductList[i].id.toString()
                        addToCartRequest["variant_id"] = featuredProductList[i].defaultVariantId.toString()
                        addToCartRequest["qty"] = "1"
                        addToCartRequest["theme_id"] = resources.getString(R.string.theme_id)
                        addToCartApi(addToCartRequest, featuredProductList[i].id, featuredProductList[i].defaultVariantId, i)
                    } else {
                        guestUserAddToCart(featuredProductList[i], featuredProductList[i].id)
                    }
                }
                "FavClick" -> {
                    if (SharePreference.getBooleanPref(requireActivity(), "isLogin")) {
                        if (featuredProductList[i].inWhishlist == false) {
                            callWishlist("add", featuredProductList[i].id, "FeaturedProduct", i)
                        } else {
                            callWishlist("remove", featuredProductList[i].id, "FeaturedProduct", i)
                        }
                    } else {
                        Utils.openWelcomeScreen(requireActivity())
                    }
                }
            }
        }
        _binding.rvFeature.adapter = bestSellerAdapter
    }

    /**
     * Writes the badge only; addToCartApi stores the same count in cartCount itself.
     */
    private fun setCount(count: Int?) {
        _binding.tvCount.text = count.toString()
    }

    /**
     * Posts one add-to-cart request. Status 1 confirms and saves the server's count to preferences
     * and the badge. Status 0 either reports out of stock or, for an item already in the cart,
     * asks through dlgAlreadyCart whether to add it again.
     */
    private fun addToCartApi(addToCartRequest: HashMap<String, String>, id: Int?, defaultVariantId: Int?, i: Int?) {
        Utils.showLoadingProgress(requireActivity())
        lifecycleScope.launch {
            val response = ApiClient.getClient(requireActivity()).addtocart(addToCartRequest)
            when (response) {
                is NetworkResponse.Success -> {
                    Utils.dismissLoadingProgress()
                    val cartData = response.body.data
                    if (response.body.status == 1) {
                        dlgConfirm(response.body.data?.message)
                        SharePreference.setStringPref(requireActivity(), "cartCount", cartData?.count.toString())
                        setCount(cartData?.count)
                    } else if (response.body.status == 0) {
                        // Only isOutOFStock equal to 1 ends here with an alert. Any other value on
                        // status 0 opens dlgAlreadyCart with the same id, variant and index.
                        if (response.body.isOutOFStock == 1)
                            Utils.errorAlert(requireActivity(), response.body.data?.message.toString())
                        else {
                            dlgAlreadyCart(response.body.data?.message, id, defaultVariantId, i)
                        }

                    } else if (response.body.status == 9) {
                        Utils.errorAlert(requireActivity(), cartData?.message.toString())
                        // Status 9 shows the message and then opens the welcome screen.
                        Utils.openWelcomeScreen(requireActivity())
                    }
                }
                is NetworkResponse.ApiError -> {
                    Utils.dismissLoadingProgress()
                    if (response.body.status != 9) {
                        Utils.errorAlert(requireActivity(), response.body.message.toString())
                    } else {
                        Utils.setInvalidToken(requireActivity())
                    }
                }
                is NetworkResponse.NetworkError -> {
                    Utils.dismissLoadingProgress()

                    Utils.errorAlert(requireActivity(), resources.getString(R.string.internet_connection_error))
                }
                is NetworkResponse.UnknownError -> {
                    Utils.dismissLoadingProgress()
                    Utils.errorAlert(requireActivity(), "Something went wrong")
                }
            }
        }
    }


    /**
     * Compares each stored string productId with the id text. It returns true only when exactly
     * one entry matches, so no match and two matches both give false. Example: ids ["4","7"]
     * checked against "7" give true.
     */
    private fun isProductAlreadyAdded(cartList: ArrayList<ProductListItem>, id: String): Boolean {
        val selectedProduct = cartList.filter { it.productId == id }
        return selectedProduct.size == 1
    }


    /**
     * Keeps a guest cart as a JSON list of ProductListItem in the GuestCartList preference. A new
     * product is appended with qty 1, and cartCount is set to the number of entries. A product
     * already there opens dlgAlreadyCart with its index in the stored list.
     */
    private fun guestUserAddToCart(data: FeaturedProductsSub, id: Int?) {
        val cartItem = cartData(data)
        val cartData = SharePreference.getStringPref(requireActivity(), "GuestCartList")
        // TypeToken keeps the generic ArrayList<ProductListItem> type, so Gson builds list items
        // rather than maps.
        val type: Type = object : TypeToken<ArrayList<ProductListItem>>() {}.type
        var cartList = Gson().fromJson<ArrayList<ProductListItem>>(cartData, type)

        Log.e("cartListBefore2", Gson().toJson(cartList))
        // A null result from Gson, as for a missing preference, starts a new one-item cart.
        if (cartList == null) {
            val cartDataList = ArrayList<ProductListItem>()
            cartDataList.add(cartItem)
            dlgConfirm(cartItem.name + " add successfully.")

            val listGuest = Gson().toJson(cartDataList)
            SharePreference.setStringPref(requireActivity(), "GuestCartList", listGuest)
            SharePreference.setStringPref(requireActivity(), "cartCount", cartDataList.size.toString())
            _binding.tvCount.text = cartDataList.size.toString()

        } else {
            // Example: stored ids ["3","5"] and a tap on id 5 find index 1, which dlgAlreadyCart
            // later uses to raise that entry's qty.
            if (isProductAlreadyAdded(cartList, data.id.toString())) {
                for (index in 0 until cartList.size) {
                    // toInt throws NumberFormatException for a stored productId that is not a
                    // number.
                    if (cartList[index].productId?.toInt() == id) {
                        Log.e("SelectId", cartList[index].toString())
                        // The message passed here is ignored for guests, because dlgAlreadyCart
                        // shows product_already_again instead.
                        dlgAlreadyCart(data.message, data.id, data.defaultVariantId, index)
                    }
                }
            } else {
                dlgConfirm(data.name + " add successfully.")

                // The list is written back whole. cartCount counts entries, so adding a second
                // product takes it from 1 to 2.
                cartList.add(cartItem)
                val listGuest = Gson().toJson(cartList)
                SharePreference.setStringPref(requireActivity(), "GuestCartList", listGuest)
                SharePreference.setStringPref(requireActivity(), "cartCount", cartList.size.toString())
                _binding.tvCount.text = cartList.size.toString()
            }

        }
    }

    /**
     * Shows the add confirmation. Check out dismisses the dialog and opens the cart; Continue
     * shopping only dismisses it.
     */
    private fun dlgConfirm(message: String?) {
        val dlgConfirmBinding = DlgConfirmBinding.inflate(layoutInflater)
        val dialog = Dialog(requireActivity())
        dialog.setContentView(dlgConfirmBinding.root)
        dlgConfirmBinding.tvProductDesc.text = message
        dlgConfirmBinding.tvCheckOut.setSafeOnClickListener {
            dialog.dismiss()
            openActivity(ActShoppingCart::class.java)
        }
        dlgConfirmBinding.tvContinueShopping.setSafeOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Every field goes through toString and the quantity starts at 1. The arguments are
     * positional, so their order has to follow ProductListItem's constructor.
     */
    private fun cartData(data: FeaturedProductsSub): ProductListItem {
        return ProductListItem(
                data.coverImagePath.toString(),
                data.defaultVariantId.toString(),
                data.finalPrice.toString(),
                data.discountPrice.toString(),
                data.id.toString(),
                1,
                data.name.toString(),
                "",
                "",
                data.variantName.toString(),
                data.originalPrice.toString())
    }

    /**
     * Asks whether to add one more of a product already in the cart. Yes sends an increase request
     * for a logged-in user, or bumps the guest entry at index i and saves the list; No just
     * closes.
     */
    private fun dlgAlreadyCart(message: String?, id: Int?, defaultVariantId: Int?, i: Int?) {
        // Used only by the guest branch.
        var quantity = 0
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.app_name)
        // Logged-in users see the server's message; guests see the product_already_again text.
        builder.setMessage(if (Utils.isLogin(requireActivity())) message else resources.getString(R.string.product_already_again))


        builder.setPositiveButton(getString(R.string.yes)) { dialog, _ ->

            val cartQtyRequest = HashMap<String, String>()

            if (Utils.isLogin(requireActivity())) {
                cartQtyRequest["product_id"] = id.toString()
                cartQtyRequest["user_id"] = SharePreference.getStringPref(requireActivity(), "userid").toString()
                cartQtyRequest["variant_id"] = defaultVariantId.toString()
                cartQtyRequest["quantity_type"] = "increase"
                cartQtyRequest["theme_id"] = resources.getString(R.string.theme_id)
                cartQtyApi(cartQtyRequest)
            } else {
                val cartData = SharePreference.getStringPref(requireActivity(), "GuestCartList")
                val type: Type = object : TypeToken<ArrayList<ProductListItem>>() {}.type
                val cartList = Gson().fromJson<ArrayList<ProductListItem>>(cartData, type)
                // The guest list is read again from preferences, so i must be an index into that
                // stored list. A null i throws at the !!, and a null qty counts as 0. Example: qty
                // 2 at index 1 becomes 3.
                quantity = cartList[i!!].qty ?: 0
                Log.e("Count", quantity.toString())
                quantity++
                cartList[i].qty = quantity
                // Saving leaves cartCount at the same value, since it counts entries and the
                // number of entries has not changed.
                manageOfflineData(cartList)

            }
            dialog.dismiss()
        }

        builder.setNegativeButton(getString(R.string.no)) { dialog, _ ->
            builder.setCancelable(true)
            dialog.dismiss()
        }

        val alertDialog = builder.create()
        // Not cancelable, so the dialog closes only through Yes or No.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }


    /**
     * Writes the guest list back as JSON and sets cartCount to the number of entries, not the sum
     * of quantities. Example: two items with qty 3 and 1 give 2.
     */
    private fun manageOfflineData(cartItemList: ArrayList<ProductListItem>) {
        val listGuest = Gson().toJson(cartItemList)
        SharePreference.setStringPref(requireActivity(), "GuestCartList", listGuest)
        SharePreference.setStringPref(requireActivity(), "cartCount", cartItemList.size.toString())
    }


    /**
     * Sends a quantity change. On any Success it stores body.count as cartCount before looking at
     * the status, so status 0 and 9 replies also overwrite the count.
     */
    private fun cartQtyApi(cartQtyRequest: HashMap<String, String>) {
        Utils.showLoadingProgress(requireActivity())
        lifecycleScope.launch {
            val response = ApiClient.getClient(requireActivity()).cartQty(cartQtyRequest)
            when (response) {
                is NetworkResponse.Success -> {
                    Utils.dismissLoadingProgress()
                    val cartQtyResponse = response.body.data
                    SharePreference.setStringPref(requireActivity(), "cartCount", response.body.count.toString())
                    if (response.body.status == 1) {
                        Utils.dismissLoadingProgress()
                    } else if (response.body.status == 0) {
                        Utils.errorAlert(requireActivity(), cartQtyResponse?.message.toString())
                    } else if (response.body.status == 9) {
                        Utils.errorAlert(requireActivity(), cartQtyResponse?.message.toString())
                        Utils.openWelcomeScreen(requireActivity())
                    }
                }
                is NetworkResponse.ApiError -> {
                    Utils.dismissLoadingProgress()
                    if (response.body.status != 9) {
                        Utils.errorAlert(requireActivity(), response.body.message.toString())
                    } else {
                        Utils.setInvalidToken(requireActivity())
                    }
                }
                is NetworkResponse.NetworkError -> {
                    Utils.dismissLoadingProgress()
                    Utils.errorAlert(requireActivity(), resources.getString(R.string.internet_connection_error))
                }
                is NetworkResponse.UnknownError -> {
                    Utils.dismissLoadingProgress()
                    Utils.errorAlert(requireActivity(), "Something went wrong")
                }
            }
        }
    }

    /**
     * Requests page currentPage of best sellers and appends it to bestSellerList. onResume awaits
     * the returned Job, and loadMoreItems calls it for each further page.
     */
    fun callBestSeller(): Job {

        // Each response branch below dismisses this progress indicator.
        Utils.showLoadingProgress(requireActivity())
        val bestsellerhashmap = HashMap<String, String>()
        bestsellerhashmap["theme_id"] = resources.getString(R.string.theme_id)
        return lifecycleScope.launch {
            // A null or empty token selects the guest endpoint; any other token selects the
            // logged-in one.
            val response = if (SharePreference.getStringPref(requireActivity(), "token")
                            .isNullOrEmpty()
            ) {
                ApiClient.getClient(requireActivity()).setBestSellerGuest(currentPage.toString(), bestsellerhashmap)
            } else {
                ApiClient.getClient(requireActivity()).setBestSeller(currentPage.toString(), bestsellerhashmap)
            }
            // A page that fails is asked for again on the next scroll.
            if (response !is NetworkResponse.Success || response.body.status != 1) {
                // Example: loadMoreItems moved currentPage from 2 to 3. A network error brings it
                // back to 2, so the next scroll asks for 3 again.
                currentPage -= 1
                isLoading = false
            }
            when (response) {
                is NetworkResponse.Success -> {
                    Utils.dismissLoadingProgress()
                    val bestSellerResponse = response.body.data
                    if (response.body.status == 1) {
                        // Null data counts as an empty page through the elvis default.
                        if (response.body.data?.data?.size ?: 0 > 0) {
                            _binding.rvFeature.show()
                            // Only logged-in users take the cart count from this response; a
                            // guest's count stays the local one.
                            if (Utils.isLogin(requireActivity())) {
                                SharePreference.setStringPref(requireActivity(), "cartCount", response.body.count.toString())
                            }

                            // Example: the server answers currentPage 3 and lastPage 3, so
                            // isLastPage becomes true for the scroll listener. With lastPage 5 it
                            // stays false.
                            currentPage = bestSellerResponse?.currentPage ?: 0
                            totalPages = bestSellerResponse?.lastPage ?: 0
                            bestSellerResponse?.data?.let {
                                bestSellerList.addAll(it)
                            }

                            if (currentPage >= totalPages) {
                                isLastPage = true
                            }

                            isLoading = false

                        } else {
                            // A page with no items leaves the list as it is and makes the row
                            // invisible.
                            _binding.rvFeature.invisible()
                        }

                        // bestSellerAdapter wraps bestSellerList itself, so a notify is enough to
                        // show the appended items.
                        bestSellerAdapter.notifyDataSetChanged()

                    } else if (response.body.status == 0) {
                        Utils.errorAlert(requireActivity(), bestSellerResponse?.message.toString())
                    } else if (response.body.status == 9) {
                        Utils.errorAlert(requireActivity(), bestSellerResponse?.message.toString())
                        // Status 9 opens the welcome screen through Utils here; callCategories and
                        // category open ActWelCome directly.
                        Utils.openWelcomeScreen(requireActivity())
                    }
                }
                is NetworkResponse.ApiError -> {
                    Utils.dismissLoadingProgress()
                    if (response.body.status != 9) {
                        Utils.errorAlert(requireActivity(), response.body.message.toString())
                    } else {
                        Utils.setInvalidToken(requireActivity())
                    }
                }
                is NetworkResponse.NetworkError -> {
                    Utils.dismissLoadingProgress()
                    Utils.errorAlert(requireActivity(), resources.getString(R.string.internet_connection_error))
                }
                is NetworkResponse.UnknownError -> {
                    Utils.dismissLoadingProgress()
                    Utils.errorAlert(requireActivity(), "Something went wrong")
                }
            }
        }
    }


    /**
     * Stores the currency fields in preferences under currency and currency_name; nothing in this
     * class reads them back.
     */
    private fun callCurrencyApi() {
        Utils.showLoadingProgress(requireActivity())
        val currencyhashmap = HashMap<String, String>()
        currencyhashmap["theme_id"] = getString(R.string.theme_id)
        lifecycleScope.launch {
            val response = ApiClient.getClient(requireActivity()).setcurrency(currencyhashmap)
            when (response) {
                is NetworkResponse.Success -> {
                    Utils.dismissLoadingProgress()
                    val currencyResponse = response.body.data
                    if (response.body.status == 1) {
                        SharePreference.setStringPref(requireActivity(), "currency", currencyResponse?.currency.toString())
                        SharePreference.setStringPref(requireActivity(), "currency_name", currencyResponse?.currency_name.toString())
                    } else if (response.body.status == 0) {
                        Utils.errorAlert(requireActivity(), currencyResponse?.message.toString())
                    } else if (response.body.status == 9) {
                        // Status 9 opens the welcome screen without showing the server's message
                        // first.
                        Utils.openWelcomeScreen(requireActivity())
                    }

                }

                is NetworkResponse.ApiError -> {
                    Utils.dismissLoadingProgress()
                    if (response.body.status != 9) {
                        Utils.errorAlert(requireActivity(), response.body.message.toString())
                    } else {
                        Utils.setInvalidToken(requireActivity())
                    }
                }
                is NetworkResponse.NetworkError -> {
                    Utils.dismissLoadingProgress()
                    Utils.errorAlert(requireActivity(), resources.getString(R.string.internet_connection_error))
                }
                is NetworkResponse.UnknownError -> {
                    Utils.dismissLoadingProgress()
                    Utils.errorAlert(requireActivity(), "Something went wrong")
                }
            }
        }
    }


    /**
     * Loads reviews into rvRatting. An empty list hides the row; otherwise a new manager and
     * adapter are set for each response.
     */
    fun callRandomReview(): Job {
        Utils.showLoadingProgress(requireActivity())
        return lifecycleScope.launch {
            val headerHashMap = HashMap<String, String>()
            headerHashMap["theme_id"] = resources.getString(R.string.theme_id)

            val response = ApiClient.getClient(requireActivity()).randomReview(headerHashMap)
            when (response) {
                is NetworkResponse.Success -> {
                    Utils.dismissLoadingProgress()
                    if (response.body.status == 1) {
                        Utils.dismissLoadingProgress()
                        val data = response.body.data
                        if (data?.isEmpty() == true) {
                            _binding.rvRatting.hide()
                        } else {
                            _binding.rvRatting.show()
                            // Span count 1 with horizontal orientation lays the reviews out as a
                            // single scrolling row.
                            _binding.rvRatting.layoutManager = GridLayoutManager(requireActivity(), 1, GridLayoutManager.HORIZONTAL, false)
                            _binding.rvRatting.adapter = data?.let { RattingAdapter(requireActivity(), it) }
                        }
                    } else if (response.body.status == 0) {
                        Utils.errorAlert(requireActivity(), response.body.message.toString())
                    } else if (response.body.status == 9) {
                        Utils.errorAlert(requireActivity(), response.body.message.toString())
                        // Status 9 here starts ActWelCome and finishes this activity along with
                        // the activities below it that share its affinity.
                        startActivity(Intent(requireActivity(), ActWelCome::class.java))
                        requireActivity().finish()
                        requireActivity().finishAffinity()
                    }
                }
                is NetworkResponse.ApiError -> {
                    Utils.dismissLoadingProgress()
                    if (response.body.status != 9) {
                        Utils.errorAlert(requireActivity(), response.body.message.toString())
                    } else {
                        Utils.setInvalidToken(requireActivity())
                    }
                }

                is NetworkResponse.NetworkError -> {
                    Utils.dismissLoadingProgress()
                    Utils.errorAlert(requireActivity(), resources.getString(R.string.internet_connection_error))
                }

                is NetworkResponse.UnknownError -> {
                    Utils.dismissLoadingProgress()
                    Utils.errorAlert(requireActivity(), "Something went wrong")
                }
            }
        }
    }


    /**
     * Sends an add or remove for one product. Only on status 1 does it flip inWhishlist on the
     * item at position in the list named by itemType, redrawing just that row. An itemType other
     * than the two tags changes no list.
     */
    private fun callWishlist(type: String, id: Int?, itemType: String, position: Int) {
        Utils.showLoadingProgress(requireActivity())
        val wishListrequest = HashMap<String, String>()
        wishListrequest["user_id"] = SharePreference.getStringPref(requireActivity(), "userid").toString()
        wishListrequest["product_id"] = id.toString()
        wishListrequest["wishlist_type"] = type
        wishListrequest["theme_id"] = resources.getString(R.string.theme_id)
        lifecycleScope.launch {
            val response = ApiClient.getClient(requireActivity()).setWishlist(wishListrequest)
            when (response) {
                is NetworkResponse.Success -> {
                    Utils.dismissLoadingProgress()
                    val wishlistResponse = response.body.data
                    if (response.body.status == 1) {
                        if (type == "add") {
                            if (itemType == "CategoryProduct") {
                                // position is the index captured at tap time, so the list must
                                // still hold that item when the reply arrives.
                                featuredProductsSubList[position].inWhishlist = true
                                categoriesProductAdapter.notifyItemChanged(position)

                            } else if (itemType == "FeaturedProduct") {
                                bestSellerList[position].inWhishlist = true
                                bestSellerAdapter.notifyItemChanged(position)
                            }
                        } else {
                            if (itemType == "CategoryProduct") {
                                featuredProductsSubList[position].inWhishlist = false
                                categoriesProductAdapter.notifyItemChanged(position)

                            } else if (itemType == "FeaturedProduct") {
                                bestSellerList[position].inWhishlist = false
                                bestSellerAdapter.notifyItemChanged(position)
                            }
                        }
                    } else if (response.body.status == 0) {
                        Utils.errorAlert(requireActivity(), wishlistResponse?.message.toString())
                    } else if (response.body.status == 9) {
                        Utils.errorAlert(requireActivity(), wishlistResponse?.message.toString())
                        Utils.openWelcomeScreen(requireActivity())
                    }
                }
                is NetworkResponse.ApiError -> {
                    Utils.dismissLoadingProgress()
                    if (response.body.status != 9) {
                        Utils.errorAlert(requireActivity(), response.body.message.toString())
                    } else {
                        Utils.setInvalidToken(requireActivity())
                    }
                }
                is NetworkResponse.NetworkError -> {
                    Utils.dismissLoadingProgress()

                    Utils.errorAlert(requireActivity(), resources.getString(R.string.internet_connection_error))
                }
                is NetworkResponse.UnknownError -> {
                    Utils.dismissLoadingProgress()
                    Utils.errorAlert(requireActivity(), "Something went wrong")
                }
            }
        }
    }


    /**
     * Written by both category rows and by callCategories. callCategorysProduct copies it into its
     * request map before launching, so a later change does not alter a request already built.
     */
    var categoryId = ""
    /**
     * Appends the first page of products for categoryId to featuredProductsSubList. An empty stored
     * token selects the guest endpoint. A null token is not isEmpty, so it uses the logged-in
     * endpoint.
     */
    private fun callCategorysProduct() {
        Utils.showLoadingProgress(requireActivity())
        val categoriesProductHashMap = HashMap<String, String>()
        categoriesProductHashMap["maincategory_id"] = categoryId
        categoriesProductHashMap["theme_id"] = getString(R.string.theme_id)
        lifecycleScope.launch {
            // The page is fixed at 1 for both endpoints; nothing pages this row further.
            val response = if (SharePreference.getStringPref(requireActivity(), "token")?.isEmpty() == true) {
                ApiClient.getClient(requireActivity()).setCategorysProductGuest("1", categoriesProductHashMap)
            } else {
                ApiClient.getClient(requireActivity()).setCategorysProduct("1", categoriesProductHashMap)
            }

            when (response) {
                is NetworkResponse.Success -> {
                    Utils.dismissLoadingProgress()
                    val categoriesProductResponse = response.body.data
                    if (response.body.status == 1) {
                        categoriesProductResponse?.data?.let {
                            // Appends only. Callers clear featuredProductsSubList first, so the
                            // row holds the first page of the chosen category.
                            featuredProductsSubList.addAll(it)
                        }
                        categoriesProductAdapter.notifyDataSetChanged()


                    } else if (response.body.status == 0) {
                        Utils.errorAlert(requireActivity(), categoriesProductResponse?.message.toString())
                    } else if (response.body.status == 9) {
                        Utils.errorAlert(requireActivity(), categoriesProductResponse?.message.toString())
                        // Same exit path as callRandomReview on status 9.
                        startActivity(Intent(requireActivity(), ActWelCome::class.java))
                        requireActivity().finish()
                        requireActivity().finishAffinity()
                    }
                }
                is NetworkResponse.ApiError -> {
                    Utils.dismissLoadingProgress()
                    if (response.body.status != 9) {
                        Utils.errorAlert(requireActivity(), response.body.message.toString())
                    } else {
                        Utils.setInvalidToken(requireActivity())
                    }
                }
                is NetworkResponse.NetworkError -> {
                    Utils.dismissLoadingProgress()
                    Utils.errorAlert(requireActivity(), resources.getString(R.string.internet_connection_error))
                }
                is NetworkResponse.UnknownError -> {
                    Utils.dismissLoadingProgress()
                    Utils.errorAlert(requireActivity(), "Something went wrong")
                }
            }
        }
    }


    /**
     * Fills the home page's texts and background images from the themJson sections of the
     * landing-page reply. onResume awaits its Job.
     */
    fun callHeaderContentApi(): Job {
        Utils.showLoadingProgress(requireActivity())

        val headerHashMap = HashMap<String, String>()
        headerHashMap["theme_id"] = getString(R.string.theme_id)

        return lifecycleScope.launch {
            val response = ApiClient.getClient(requireActivity()).setLandingPage(headerHashMap)

            when (response) {
                is NetworkResponse.Success -> {
                    Utils.dismissLoadingProgress()
                    if (response.body.status == 1) {
                        val headerContenResponse = response.body.data
                        // The image path is joined to ApiClient.ImageURL.BASE_URL before Glide
                        // loads it into the header background.
                        Glide.with(requireActivity()).load(ApiClient.ImageURL.BASE_URL + headerContenResponse?.themJson?.homepageHeader?.homepageHeaderBgImg.toString()).into(_binding.ivBgHome)
                        // Missing sections give null text, which leaves the TextView empty.
                        _binding.tvBrabecue.text = headerContenResponse?.themJson?.homepageHeader?.homepageHeaderTitleText
                        _binding.tvDesc.text = headerContenResponse?.themJson?.homepageHeader?.homepageHeaderSubText
                        _binding.tvGrilll.text = headerContenResponse?.themJson?.homepageCategory?.homepageCategoryTitleText
                        Glide.with(requireActivity()).load(ApiClient.ImageURL.BASE_URL + headerContenResponse?.themJson?.homepageNewsletter?.homepageNewsletterBgImg.toString()).into(_binding.ivSubscribe)
                        _binding.tvSubscribe.text = headerContenResponse?.themJson?.homepageNewsletter?.homepageNewsletterTitleText
                        _binding.tvDescSuc.text = headerContenResponse?.themJson?.homepageNewsletter?.homepageNewsletterSubText
                        _binding.tvEmail.text = headerContenResponse?.themJson?.homepageNewsletter?.homepageNewsletterDescription
                        _binding.tvBrabecuee.text = headerContenResponse?.themJson?.homepageProducts?.homepageProductsLabel
                        _binding.tvBrabecuess.text = headerContenResponse?.themJson?.homepageProducts?.homepageProductsTitleText
                        _binding.tvDescGrill.text = headerContenResponse?.themJson?.homepageProducts?.homepageProductsSubText
                        _binding.tvTestimonials.text = headerContenResponse?.themJson?.homepageTestimonial?.homepageTestimonialTitleText

                    } else if (response.body.status == 0) {
                        Utils.errorAlert(requireActivity(), response.body.message.toString())
                    } else if (response.body.status == 9) {
                        Utils.errorAlert(requireActivity(), response.body.message.toString())
                        Utils.openWelcomeScreen(requireActivity())
                    }
                }
                is NetworkResponse.ApiError -> {
                    Utils.dismissLoadingProgress()
                    if (response.body.status != 9) {
                        Utils.errorAlert(requireActivity(), response.body.message.toString())
                    } else {
                        Utils.setInvalidToken(requireActivity())
                    }
                }
                is NetworkResponse.NetworkError -> {
                    Utils.dismissLoadingProgress()

                    Utils.errorAlert(requireActivity(), resources.getString(R.string.internet_connection_error))
                }
                is NetworkResponse.UnknownError -> {
                    Utils.dismissLoadingProgress()
                    Utils.errorAlert(requireActivity(), "Something went wrong")
                }
            }
        }
    }

    /**
     * Covers the page again, so the next onResume starts behind emptyView until its loaders
     * finish.
     */
    override fun onStop() {
        super.onStop()
        _binding.emptyView.show()

    }

}
