/*
 * Stand-in for Google Fit (play-services-fitness, not served here). Google Fit is a device
 * service that this machine does not have: no account ever holds its permissions and every read
 * answers with no data.
 */
package com.google.android.gms.fitness.data;

public final class Value {
    private final Number value;

    public Value(Number value) {
        this.value = value;
    }

    public boolean isSet() {
        return value != null;
    }

    public float asFloat() {
        return value.floatValue();
    }

    public int asInt() {
        return value.intValue();
    }
}
