package app.network

import com.google.gson.annotations.JsonAdapter

/**
 * The services' answer {code, msg, data}: code 0 reads as Success, any other code as Failure.
 */
@JsonAdapter(ApiResultDeserializer::class)
sealed class ApiResult<out T>(val code: Int, val msg: String?, val data: T) {
    class Success<out T>(data: T, msg: String? = null) : ApiResult<T>(0, msg, data)
    class Failure<out T>(code: Int, msg: String?, data: T) : ApiResult<T>(code, msg, data)
}
