package co.torravel.mivemex.analytics.data

/**
 * value is always null here; only category, label and source vary.
 */
data class EventPropertiesWithoutValue(
    override val category: String,
    override val label: String? = null,
    override val source: String? = null
) : EventProperties<EventValue>(category, label, null, source)
