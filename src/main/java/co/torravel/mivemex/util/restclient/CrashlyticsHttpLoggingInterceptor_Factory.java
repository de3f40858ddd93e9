/*
 * Dagger factory whose get() returns a new CrashlyticsHttpLoggingInterceptor on each call;
 * InstanceHolder builds one factory when that class is initialized.
 */
package co.torravel.mivemex.util.restclient;

public final class CrashlyticsHttpLoggingInterceptor_Factory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new CrashlyticsHttpLoggingInterceptor();
    }

    public static final class InstanceHolder {
        static {
            new CrashlyticsHttpLoggingInterceptor_Factory();
        }

        private InstanceHolder() {}
    }
}
