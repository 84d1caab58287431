/*
 * Resolves a NeedLoginToWatchAdapter from the Koin container reached through the given component,
 * so callers can hold a function instead of the adapter itself.
 */
package com.dorrovel.view.activities

import android.content.ComponentCallbacks
import com.dorrovel.view.adapters.recycler.NeedLoginToWatchAdapter
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class NeedLoginToWatchAdapterProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) : () -> NeedLoginToWatchAdapter {
    private fun getKoin(): Koin {
        return callbacks.getKoin()
    }

    override fun invoke(): NeedLoginToWatchAdapter {
        // The lookup is repeated on each call with the stored qualifier, and the parameters lambda
        // is forwarded as is.
        return getKoin().get(clazz = NeedLoginToWatchAdapter::class, qualifier = qualifier, parameters = parameters)
    }

}
