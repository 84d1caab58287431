package com.dorrovel.view.activities

import android.content.ComponentCallbacks
import com.dorrovel.view.adapters.recycler.NeedLoginToWatchAdapter
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Each invoke asks Koin for a NeedLoginToWatchAdapter; the lookup happens at call time, not when
 * this provider is built.
 */
class NeedLoginToWatchAdapterProvider(callbacks: ComponentCallbacks, qualifier: Qualifier?, parameters: (() -> DefinitionParameters)?) : () -> NeedLoginToWatchAdapter {
    private val callbacks = callbacks

    private fun getKoin(): Koin {
        return callbacks.getKoin()
    }

    private val qualifier = qualifier

    private val parameters = parameters

    override fun invoke(): NeedLoginToWatchAdapter {
        return getKoin().get(clazz = NeedLoginToWatchAdapter::class, qualifier = qualifier, parameters = parameters)
    }

}
