/*
 * Supplies a SharedPreferencesManager on demand by resolving it from the Koin root scope of the
 * given component, passing the stored qualifier and parameter factory to the lookup.
 */
package com.dorrovel.view.adapters.recycler

import com.dorrovel.managers.SharedPreferencesManager
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class BlocksAdapterPreferencesInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> SharedPreferencesManager {

    /**
     * Every call does a new lookup, so how the definition is registered decides whether instances
     * are shared.
     */
    override fun invoke(): SharedPreferencesManager = component.getKoin()
            ._scopeRegistry
            .rootScope
            .get<SharedPreferencesManager>(
                qualifier,
                parameters,
            )

}
