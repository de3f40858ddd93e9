/*
 * Stand-in for Google Fit (play-services-fitness, not served here). Google Fit is a device
 * service that this machine does not have: no account ever holds its permissions and every read
 * answers with no data.
 */
package com.google.android.gms.fitness.data;

public final class Field {
    public static final Field FIELD_STEPS = new Field("steps");
    public static final Field FIELD_CALORIES = new Field("calories");
    public static final Field FIELD_DISTANCE = new Field("distance");

    private final String name;

    private Field(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
