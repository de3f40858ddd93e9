/*
 * Static pass-through that sets the network a job requires on a JobInfo.Builder.
 */
package app.compat;

import android.app.job.JobInfo;
import android.net.NetworkRequest;

public final class JobInfoBuilderHelper {
    public static void applyNetwork(JobInfo.Builder builder, NetworkRequest network) {
        builder.setRequiredNetwork(network);
    }
}
