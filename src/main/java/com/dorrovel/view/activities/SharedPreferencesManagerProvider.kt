/*
 * Resolves a SharedPreferencesManager from the Koin container reached through the given component,
 * wrapped as a no-argument function for deferred access.
 */
package com.dorrovel.view.activities

import android.content.ComponentCallbacks
import com.dorrovel.managers.SharedPreferencesManager
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class SharedPreferencesManagerProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) : () -> SharedPreferencesManager {
    private fun getKoin(): Koin {
        return callbacks.getKoin()
    }

    override fun invoke(): SharedPreferencesManager {
        // Each call asks Koin again with the stored qualifier and parameters, and keeps no
        // reference to the result.
        return getKoin().get(clazz = SharedPreferencesManager::class, qualifier = qualifier, parameters = parameters)
    }

}
