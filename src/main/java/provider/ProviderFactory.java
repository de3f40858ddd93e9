/*
 * Static factory that returns a new ServiceProviderImpl on every createProvider call.
 */
package provider;

import app.di2.ServiceProviderImpl;
import di.Factory;

public final class ProviderFactory implements Factory {

    public static ServiceProviderImpl createProvider() {
        return new ServiceProviderImpl();
    }

}
