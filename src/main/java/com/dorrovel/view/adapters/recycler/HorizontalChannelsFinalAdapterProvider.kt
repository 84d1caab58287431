/*
 * Supplies a HorizontalChannelsFinalAdapter through Koin with the stored qualifier and parameters,
 * giving callers a plain factory function in place of direct Koin access.
 */
package com.dorrovel.view.adapters.recycler

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HorizontalChannelsFinalAdapterProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> HorizontalChannelsFinalAdapter {
    // Resolved from the root Koin scope
    override fun invoke(): HorizontalChannelsFinalAdapter {
        // Each call makes a new Koin lookup, and the adapter's lifetime follows its Koin
        // declaration.
        return component.getKoin().get(
            HorizontalChannelsFinalAdapter::class,
            qualifier,
            parameters
        )
    }
}
