/*
 * Runnable that packs ten deferred jobs into one class, with run() casting the stored payload
 * according to kind and performing exactly one job. Most branches are short callbacks: running a
 * pending runnable, worker cancellation, slider refresh, listener notification and focus requests.
 * The default branch performs the whole setup of a TransportService: it fills the service's
 * context, config, rate limiter, event transport and app descriptor, sets its initialized flag,
 * and then drains events queued before that point onto the service executor.
 */
package app.back;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.widget.j0_2;
import androidx.work.CoroutineWorker;

import application.AppStateMonitor;

import co.torravel.mivemex.common.ui.component.MivemexOnboardingSliderView;

import com.google.firebase.messaging.FirebaseMessaging;

import config.LogSourceConfig;
import config.PerfConfig;

import core.CoreApp;

import delivery.SinkFactory;

import futures.BaseFuture;

import inject.LazyProvider;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import metrics.AndroidDescriptor;
import metrics.AppDescriptor;

import tasks.QueuedTask;

import transport.EventTransport;
import transport.PendingEvent;
import transport.RateLimiter;
import transport.TransportService;

import util.OptionalValue;
import util.Rate;

import water.WaterIntakeSyncer;

import workutil.DashboardListCallback;

public final class DispatchRunnable implements Runnable {

    public final int kind;

    public final Object payload;

    public DispatchRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each kind expects one payload type, and a mismatch fails with ClassCastException at the
        // cast.
        switch (this.kind) {
            case 0:
                HostActivity.PendingRunner runner = (HostActivity.PendingRunner) this.payload;
                Intrinsics.checkNotNullParameter(runner, "this$0");
                // The pending runnable runs at most once per stored value, because the field is
                // cleared after it returns normally; a later run with nothing stored does nothing.
                Runnable runnable = runner.pending;
                if (runnable != null) {
                    runnable.run();
                    runner.pending = null;
                    return;
                }
                return;
            case 1:
                ((j0_2) this.payload).c(false);
                return;
            case 2:
                QueuedTask task = (QueuedTask) this.payload;
                Intrinsics.checkNotNullParameter(task, "this$0");
                throw null;
            case 3:
                CoroutineWorker worker = (CoroutineWorker) this.payload;
                Intrinsics.checkNotNullParameter(worker, "this$0");
                if (worker.r.value instanceof BaseFuture.Cancelled) {
                    worker.q.cancel(null);
                    return;
                }
                return;
            case 4:
                androidx.work.impl.background.systemalarm.c_2.c((androidx.work.impl.background.systemalarm.c_2) this.payload);
                return;
            case 5:
                MivemexOnboardingSliderView dotsIndicator = (MivemexOnboardingSliderView) this.payload;
                Intrinsics.checkNotNullParameter(dotsIndicator, "$dotsIndicator");
                dotsIndicator.refreshIndicator();
                return;
            case 6:
                WaterIntakeSyncer syncer = (WaterIntakeSyncer) this.payload;
                Intrinsics.checkNotNullParameter(syncer, "this$0");
                // The changed flag is set before any listener is notified, so a listener reading
                // it from onDataChanged already sees true.
                syncer.changed = true;
                // Listeners must not add or remove entries from the list inside onDataChanged,
                // since iterating an ArrayList while it changes throws
                // ConcurrentModificationException.
                for (WaterIntakeSyncer.Listener listener : (ArrayList<WaterIntakeSyncer.Listener>) syncer.listeners) {
                    listener.onDataChanged();
                }
                return;
            case 7:
                View view = (View) this.payload;
                // Focus is requested immediately; the posted follow-up runs on a later pass of the
                // view's message queue, after this run() has returned.
                view.requestFocus();
                view.post(new com.google.android.material.internal.p_2(view));
                return;
            case 8:
                FirebaseMessaging messaging = (FirebaseMessaging) this.payload;
                if (messaging.f.b()) {
                    messaging.h();
                    return;
                }
                return;
            default:
                TransportService service = (TransportService) this.payload;
                CoreApp app = service.app;
                // checkNotDeleted guards the read of the application context here, and the same
                // check is repeated below before the app options are read.
                app.checkNotDeleted();
                service.context = app.applicationContext;
                service.packageName = service.context.getPackageName();
                service.config = PerfConfig.getInstance();
                // The limiter is built with a Rate of 100 per 1 minute.
                service.rateLimiter = new RateLimiter(service.context, new Rate(100L, 1L, TimeUnit.MINUTES));
                service.appStateMonitor = AppStateMonitor.getInstance();
                Object transportLog = EventTransport.LOG;
                LazyProvider<SinkFactory> factoryProvider = service.sinkFactoryProvider;
                PerfConfig config = service.config;
                LogSourceConfig cachedSourceConfig = LogSourceConfig.instance;
                LogSourceConfig sourceConfig;
                // The shared LogSourceConfig is created once, under the class lock, so two threads
                // setting up at the same time still share one instance.
                synchronized (LogSourceConfig.class) {
                    if (LogSourceConfig.instance == null) {
                        LogSourceConfig.instance = new LogSourceConfig();
                    }
                    sourceConfig = LogSourceConfig.instance;
                }
                // -1 is the fallback id when no remote value is available; the id is then looked
                // up in SOURCE_NAMES.
                Long logSourceId = config.remoteConfig.getRemoteConfigValueOrDefault("fpr_log_source", -1L);
                Map<Long, String> sourceNames = LogSourceConfig.SOURCE_NAMES;
                String logSource;
                // Resolution order: a remote id that maps to a non-null name in SOURCE_NAMES wins
                // and is written to the device cache; otherwise the cached string for sourceConfig
                // is used; otherwise "FIREPERF". Example: if the remote id is -1, -1 is not a key
                // in the map, and nothing is cached, logSource becomes "FIREPERF".
                if (sourceNames.containsKey(logSourceId) && (logSource = sourceNames.get(logSourceId)) != null) {
                    config.deviceCache.setValue("com.google.firebase.perf.LogSourceName", logSource);
                } else {
                    OptionalValue<String> cachedSource = config.getCachedString(sourceConfig);
                    if (cachedSource.isPresent()) {
                        logSource = cachedSource.get();
                    } else {
                        logSource = "FIREPERF";
                    }
                }
                // The transport takes the log source name at construction, so it can only be built
                // after that name is resolved.
                service.eventTransport = new EventTransport(factoryProvider, logSource);
                // The monitor receives INSTANCE through a WeakReference, so this registration
                // alone does not keep the service reachable.
                service.appStateMonitor.registerClient(new WeakReference<>(TransportService.INSTANCE));
                AppDescriptor.Builder appInfoBuilder = AppDescriptor.newBuilder();
                service.appInfoBuilder = appInfoBuilder;
                CoreApp coreApp = service.app;
                coreApp.checkNotDeleted();
                String appId = coreApp.options.appId;
                appInfoBuilder.p();
                AppDescriptor.setAppId((AppDescriptor) appInfoBuilder.n, appId);
                // The Android descriptor is completed with package name, SDK version and version
                // name before it is attached to the app descriptor at the end.
                com.google.protobuf.q_2.a_2 androidInfoBuilder = AndroidDescriptor.newBuilder();
                String packageName = service.packageName;
                androidInfoBuilder.p();
                AndroidDescriptor.setPackageName((AndroidDescriptor) androidInfoBuilder.n, packageName);
                androidInfoBuilder.p();
                AndroidDescriptor.setSdkVersion((AndroidDescriptor) androidInfoBuilder.n);
                Context context = service.context;
                // versionName falls back to an empty string when the package is not found or
                // reports a null versionName, so setVersionName never receives null.
                String versionName = "";
                try {
                    String installedVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    if (installedVersion != null) {
                        versionName = installedVersion;
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                androidInfoBuilder.p();
                AndroidDescriptor.setVersionName((AndroidDescriptor) androidInfoBuilder.n, versionName);
                appInfoBuilder.p();
                AppDescriptor.setAndroidInfo((AppDescriptor) appInfoBuilder.n, (AndroidDescriptor) androidInfoBuilder.n());
                // The flag is set only after every field above has been assigned.
                service.initialized.set(true);
                // The loop drains pendingEvents until it is seen empty, handing each event to the
                // executor as a kind 2 DashboardListCallback instead of processing it on this
                // thread. poll() can still return null if another consumer empties the queue
                // between isEmpty and poll, so the null check is required.
                while (true) {
                    ConcurrentLinkedQueue<PendingEvent> pendingEvents = service.pendingEvents;
                    if (pendingEvents.isEmpty()) {
                        return;
                    }
                    PendingEvent event = pendingEvents.poll();
                    if (event != null) {
                        service.executor.execute(new DashboardListCallback(2, service, event));
                    }
                }
        }
    }
}
