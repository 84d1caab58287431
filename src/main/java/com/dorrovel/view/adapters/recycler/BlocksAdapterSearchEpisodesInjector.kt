/*
 * Supplies a SearchEpisodesAdapter on demand by resolving it from the Koin root scope of the given
 * component, passing the stored qualifier and parameter factory to the lookup.
 */
package com.dorrovel.view.adapters.recycler

import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class BlocksAdapterSearchEpisodesInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> SearchEpisodesAdapter {

    /**
     * Every call does a new lookup, so how the definition is registered decides whether instances
     * are shared.
     */
    override fun invoke(): SearchEpisodesAdapter = component.getKoin()
            ._scopeRegistry
            .rootScope
            .get<SearchEpisodesAdapter>(
                qualifier,
                parameters,
            )
}
