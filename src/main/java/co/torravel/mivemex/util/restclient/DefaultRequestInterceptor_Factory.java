package co.torravel.mivemex.util.restclient;

public final class DefaultRequestInterceptor_Factory implements di.InstanceFactory {
    @Override
    public final Object get() {
        throw null;
    }
}
