/*
 * On each call, fetches a HorizontalProgramsAdapter using the stored qualifier and parameters
 * factory.
 */
package com.dorrovel.view.adapters.recycler

import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Resolves a [HorizontalProgramsAdapter] from the Koin root scope.
 */
class SearchResultViewHolderInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> Any? {
    override fun invoke(): Any? {
        // Whether each call yields a new adapter or a shared one depends on how its Koin
        // definition is declared.
        return component.getKoin()._scopeRegistry.rootScope.get(
            HorizontalProgramsAdapter::class,
            qualifier,
            parameters
        )
    }
}
