/*
 * Provides a ContinueWatchingAdapter on demand by resolving it from Koin's root scope with the
 * given qualifier and optional parameters, doing a new lookup on each call.
 */
package com.dorrovel.view.adapters.recycler

import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ContinueWatchingAdapterLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> ContinueWatchingAdapter {
    override fun invoke(): ContinueWatchingAdapter =
        component.getKoin()._scopeRegistry.rootScope.get(qualifier, parameters)
}
