/*
 * Delays lookup of a SharedPreferencesManager until invoked, then resolves it from the Koin
 * container reached through the given component callbacks.
 */
package com.dorrovel.view.fragments

import android.content.ComponentCallbacks
import com.dorrovel.managers.SharedPreferencesManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

// Resolves the SharedPreferencesManager from the root Koin scope.
class ProjectFinalFragmentSharedPreferencesManagerInjector(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?): (() -> Any?) {
    /**
     * The result is typed Any?, so the caller must cast it, and the qualifier and parameters are
     * passed through unchanged.
     */
    override fun invoke(): Any? = callbacks.getKoin().get<SharedPreferencesManager>(qualifier, parameters)
}
