/*
 * Dagger factory whose get() returns a new AcceptLanguageInterceptor on each call, typed only as
 * Object.
 */
package co.torravel.mivemex.util.restclient;

public final class AcceptLanguageInterceptor_Factory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new AcceptLanguageInterceptor();
    }

    public static final class InstanceHolder {
        static {
            new AcceptLanguageInterceptor_Factory();
        }

        private InstanceHolder() {}
    }
}
