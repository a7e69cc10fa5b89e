// A stand-in for the shop's API server, for running and testing the app on this machine.
// It is our own code: a small seed catalogue (seed.json on the class path) and real logic for
// paging, sign-in by token, wishlists, carts, stock and reviews, all kept in memory.
package shopstub

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import javax.imageio.ImageIO

// ---- The seed's shapes (read once per server instance) ----

data class SeedUser(val id: Int = 0, val name: String = "", val token: String = "")

data class SeedCategory(
    val id: Int = 0,
    val name: String = "",
    val image: String = "",
    @SerializedName("maincategory_id") val maincategoryId: Int = 0
)

data class SeedReview(
    @SerializedName("user_id") val userId: Int = 0,
    @SerializedName("user_name") val userName: String = "",
    val rating: Int = 0,
    val review: String = ""
)

data class SeedVariant(val name: String = "", val type: String = "", val value: List<String> = emptyList())

data class SeedStock(
    val id: Int = 0,
    val sku: String = "",
    val stock: Int = 0,
    @SerializedName("final_price") val finalPrice: String = "",
    @SerializedName("original_price") val originalPrice: String = "",
    @SerializedName("discount_price") val discountPrice: String = ""
)

data class SeedDescription(val title: String = "", val description: String = "")

data class SeedProduct(
    val id: Int = 0,
    @SerializedName("category_id") val categoryId: Int = 0,
    val name: String = "",
    @SerializedName("tag_api") val tagApi: String = "",
    val description: String = "",
    @SerializedName("original_price") val originalPrice: String = "",
    @SerializedName("discount_price") val discountPrice: String = "",
    @SerializedName("discount_type") val discountType: String = "",
    @SerializedName("final_price") val finalPrice: String = "",
    @SerializedName("best_seller") val bestSeller: Boolean = false,
    @SerializedName("cover_image_path") val coverImagePath: String = "",
    @SerializedName("retuen_text") val retuenText: String = "",
    @SerializedName("other_description_array") val otherDescriptions: List<SeedDescription> = emptyList(),
    val images: List<String> = emptyList(),
    val reviews: MutableList<SeedReview> = mutableListOf(),
    val variants: List<SeedVariant> = emptyList(),
    @SerializedName("variant_stock") val variantStock: List<SeedStock> = emptyList(),
    @SerializedName("default_variant_id") val defaultVariantId: Int = 0,
    @SerializedName("product_stock") val productStock: Int = 0
) {
    val hasVariants: Boolean get() = variantStock.isNotEmpty()
    val defaultStock: SeedStock? get() = variantStock.firstOrNull { it.id == defaultVariantId }
}

data class Seed(
    val theme: JsonObject = JsonObject(),
    val currency: Map<String, String> = emptyMap(),
    val users: List<SeedUser> = emptyList(),
    val categories: List<SeedCategory> = emptyList(),
    val products: List<SeedProduct> = emptyList()
)

/** One line of a user's cart: a product, its variant (0 for a product without variants) and a quantity. */
data class CartLine(val productId: Int, val variantId: Int, var qty: Int)

/** A reply: the HTTP status, the content type and the body. */
class Reply(val code: Int, val type: String, val body: ByteArray)

class ShopStubServer(private val requestedPort: Int = 0) {
    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()   // nulls are left out, so absent envelope keys are omitted
    private val seed: Seed = loadSeed()
    private val products = seed.products
    private val wishlists = mutableMapOf<Int, MutableSet<Int>>()          // user id -> product ids
    private val carts = mutableMapOf<Int, MutableList<CartLine>>()        // user id -> cart lines
    private val notifyRequests = mutableSetOf<Pair<Int, Int>>()           // (user id, product id)
    private val lock = Any()
    private var server: HttpServer? = null

    val port: Int get() = server?.address?.port ?: requestedPort
    val baseUrl: String get() = "http://localhost:$port/"

    fun start(): ShopStubServer {
        val s = HttpServer.create(InetSocketAddress(requestedPort), 0)
        s.createContext("/") { exchange -> try { respond(exchange) } finally { exchange.close() } }
        s.executor = null   // the server's own dispatcher thread handles every request, one at a time
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun loadSeed(): Seed {
        val stream = ShopStubServer::class.java.getResourceAsStream("/seed.json")
            ?: error("seed.json is not on the class path")
        return stream.reader(Charsets.UTF_8).use { gson.fromJson(it, Seed::class.java) }
    }

    // ---- HTTP ----

    private fun respond(exchange: HttpExchange) {
        val reply = try {
            synchronized(lock) { route(exchange) }
        } catch (e: Exception) {
            json(500, mapOf("status" to 0, "message" to "Server error: ${e.message}"))
        }
        exchange.responseHeaders.set("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.code, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        if (reply.body.isNotEmpty()) exchange.responseBody.write(reply.body)
    }

    private fun route(exchange: HttpExchange): Reply {
        val method = exchange.requestMethod.uppercase()
        val path = exchange.requestURI.path ?: "/"
        if (method == "GET" && path.startsWith("/storage/") && path.endsWith(".png")) return Reply(200, "image/png", placeholderPng(path))
        if (method == "GET" && path == "/return-policy") return Reply(200, "text/html; charset=utf-8", RETURN_POLICY.toByteArray())
        if (method == "POST" && path.startsWith("/api/")) {
            val name = path.removePrefix("/api/")
            if (name !in CALLS) return notFound()
            val body = readBody(exchange) ?: return json(400, mapOf("status" to 0, "message" to "The body must be a JSON object."))
            val page = queryParam(exchange, "page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val token = exchange.requestHeaders.getFirst("Authorization")?.trim()
                ?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()
            val knownUser = seed.users.firstOrNull { token != null && it.token == token }
            val needsAuth = !name.endsWith("-guest") && name !in PUBLIC_CALLS
            if (needsAuth && knownUser == null) return json(401, mapOf("status" to 9, "message" to "Unauthenticated."))
            val user = if (name.endsWith("-guest")) null else knownUser
            return json(200, api(name, page, body, user))
        }
        return notFound()
    }

    private fun notFound() = json(404, mapOf("status" to 0, "message" to "Not found"))

    private fun json(code: Int, value: Any): Reply =
        Reply(code, "application/json; charset=utf-8", gson.toJson(value).toByteArray())

    /** The body as a map of strings; an empty body is an empty map, anything but a JSON object is null. */
    private fun readBody(exchange: HttpExchange): Map<String, String>? {
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        if (text.isBlank()) return emptyMap()
        val element = try { JsonParser.parseString(text) } catch (e: Exception) { return null }
        if (!element.isJsonObject) return null
        return element.asJsonObject.entrySet()
            .filter { it.value.isJsonPrimitive }
            .associate { it.key to it.value.asString }
    }

    private fun queryParam(exchange: HttpExchange, key: String): String? =
        exchange.requestURI.rawQuery?.split("&")
            ?.map { it.split("=", limit = 2) }
            ?.firstOrNull { URLDecoder.decode(it[0], "UTF-8") == key }
            ?.let { URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") }

    /** A small solid-colour PNG; the colour follows from the path so different images look different. */
    private fun placeholderPng(path: String): ByteArray {
        val hue = (path.hashCode() and 0xffff) / 65535f
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color.getHSBColor(hue, 0.45f, 0.85f)
        g.fillRect(0, 0, image.width, image.height)
        g.dispose()
        val out = ByteArrayOutputStream()
        ImageIO.write(image, "png", out)
        return out.toByteArray()
    }

    // ---- API calls ----

    /** The reply envelope of one call; name is one of CALLS, and user is set for every call that needs sign-in. */
    private fun api(name: String, page: Int, body: Map<String, String>, user: SeedUser?): Map<String, Any?> = when (name) {
        "categorys-list" -> ok(paged(seed.categories.map { categoryJson(it) }, page, CATEGORY_PAGE))
        "categorys-product", "categorys-product-guest" -> categoryProducts(body, page, user)
        "bestseller", "bestseller-guest" -> bestSellers(page, user)
        "currency" -> ok(mapOf("currency" to seed.currency["currency"], "currency_name" to seed.currency["currency_name"]))
        "landingpage" -> ok(mapOf("them_json" to seed.theme))
        "random-review" -> ok(products.flatMap { it.reviews }.shuffled().take(4).map { reviewJson(it) })
        "wishlist" -> wishlist(body, user!!)
        "addtocart" -> addToCart(body, user!!)
        "cart-qty" -> cartQty(body, user!!)
        "product-detail", "product-detail-guest" -> productDetail(body, user)
        "check-variant-stock" -> checkVariantStock(body)
        "notify-user" -> notifyUser(body, user!!)
        "product-rating" -> productRating(body, user!!)
        else -> error("no call $name")
    }

    private fun categoryProducts(body: Map<String, String>, page: Int, user: SeedUser?): Map<String, Any?> {
        val categoryId = body["maincategory_id"]?.trim()?.toIntOrNull()
        val category = seed.categories.firstOrNull { it.id == categoryId }
        val items = if (category == null) emptyList() else products.filter { it.categoryId == category.id }
        return ok(paged(items.map { card(it, user) }, page, PRODUCT_PAGE))
    }

    private fun bestSellers(page: Int, user: SeedUser?): Map<String, Any?> {
        val items = products.filter { it.bestSeller }.map { card(it, user) }
        return envelope(1, data = paged(items, page, PRODUCT_PAGE), count = user?.let { cartOf(it).size })
    }

    private fun wishlist(body: Map<String, String>, user: SeedUser): Map<String, Any?> {
        val product = findProduct(body["product_id"]) ?: return refusal("Product not found.")
        val list = wishlists.getOrPut(user.id) { mutableSetOf() }
        return when (body["wishlist_type"]?.trim()) {
            "add" -> { list.add(product.id); envelope(1, data = messageJson("${product.name} has been added to your wishlist.")) }
            "remove" -> { list.remove(product.id); envelope(1, data = messageJson("${product.name} has been removed from your wishlist.")) }
            else -> refusal("wishlist_type must be add or remove.")
        }
    }

    private fun addToCart(body: Map<String, String>, user: SeedUser): Map<String, Any?> {
        val product = findProduct(body["product_id"]) ?: return refusal("Product not found.")
        val variantId = body["variant_id"]?.trim()?.ifEmpty { "0" }?.toIntOrNull() ?: 0
        val stock = stockOf(product, variantId) ?: return refusal("This variant of ${product.name} does not exist.")
        val qty = body["qty"]?.trim()?.ifEmpty { null }?.toIntOrNull() ?: 1
        val cart = cartOf(user)
        return when {
            stock == 0 -> envelope(0, data = messageJson("${product.name} is out of stock."), outOfStock = 1)
            cart.any { it.productId == product.id && it.variantId == variantId } ->
                envelope(0, data = messageJson("${product.name} is already in your cart. Add it again?"), outOfStock = 0)
            qty < 1 -> refusal("The quantity must be at least 1.")
            qty > stock -> envelope(0, data = messageJson("Only $stock of ${product.name} left in stock."), outOfStock = 1)
            else -> {
                cart.add(CartLine(product.id, variantId, qty))
                envelope(1, data = mapOf("message" to "${product.name} has been added to the cart.", "count" to cart.size), count = cart.size)
            }
        }
    }

    private fun cartQty(body: Map<String, String>, user: SeedUser): Map<String, Any?> {
        val cart = cartOf(user)
        val productId = body["product_id"]?.trim()?.toIntOrNull()
        val variantId = body["variant_id"]?.trim()?.ifEmpty { "0" }?.toIntOrNull() ?: 0
        val line = cart.firstOrNull { it.productId == productId && it.variantId == variantId }
        val product = products.firstOrNull { it.id == line?.productId }
        if (line == null || product == null) return envelope(0, data = messageJson("That product is not in your cart."), count = cart.size)
        val stock = stockOf(product, variantId) ?: 0
        val message = when (body["quantity_type"]?.trim()) {
            "increase" -> {
                if (line.qty + 1 > stock) return envelope(0, data = messageJson("Only $stock of ${product.name} in stock."), count = cart.size)
                line.qty += 1
                "The quantity of ${product.name} is now ${line.qty}."
            }
            "decrease" -> {
                line.qty -= 1
                if (line.qty <= 0) { cart.remove(line); "${product.name} has been removed from the cart." }
                else "The quantity of ${product.name} is now ${line.qty}."
            }
            else -> return envelope(0, data = messageJson("quantity_type must be increase or decrease."), count = cart.size)
        }
        return envelope(1, data = messageJson(message), count = cart.size)
    }

    private fun productDetail(body: Map<String, String>, user: SeedUser?): Map<String, Any?> {
        val product = findProduct(body["id"]) ?: return envelope(0, message = "Product not found.")
        val default = product.defaultStock
        val reviews = product.reviews
        val info = linkedMapOf(
            "id" to product.id,
            "name" to product.name,
            "description" to product.description,
            "tag_api" to product.tagApi,
            "average_rating" to if (reviews.isEmpty()) 0.0 else reviews.map { it.rating }.average(),
            "final_price" to (default?.finalPrice ?: product.finalPrice),
            "original_price" to (default?.originalPrice ?: product.originalPrice),
            "discount_price" to (default?.discountPrice ?: product.discountPrice),
            "default_variant_id" to product.defaultVariantId,
            "default_variant_name" to (default?.sku ?: ""),
            "cover_image_path" to product.coverImagePath,
            "product_stock" to if (product.hasVariants) product.variantStock.sumOf { it.stock } else product.productStock,
            "in_whishlist" to inWishlist(user, product),
            "retuen_text" to product.retuenText,
            "is_review" to if (user != null && reviews.any { it.userId == user.id }) 1 else 0,
            "other_description_array" to product.otherDescriptions.map { mapOf("title" to it.title, "description" to it.description) }
        )
        return ok(linkedMapOf(
            "product_info" to info,
            "variant" to product.variants.map { mapOf("name" to it.name, "type" to it.type, "value" to it.value) },
            "product_image" to product.images.mapIndexed { i, path -> mapOf("id" to product.id * 100 + i + 1, "image_path" to path) },
            "product_review" to reviews.map { reviewJson(it) }
        ))
    }

    private fun checkVariantStock(body: Map<String, String>): Map<String, Any?> {
        val product = findProduct(body["product_id"]) ?: return envelope(0, message = "Product not found.")
        val sku = body["variant_sku"]?.trim().orEmpty()
        val record = product.variantStock.firstOrNull { it.sku == sku }
            ?: return envelope(0, message = "No variant \"$sku\" of ${product.name}.")
        return ok(linkedMapOf(
            "id" to record.id, "variant" to record.sku, "stock" to record.stock,
            "final_price" to record.finalPrice, "original_price" to record.originalPrice, "discount_price" to record.discountPrice
        ))
    }

    private fun notifyUser(body: Map<String, String>, user: SeedUser): Map<String, Any?> {
        val product = findProduct(body["product_id"]) ?: return refusal("Product not found.")
        notifyRequests.add(user.id to product.id)
        return envelope(1, data = messageJson("We will let you know when it is back in stock."))
    }

    private fun productRating(body: Map<String, String>, user: SeedUser): Map<String, Any?> {
        val product = findProduct(body["product_id"]) ?: return refusal("Product not found.")
        val text = body["review_text"]?.trim().orEmpty()
        val rating = body["rating"]?.trim()?.toIntOrNull()
        return when {
            text.isEmpty() -> refusal("Please write a review.")
            rating == null || rating !in 1..5 -> refusal("The rating must be from 1 to 5.")
            product.reviews.any { it.userId == user.id } -> refusal("You have already reviewed ${product.name}.")
            else -> {
                product.reviews.add(SeedReview(user.id, user.name, rating, text))
                envelope(1, data = messageJson("Thank you for your review."))
            }
        }
    }

    // ---- Helpers ----

    private fun findProduct(id: String?): SeedProduct? {
        val n = id?.trim()?.toIntOrNull() ?: return null
        return products.firstOrNull { it.id == n }
    }

    /** The stock of a product's variant (variant 0 for a product without variants), or null when there is no such variant. */
    private fun stockOf(product: SeedProduct, variantId: Int): Int? =
        if (product.hasVariants) product.variantStock.firstOrNull { it.id == variantId }?.stock
        else if (variantId == 0) product.productStock else null

    private fun cartOf(user: SeedUser) = carts.getOrPut(user.id) { mutableListOf() }

    private fun inWishlist(user: SeedUser?, product: SeedProduct) =
        user != null && wishlists[user.id]?.contains(product.id) == true

    private fun card(product: SeedProduct, user: SeedUser?): Map<String, Any?> {
        val default = product.defaultStock
        return linkedMapOf(
            "id" to product.id,
            "name" to product.name,
            "tag_api" to product.tagApi,
            "category_name" to seed.categories.firstOrNull { it.id == product.categoryId }?.name,
            "final_price" to (default?.finalPrice ?: product.finalPrice),
            "original_price" to (default?.originalPrice ?: product.originalPrice),
            "discount_price" to (default?.discountPrice ?: product.discountPrice),
            "discount_type" to product.discountType,
            "cover_image_path" to product.coverImagePath,
            "default_variant_id" to product.defaultVariantId,
            "variant_name" to (default?.sku ?: ""),
            "in_whishlist" to inWishlist(user, product)
        )
    }

    private fun categoryJson(c: SeedCategory) =
        linkedMapOf("id" to c.id, "name" to c.name, "image" to c.image, "maincategory_id" to c.maincategoryId)

    private fun reviewJson(r: SeedReview) = linkedMapOf("user_name" to r.userName, "rating" to r.rating, "review" to r.review)

    private fun messageJson(message: String) = mapOf("message" to message)

    /** One page of a list: pages count from 1; a page past the end has no items. */
    private fun paged(items: List<Any>, page: Int, size: Int): Map<String, Any?> {
        val lastPage = maxOf(1, (items.size + size - 1) / size)
        val from = ((page - 1).toLong() * size).coerceAtMost(items.size.toLong()).toInt()
        val to = minOf(items.size, from + size)
        return linkedMapOf("current_page" to page, "last_page" to lastPage, "data" to items.subList(from, to))
    }

    private fun ok(data: Any?) = envelope(1, data = data)

    private fun refusal(message: String) = envelope(0, data = messageJson(message))

    private fun envelope(status: Int, message: String? = null, data: Any? = null, count: Int? = null, outOfStock: Int? = null): Map<String, Any?> =
        linkedMapOf("status" to status, "message" to message, "data" to data, "count" to count, "is_out_of_stock" to outOfStock)
            .filterValues { it != null }

    companion object {
        const val CATEGORY_PAGE = 8
        const val PRODUCT_PAGE = 4
        val CALLS = setOf(
            "categorys-list", "categorys-product", "categorys-product-guest", "bestseller", "bestseller-guest",
            "currency", "landingpage", "random-review", "wishlist", "addtocart", "cart-qty", "product-detail",
            "product-detail-guest", "check-variant-stock", "notify-user", "product-rating"
        )
        val PUBLIC_CALLS = setOf("categorys-list", "currency", "landingpage", "random-review", "check-variant-stock")

        val RETURN_POLICY = """
            <!DOCTYPE html>
            <html><head><meta charset="utf-8"><title>Returns</title></head>
            <body>
            <h1>Returns</h1>
            <p>Unused goods can be returned within 30 days of delivery for a full refund.</p>
            <p>Grills and smokers must come back unassembled, in their original packaging.
               Opened charcoal and fuel cannot be returned.</p>
            <p>To start a return, write to us with your order number; we send a prepaid label.</p>
            </body></html>
        """.trimIndent()
    }
}

fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toIntOrNull() ?: 8085
    val server = ShopStubServer(port).start()
    println("Shop stub server listening on ${server.baseUrl}")
}
