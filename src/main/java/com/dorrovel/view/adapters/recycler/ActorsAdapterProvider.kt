/*
 * Supplies an ActorsAdapter on demand through Koin, using the stored qualifier and parameters, so
 * it can be passed wherever a no-argument factory function is expected.
 */
package com.dorrovel.view.adapters.recycler

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ActorsAdapterProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ActorsAdapter {
    // Resolved from the root Koin scope
    override fun invoke(): ActorsAdapter {
        // Whether each call returns a new adapter or a shared one depends on how ActorsAdapter is
        // declared to Koin.
        return component.getKoin().get(
            ActorsAdapter::class,
            qualifier,
            parameters
        )
    }
}
