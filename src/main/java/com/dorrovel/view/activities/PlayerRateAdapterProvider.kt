/*
 * Resolves a PlayerRateAdapter from the Koin container reached through the given component, and
 * exposes it as a plain factory function.
 */
package com.dorrovel.view.activities

import android.content.ComponentCallbacks
import com.dorrovel.view.adapters.recycler.PlayerRateAdapter
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class PlayerRateAdapterProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) : () -> PlayerRateAdapter {
    private fun getKoin(): Koin {
        return callbacks.getKoin()
    }

    override fun invoke(): PlayerRateAdapter {
        // The lookup happens on each call. The parameters lambda is forwarded without being
        // evaluated here.
        return getKoin().get(clazz = PlayerRateAdapter::class, qualifier = qualifier, parameters = parameters)
    }

}
