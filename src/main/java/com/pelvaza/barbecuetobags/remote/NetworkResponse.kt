/*
 * Turns every Retrofit call declared as Call<NetworkResponse<T>> into one that never fails through
 * its callback. The factory checks the declared type, tells Retrofit to parse bodies as the inner
 * T, and wraps each call in NetworkResponseCall together with a converter for ErrorResponse
 * bodies. The wrapper forwards enqueue to the real call and sorts each outcome into one of the
 * four cases. It then hands that result to the caller's onResponse as a successful Response. Only
 * asynchronous use delivers results.
 */
package com.pelvaza.barbecuetobags.remote

import com.pelvaza.barbecuetobags.model.ErrorResponse
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * The outcome of one API call: the parsed body, an HTTP error whose body parsed, a failed
 * connection, or anything else.
 */
sealed class NetworkResponse<out T : Any> {
    data class Success<T : Any>(val body: T) : NetworkResponse<T>()
    data class ApiError(val body: ErrorResponse, val code: Int) : NetworkResponse<Nothing>()
    data class NetworkError(val error: IOException) : NetworkResponse<Nothing>()
    data class UnknownError(val error: Throwable?) : NetworkResponse<Nothing>()
}

/**
 * Lets suspend calls of the service return NetworkResponse instead of throwing.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {
    /**
     * Returning null for any type it does not handle lets Retrofit try the next adapter factory.
     * For example, Call<String> passes the first check but fails the second.
     */
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(responseType) != NetworkResponse::class.java) return null
        val bodyType = getParameterUpperBound(0, responseType as ParameterizedType)
        // This is looked up once per service method. With a null skipPast, it is the first
        // registered converter able to read ErrorResponse, and it is used later for non-2xx
        // bodies.
        val errorConverter = retrofit.nextResponseBodyConverter<ErrorResponse>(null, ErrorResponse::class.java, annotations)
        return object : CallAdapter<Any, Call<NetworkResponse<Any>>> {
            // Retrofit parses a successful body as the inner T rather than as NetworkResponse, so
            // Success can hold that body directly.
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): Call<NetworkResponse<Any>> = NetworkResponseCall(call, errorConverter)
        }
    }
}

private class NetworkResponseCall(
    private val delegate: Call<Any>,
    private val errorConverter: Converter<ResponseBody, ErrorResponse>,
) : Call<NetworkResponse<Any>> {

    /**
     * Both paths below call callback.onResponse with Response.success, so the caller's onFailure
     * is never reached from this class.
     */
    override fun enqueue(callback: Callback<NetworkResponse<Any>>) {
        delegate.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                callback.onResponse(this@NetworkResponseCall, Response.success(toNetworkResponse(response)))
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                // Any IOException, such as a timeout or a refused connection, becomes
                // NetworkError. Every other throwable becomes UnknownError holding it.
                val result = if (t is IOException) NetworkResponse.NetworkError(t) else NetworkResponse.UnknownError(t)
                callback.onResponse(this@NetworkResponseCall, Response.success(result))
            }
        })
    }

    /**
     * A 2xx response with a body becomes Success. A 2xx without a body, such as 204, becomes
     * UnknownError(null). A non-2xx response becomes ApiError only when its error body parses, and
     * UnknownError(null) otherwise.
     */
    private fun toNetworkResponse(response: Response<Any>): NetworkResponse<Any> {
        val body = response.body()
        if (response.isSuccessful) {
            return if (body != null) NetworkResponse.Success(body) else NetworkResponse.UnknownError(null)
        }
        // A parse failure here is caught, so an unreadable error page ends as UnknownError rather
        // than an exception escaping onResponse.
        val error = try {
            response.errorBody()?.let { errorConverter.convert(it) }
        } catch (e: Exception) {
            null
        }
        // The status is kept next to the parsed body: a 401 whose body parses gives ApiError(body,
        // 401).
        return if (error != null) NetworkResponse.ApiError(error, response.code()) else NetworkResponse.UnknownError(null)
    }

    /**
     * Synchronous execution always throws, so results come only through enqueue.
     */
    override fun execute(): Response<NetworkResponse<Any>> = throw UnsupportedOperationException("Only enqueue is supported")
    /**
     * A clone wraps a clone of the delegate with the same converter, so it sorts outcomes the same
     * way. The overrides after it just forward to the delegate.
     */
    override fun clone(): Call<NetworkResponse<Any>> = NetworkResponseCall(delegate.clone(), errorConverter)
    override fun isExecuted(): Boolean = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
