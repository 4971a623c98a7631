/*
 * Turns the services' JSON replies into ApiResult by reading code, msg and data, and builds data
 * using the element type of the requested ApiResult type.
 */
package app.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ApiResultDeserializer : JsonDeserializer<ApiResult<Any?>> {
    override fun deserialize(
        json: JsonElement, type: Type, context: JsonDeserializationContext
    ): ApiResult<Any?> {
        val jsonObject = json.asJsonObject
        // A missing or JSON-null code becomes -1, so such a reply reads as Failure.
        val code = jsonObject.get("code")?.takeUnless { it.isJsonNull }?.asInt ?: -1
        val msg = jsonObject.get("msg")?.takeUnless { it.isJsonNull }?.asString
        // For ApiResult<ClassifyModel> the data is built as ClassifyModel; a type with no type
        // arguments falls back to Any.
        val dataType = (type as? ParameterizedType)?.actualTypeArguments?.get(0) ?: Any::class.java
        val dataJson = jsonObject.get("data")
        val data: Any? =
            if (dataJson == null || dataJson.isJsonNull) null else context.deserialize(dataJson, dataType)
        return if (code == 0) ApiResult.Success(data, msg) else ApiResult.Failure(code, msg, data)
    }
}
