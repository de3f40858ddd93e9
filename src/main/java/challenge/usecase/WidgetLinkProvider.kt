package challenge.usecase

/**
 * The link that the challenges screen's progress widget opens: the challenges page of the app's
 * server, with the campaign parameters that tell the visit came from the widget.
 */
class WidgetLinkProvider(private val baseUrl: String) {

    /** The widget's address and its campaign parameters (query form, without the leading '?'). */
    data class WidgetLink(val widgetUrl: String, val utmParams: String)

    fun getProgressWidgetUrl(): WidgetLink = WidgetLink(
        widgetUrl = baseUrl.trimEnd('/') + "/challenges/progress",
        utmParams = "utm_source=app&utm_medium=widget&utm_campaign=challenge_progress"
    )
}
