/*
 * Supplies a HorizontalChannelsAdapter through Koin with the stored qualifier and parameters, so
 * the blocks adapter can take a factory function instead of holding Koin itself.
 */
package com.dorrovel.view.adapters.recycler

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HorizontalChannelsAdapterProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> HorizontalChannelsAdapter {
    // Resolved from the root Koin scope
    override fun invoke(): HorizontalChannelsAdapter {
        // The shared or fresh lifetime of the result follows the Koin declaration for this type.
        return component.getKoin().get(
            HorizontalChannelsAdapter::class,
            qualifier,
            parameters
        )
    }
}
