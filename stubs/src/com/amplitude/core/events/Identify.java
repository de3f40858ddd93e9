// Stand-in for Amplitude's analytics SDK (com.amplitude:analytics-android), which no registry here
// serves: a set of user properties to send.
package com.amplitude.core.events;

import java.util.LinkedHashMap;
import java.util.Map;

public class Identify {
    private final Map<String, Object> properties = new LinkedHashMap<>();

    public Identify set(String property, Object value) {
        properties.put(property, value);
        return this;
    }
}
