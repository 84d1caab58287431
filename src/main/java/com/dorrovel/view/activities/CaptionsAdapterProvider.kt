/*
 * Resolves a CaptionsAdapter from the Koin container reached through the given component, wrapped
 * as a no-argument function so it can be stored and called later.
 */
package com.dorrovel.view.activities

import android.content.ComponentCallbacks
import com.dorrovel.view.adapters.recycler.CaptionsAdapter
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class CaptionsAdapterProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) : () -> CaptionsAdapter {
    private fun getKoin(): Koin {
        return callbacks.getKoin()
    }

    override fun invoke(): CaptionsAdapter {
        // The lookup runs on every call, using the stored qualifier and the parameters lambda,
        // which is passed along unevaluated.
        return getKoin().get(clazz = CaptionsAdapter::class, qualifier = qualifier, parameters = parameters)
    }

}
