/*
 * Reads the notification event properties stored as a Parcelable extra; returns null when the
 * intent has no such extra.
 */
package app.shared;

import android.content.Intent;

import co.torravel.mivemex.analytics.data.EventProperties;

public final class IntentExtras {
    public static Object getTrackEventProperties(Intent intent) {
        return intent.getParcelableExtra("param_track_notification_event_properties", EventProperties.class);
    }
}
