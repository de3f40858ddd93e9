/*
 * Stand-in for Google Fit (play-services-fitness, not served here). Google Fit is a device
 * service that this machine does not have: no account ever holds its permissions and every read
 * answers with no data.
 */
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;
import java.util.ArrayList;
import java.util.List;

public final class SessionReadResponse {
    private final List<Session> sessions = new ArrayList<>();

    public List<Session> getSessions() {
        return sessions;
    }

    public List<DataSet> getDataSet(Session session) {
        return new ArrayList<>();
    }
}
