/*
 * Stand-in for Google Fit (play-services-fitness, not served here). Google Fit is a device
 * service that this machine does not have: no account ever holds its permissions and every read
 * answers with no data.
 */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class SessionReadRequest {
    private final List<DataType> dataTypes;

    private SessionReadRequest(List<DataType> dataTypes) {
        this.dataTypes = dataTypes;
    }

    public List<DataType> getDataTypes() {
        return dataTypes;
    }

    public static final class Builder {
        private final List<DataType> dataTypes = new ArrayList<>();

        public Builder setTimeInterval(long start, long end, TimeUnit unit) {
            return this;
        }

        public Builder read(DataType dataType) {
            dataTypes.add(dataType);
            return this;
        }

        public Builder includeActivitySessions() {
            return this;
        }

        public Builder readSessionsFromAllApps() {
            return this;
        }

        public SessionReadRequest build() {
            return new SessionReadRequest(dataTypes);
        }
    }
}
