/*
 * Stand-in for Google Fit (play-services-fitness, not served here). Google Fit is a device
 * service that this machine does not have: no account ever holds its permissions and every read
 * answers with no data.
 */
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class Session {
    private final String identifier;
    private final String appPackageName;
    private final String activity;
    private final String name;
    private final String description;
    private final long startMillis;
    private final Long endMillis;

    public Session(String identifier, String appPackageName, String activity, String name, String description,
            long startMillis, Long endMillis) {
        this.identifier = identifier;
        this.appPackageName = appPackageName;
        this.activity = activity;
        this.name = name;
        this.description = description;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getActivity() {
        return activity;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return endMillis == null ? 0L : unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public boolean isOngoing() {
        return endMillis == null;
    }
}
