package app.ads.reward

/**
 * List<Long> 的泛型类型引用。
 */
class LongListType : com.google.gson.reflect.TypeToken<MutableList<Long?>?>()
