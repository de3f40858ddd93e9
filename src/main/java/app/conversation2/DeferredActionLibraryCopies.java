package app.conversation2;

import com.google.firebase.perf.session.gauges.GaugeManager;

import perflogging.AndroidLogger;
import perfmetrics.ApplicationProcessState;
import perfmetrics.GaugeMetric;
import perfmetrics.PerfMetric;
import perftransport.TransportManager;

/**
 * The branches that R8 merged into DeferredAction from Firebase Performance: the gauge manager's
 * collection (kind 1) and the transport manager's log of a gauge metric (other kinds). The library
 * serves them; the copies name the library's internal classes, so this file stays out of the
 * build. Moved out of DeferredAction as they stand.
 */
final class DeferredActionLibraryCopies {

    static void run(final int kind, final Object receiver, final Object argument, final Object extra) {
        switch (kind) {
            case 1:
                GaugeManager.a((GaugeManager) receiver, (String) argument, (ApplicationProcessState) extra);
                return;
            default:
                {
                    final TransportManager transportManager = (TransportManager) receiver;
                    final GaugeMetric gaugeMetric = (GaugeMetric) argument;
                    final ApplicationProcessState appState = (ApplicationProcessState) extra;
                    final AndroidLogger logger = TransportManager.logger;
                    final PerfMetric.Builder builder = PerfMetric.newBuilder();
                    // copyOnWrite gives the builder its own instance before the gauge metric is
                    // set on it.
                    builder.copyOnWrite();
                    PerfMetric.setGaugeMetric(builder.instance, gaugeMetric);
                    // The metric is logged right away on this thread along with the app state in
                    // extra.
                    transportManager.syncLog(builder, appState);
                    return;
                }
        }
    }
}
