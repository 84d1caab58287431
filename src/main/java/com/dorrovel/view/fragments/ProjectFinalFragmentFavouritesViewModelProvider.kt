/*
 * Delays creation of a FavouritesViewModel until invoked, then returns the instance scoped to the
 * fragment's hosting activity, so fragments of that activity share it.
 */
package com.dorrovel.view.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.dorrovel.viewmodel.FavouritesViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

// Provides the FavouritesViewModel shared with the hosting activity.
class ProjectFinalFragmentFavouritesViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?): (() -> ViewModel) {
    /**
     * The fragment must be attached to an activity when this runs, because the view model is taken
     * from the host.
     */
    override fun invoke(): ViewModel = fragment.getSharedViewModel<FavouritesViewModel>(qualifier, parameters)
}
