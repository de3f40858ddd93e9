/*
 * Keeps an analytics tracker and the app root URL in a private companion object.
 */
package signup2

import analytics.events2.AnalyticsTracker
import app.config.AppUrls
import app.ui2.BaseViewModel

class TaggedAnalyticsViewModel constructor(
    private val mivemexAnalytics: AnalyticsTracker,
) : BaseViewModel() {
    private companion object {
        val rootUrl = AppUrls.rootUrl
    }


}
