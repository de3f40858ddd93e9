/*
 * Dagger factory whose get() throws a NullPointerException on every call.
 */
package co.torravel.mivemex.util.restclient;

public final class LegacyTimeHeadersInterceptor_Factory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
