package app.ads.reward

/**
 * List<Long> 的泛型类型引用。
 */
class LongListType : mb.a_2<MutableList<Long?>?>()
