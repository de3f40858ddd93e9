// Stand-in for Firebase Performance Monitoring's trace (com.google.firebase:firebase-perf), which
// no registry here serves. It keeps its attributes and running state; nothing is measured or sent.
package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final Map<String, String> attributes = new HashMap<>();
    private boolean started;
    private boolean stopped;

    private Trace() {
    }

    public static Trace create(String name) {
        return new Trace();
    }

    public void start() {
        started = true;
    }

    public void stop() {
        if (started) {
            stopped = true;
        }
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }
}
