/*
 * Builds a VerticalProgramsAdapter on each call by resolving it from the Koin container of the
 * given component.
 */
package com.dorrovel.view.adapters.recycler

import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class VerticalProgramsInjector(private val component: KoinComponent, private val qualifier: Qualifier? = null, private val parameters: (() -> DefinitionParameters)?) : () ->
VerticalProgramsAdapter {

    override fun invoke(): VerticalProgramsAdapter {
        // The qualifier selects a named definition, and the parameters lambda, when present,
        // supplies the definition's arguments at resolution time.
        return component.getKoin().get(qualifier, parameters)
    }

}
