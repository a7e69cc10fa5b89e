/*
 * Builds a Retrofit service for the shop API on each call and signs its requests with whatever
 * token is stored at that moment. Also keeps the server's base address, which both API and image
 * URLs start from.
 */
package com.pelvaza.barbecuetobags.api

import android.content.Context
import com.pelvaza.barbecuetobags.remote.NetworkResponseAdapterFactory
import com.pelvaza.barbecuetobags.utils.SharePreference
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    object ImageURL {
        /**
         * The shop server's address, a setting: the system property "shop.url", else the stub
         * server on this machine. The API lies under "api/", images and pages right under it.
         */
        var BASE_URL: String = System.getProperty("shop.url") ?: "http://localhost:8085/"
    }

    /**
     * One base client; each newBuilder copy shares its connection pool and threads.
     */
    private val httpClient = OkHttpClient()

    /**
     * A service for this moment's session: the stored token, if any, goes with every request.
     */
    fun getClient(context: Context): ApiService {
        // Read once here: a token stored later reaches requests only through a new getClient call.
        // An absent or empty token sends no Authorization header.
        val token = SharePreference.getStringPref(context, "token").orEmpty()
        val client = httpClient.newBuilder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            if (token.isNotEmpty()) {
                request.header("Authorization", "Bearer $token")
            }
            chain.proceed(request.build())
        }.build()
        return Retrofit.Builder()
            .baseUrl(ImageURL.BASE_URL + "api/")
            .client(client)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
