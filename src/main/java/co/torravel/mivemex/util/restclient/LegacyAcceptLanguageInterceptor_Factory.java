/*
 * Dagger factory whose get() returns a new LegacyAcceptLanguageInterceptor on each call, the same
 * type ServiceGenerator adds by hand.
 */
package co.torravel.mivemex.util.restclient;

public final class LegacyAcceptLanguageInterceptor_Factory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new LegacyAcceptLanguageInterceptor();
    }

    public static final class InstanceHolder {
        static {
            new LegacyAcceptLanguageInterceptor_Factory();
        }

        private InstanceHolder() {}
    }
}
