/*
 * Delays lookup of a ConnectionManager until invoked, then resolves it from the Koin container
 * reached through the given component callbacks.
 */
package com.dorrovel.view.fragments

import android.content.ComponentCallbacks
import com.dorrovel.managers.ConnectionManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

// Resolves the ConnectionManager from the root Koin scope.
class ProjectFinalFragmentConnectionManagerInjector(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?): (() -> Any?) {
    /**
     * Forwards the stored qualifier and parameters, and returns Any?, so the caller must cast the
     * result.
     */
    override fun invoke(): Any? = callbacks.getKoin().get<ConnectionManager>(qualifier, parameters)
}
