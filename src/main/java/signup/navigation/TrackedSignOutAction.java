/*
 * Logs that the onboarding intro was closed, then runs the sign-out handler unless it was told to
 * skip it.
 */
package signup.navigation;

import analytics.events.CloseOnboardingIntro;
import analytics.events2.AnalyticsTracker;
import app.navigation.NavActionHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import units.Unit2;

public final class TrackedSignOutAction implements Function0 {
    public final AnalyticsTracker mivemexAnalytics;

    public final boolean skipSignOut;

    public final NavActionHandler signOutHandler;

    public TrackedSignOutAction(AnalyticsTracker mivemexAnalytics, boolean skipSignOut, NavActionHandler signOutHandler) {
        this.mivemexAnalytics = mivemexAnalytics;
        this.skipSignOut = skipSignOut;
        this.signOutHandler = signOutHandler;
    }

    @Override
    public final Object invoke() {
        AnalyticsTracker mivemexAnalytics = this.mivemexAnalytics;
        // Throws NullPointerException if the tracker is null, before any event is logged.
        Intrinsics.checkNotNullParameter(mivemexAnalytics, "$mivemexAnalytics");
        // Mask 6: the last two parameters take their default values.
        AnalyticsTracker.AnalyticsTrackerDefaults.trackWithDefaults(mivemexAnalytics, CloseOnboardingIntro.INSTANCE, null, null, 6);
        // The event is logged either way, so a skipped sign-out still records the close.
        if (!skipSignOut) {
            signOutHandler.handle();
        }
        // Unit2.INSTANCE serves as the no-value result expected from a Function0.
        return Unit2.INSTANCE;
    }
}
