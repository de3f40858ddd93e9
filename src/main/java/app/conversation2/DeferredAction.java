package app.conversation2;

import com.google.firebase.perf.session.gauges.GaugeManager;

import conversation.ConversationEntity;
import app.message.model.Message;
import perflogging.AndroidLogger;
import perfmetrics.ApplicationProcessState;
import perfmetrics.GaugeMetric;
import perfmetrics.PerfMetric;
import perftransport.TransportManager;

/**
 * Runnable whose kind fixes what receiver, argument and extra must be. A mismatched type throws
 * ClassCastException only when run.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Object argument;
    public final Object extra;

    public DeferredAction(final int kind, final Object receiver, final Object argument, final Object extra) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final Object receiver = this.receiver;
        final Object argument = this.argument;
        final Object extra = this.extra;
        switch (kind) {
            case 0:
                ((ConversationRepository) receiver).saveConversationInTransaction((ConversationEntity) argument, (Message) extra);
                return;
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
