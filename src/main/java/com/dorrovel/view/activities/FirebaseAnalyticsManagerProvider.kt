package com.dorrovel.view.activities

import android.content.ComponentCallbacks
import com.dorrovel.managers.FirebaseAnalyticsManager
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Function object that resolves FirebaseAnalyticsManager from Koin on every invoke, passing the
 * stored qualifier and parameters unchanged.
 */
class FirebaseAnalyticsManagerProvider(callbacks: ComponentCallbacks, qualifier: Qualifier?, parameters: (() -> DefinitionParameters)?) : () -> FirebaseAnalyticsManager {
    private val callbacks = callbacks

    private fun getKoin(): Koin {
        return callbacks.getKoin()
    }

    private val qualifier = qualifier

    private val parameters = parameters

    override fun invoke(): FirebaseAnalyticsManager {
        return getKoin().get(clazz = FirebaseAnalyticsManager::class, qualifier = qualifier, parameters = parameters)
    }

}
