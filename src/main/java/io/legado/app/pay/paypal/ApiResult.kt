package io.legado.app.pay.paypal

/**
 * The outcome of a ServerAPI call: the answer, or the failure's message, HTTP code and body.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val value: T) : ApiResult<T>()
    data class Failure(val msg: String?, val code: Int?, val body: String?) : ApiResult<Nothing>()
}
