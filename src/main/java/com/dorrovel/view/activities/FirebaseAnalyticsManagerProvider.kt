/*
 * Resolves a FirebaseAnalyticsManager from the Koin container reached through the given component,
 * wrapped as a no-argument function for later use.
 */
package com.dorrovel.view.activities

import android.content.ComponentCallbacks
import com.dorrovel.managers.FirebaseAnalyticsManager
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class FirebaseAnalyticsManagerProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) : () -> FirebaseAnalyticsManager {
    private fun getKoin(): Koin {
        return callbacks.getKoin()
    }

    override fun invoke(): FirebaseAnalyticsManager {
        // The qualifier and the parameters lambda are handed to Koin unchanged on every call, and
        // no instance is cached here.
        return getKoin().get(clazz = FirebaseAnalyticsManager::class, qualifier = qualifier, parameters = parameters)
    }

}
