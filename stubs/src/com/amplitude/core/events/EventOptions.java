// Stand-in for Amplitude's analytics SDK (com.amplitude:analytics-android), which no registry here
// serves: the options of one tracked event.
package com.amplitude.core.events;

public class EventOptions {
    private Long timestamp;

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
