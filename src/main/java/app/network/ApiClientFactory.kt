package app.network

import Ii.v_2
import Ii.z_2
import ij.C_2
import ij.b_2
import ij.e_2
import ij.i_2
import ij.x_2
import java.util.Collections

object ApiClientFactory {

    fun createClient(baseUrl: String, okHttpClient: z_2, callAdapterFactory: e_2.a_2, converterFactory: i_2.a_2): C_2 {
        val converterFactories = ArrayList<i_2.a_2>()
        val callAdapterFactories = ArrayList<e_2.a_2>()
        val urlBuilder = v_2.a_2()
        urlBuilder.c(null, baseUrl)
        val url = urlBuilder.a()
        val pathSegments = url.f
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $url")
        }
        converterFactories.add(converterFactory)
        callAdapterFactories.add(callAdapterFactory)
        val callbackExecutor = x_2.a
        val platformFactories = x_2.c
        // The given call adapter factory stays ahead of the platform ones appended after it.
        val allCallAdapterFactories = ArrayList<e_2.a_2>(callAdapterFactories)
        allCallAdapterFactories.addAll(platformFactories.a(callbackExecutor))
        val defaultConverterFactories = platformFactories.b()
        // Built-in converters first, then the given factory, then the platform defaults.
        val allConverterFactories = ArrayList<i_2.a_2>(converterFactories.size + 1 + defaultConverterFactories.size)
        allConverterFactories.add(b_2())
        allConverterFactories.addAll(converterFactories)
        allConverterFactories.addAll(defaultConverterFactories)
        // The returned client gets read-only views of both factory lists.
        return C_2(
            okHttpClient,
            url,
            Collections.unmodifiableList(allConverterFactories),
            Collections.unmodifiableList(allCallAdapterFactories),
            callbackExecutor
        )
    }
}
