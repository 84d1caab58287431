/*
 * Resolves a ConnectionManager from the Koin container reached through the given component, and
 * exposes it as a plain factory function.
 */
package com.dorrovel.view.activities

import android.content.ComponentCallbacks
import com.dorrovel.managers.ConnectionManager
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ConnectionManagerProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) : () -> ConnectionManager {
    private fun getKoin(): Koin {
        return callbacks.getKoin()
    }

    override fun invoke(): ConnectionManager {
        // Each invocation asks Koin again. Whether the same instance comes back depends on how the
        // definition is registered.
        return getKoin().get(clazz = ConnectionManager::class, qualifier = qualifier, parameters = parameters)
    }

}
