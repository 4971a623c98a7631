package app.metric

/**
 * Higher-level direction that best reflects how users should interpret a metric.
 */
enum class MetricDirection(val rawValue: String) {
    /** Lower values are better. */
    LowerIsBetter("LOWER_IS_BETTER"),

    /** Higher values are better. */
    HigherIsBetter("HIGHER_IS_BETTER");

    /**
     * Prints the raw constant, e.g. LowerIsBetter prints LOWER_IS_BETTER.
     */
    override fun toString(): String = rawValue
}
