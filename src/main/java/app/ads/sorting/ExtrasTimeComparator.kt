package app.ads.sorting

/**
 * 按时间倒序排列；o1 没有时间时排在前面
 */
class ExtrasTimeComparator : Comparator<TimedItem> {

    /**
     * Sorts newer timestamps first. A null timestamp on o1 is checked first and returns -1, or 0 when o2 also has none.
     */
    override fun compare(o1: TimedItem, o2: TimedItem): Int {
        o1.timestamp ?: return if (o2.timestamp == null) 0 else -1
        o2.timestamp ?: return 1
        return when {
            o1.timestamp!! < o2.timestamp!! -> 1
            o1.timestamp!! == o2.timestamp!! -> 0
            else -> -1
        }
    }

}
