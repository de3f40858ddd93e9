package signup2

import analytics.events2.AnalyticsTracker
import app.ui2.BaseViewModel

class SignUpAnalyticsViewModel constructor(
    private val mivemexAnalytics: AnalyticsTracker,
) : BaseViewModel() {

}
