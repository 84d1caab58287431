/*
 * Resolves a PlayerChannelsAdapter from the Koin container reached through the given component,
 * exposed as a no-argument function.
 */
package com.dorrovel.view.activities

import android.content.ComponentCallbacks
import com.dorrovel.view.adapters.recycler.PlayerChannelsAdapter
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class PlayerChannelsAdapterProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) : () -> PlayerChannelsAdapter {
    private fun getKoin(): Koin {
        return callbacks.getKoin()
    }

    override fun invoke(): PlayerChannelsAdapter {
        // Nothing is cached here. Each call goes back to Koin with the same qualifier and the same
        // unevaluated parameters lambda.
        return getKoin().get(clazz = PlayerChannelsAdapter::class, qualifier = qualifier, parameters = parameters)
    }

}
