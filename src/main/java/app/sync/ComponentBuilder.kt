/*
 * Assembles one AppComponent from a Context by filling its provider fields in dependency order.
 * The executor, context, data store, binder, context instance and provider chain are set first.
 * ScopeFactory then combines the context, the chain and the clock, and three factories built from
 * these are wrapped into the component's services. The context must be assigned before build is
 * called.
 */
package app.sync

import android.content.Context
import app.backend.ContextProvider
import app.backend.DelegateProvider
import app.clock.WallClockProvider
import app.di.scoped.InstanceProvider
import app.di.scoped.Providers
import app.runtime.AppComponent
import app.runtime.ExecutorProvider
import app.runtime.ServiceFactory
import app.scheduler.ComponentFactory
import app.scheduler.InstanceFactory
import app.scheduler.ScopeFactory
import app.store.ContextBinder
import app.store.ProviderChain
import app.upload.UploaderFactory
import app.upload.WorkInitializerFactory

/**
 * Builds an [AppComponent] and wires its providers from the given context.
 */
class ComponentBuilder(var context: Context? = null) {

    /**
     * Each call makes a new AppComponent with new provider objects. The fields read back from
     * provider below (contextProvider, contextBinder, executor, dataStore) are read only after
     * they are assigned, so the later factories receive the objects built here.
     */
    fun build(): AppComponent {
        val currentContext = getContext()
        val provider = AppComponent()
        provider.executor = Providers.single(ExecutorProvider.Holder.INSTANCE)
        val contextProvider = InstanceProvider(currentContext)
        provider.contextProvider = contextProvider
        val clockProvider = WallClockProvider.Holder.INSTANCE
        val delegateContext = ContextProvider(contextProvider)
        provider.dataStore = Providers.single(DelegateProvider(contextProvider, delegateContext))
        val instanceProvider = provider.contextProvider
        provider.contextBinder = ContextBinder(instanceProvider)
        val contextInstance = Providers.single(InstanceFactory(instanceProvider, 1))
        provider.contextInstance = contextInstance
        val providerBinder = provider.contextBinder
        // This one loader object is passed to several parameters of each factory below, so every
        // consumer shares the same chain.
        val loader = Providers.single(ProviderChain(providerBinder, contextInstance))
        provider.providerChain = loader
        val clockFactory = InstanceFactory(clockProvider, 0)
        val scopedContextProvider = provider.contextProvider
        val scopeFactory = ScopeFactory(scopedContextProvider, loader, clockFactory)
        val executor = provider.executor
        val dataStore = provider.dataStore
        val componentFactory = ComponentFactory(executor, dataStore, scopeFactory, loader, loader)
        val uploaderFactory = UploaderFactory(scopedContextProvider, dataStore, loader, scopeFactory, executor, loader, loader)
        val initializerFactory = WorkInitializerFactory(executor, loader, scopeFactory, loader)
        provider.services = Providers.single(ServiceFactory(componentFactory, uploaderFactory, initializerFactory))
        return provider
    }

    private fun getContext(): Context {
        // A null context makes checkNotNull throw IllegalStateException with the message
        // "android.content.Context must be set", before any provider is built.
        return checkNotNull(context) { Context::class.java.canonicalName + " must be set" }
    }
}
