// Stand-in for Amplitude's analytics SDK (com.amplitude:analytics-android), which no registry here
// serves. It is an outside analytics service: events are kept in memory and sent nowhere.
package com.amplitude.android;

import com.amplitude.core.events.EventOptions;
import com.amplitude.core.events.Identify;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Amplitude {
    private final List<String> trackedEvents = new ArrayList<>();
    private String userId;

    public Amplitude track(String eventType, Map<String, ?> eventProperties, EventOptions options) {
        trackedEvents.add(eventType);
        return this;
    }

    public Amplitude setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public Amplitude identify(Identify identify) {
        return this;
    }
}
