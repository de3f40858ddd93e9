package signup2

import analytics.events.ClickGoToSignIn
import analytics.events2.AnalyticsTracker
import app.navigation.NavActionHandler
import app.ui2.BaseViewModel
import signup.navigation.SignInGraph

class SignUpAnalyticsViewModel constructor(
    private val mivemexAnalytics: AnalyticsTracker,
) : BaseViewModel() {

    /** The practitioner's patient goes on to sign in with the access the practitioner gives. */
    fun onContinue(navigation: NavActionHandler) {
        mivemexAnalytics.trackWithDefaults(ClickGoToSignIn.instance)
        navigation.navigate(SignInGraph.ActionSignInRoute)
    }
}
