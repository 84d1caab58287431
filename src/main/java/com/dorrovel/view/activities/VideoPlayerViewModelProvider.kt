/*
 * Supplies the VideoPlayerViewModel through Koin as a no-argument function bound to a
 * ViewModelStoreOwner.
 */
package com.dorrovel.view.activities

import androidx.lifecycle.ViewModelStoreOwner
import com.dorrovel.viewmodel.VideoPlayerViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class VideoPlayerViewModelProvider(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) : () -> VideoPlayerViewModel {
    private fun getViewModel(): VideoPlayerViewModel {
        // The view model is kept in the owner's ViewModelStore, so repeated calls on the same
        // owner return the stored instance rather than a new one.
        return owner.getViewModel<VideoPlayerViewModel>(qualifier = qualifier, parameters = parameters)
    }

    override fun invoke(): VideoPlayerViewModel {
        return getViewModel()
    }

}
