/*
 * Shows the rate button only when the rating status equals 1, the user access token is non-blank
 * and the activity is not playing live content, and hides it in every other case.
 */
package com.dorrovel.view.activities

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.norvirex.model.entites.settings.SettingsEntity
import com.dorrovel.R
import com.dorrovel.viewmodel.VideoPlayerViewModel

internal class RateButtonSettingsObserver(private val model: VideoPlayerViewModel,
                                          private val activity: VideoPlayerActivity) : Observer<SettingsEntity> {
    override fun onChanged(settings: SettingsEntity?) {
        // A null settings value leaves the button's visibility as it was.
        settings?.let {
           activity.findViewById<ImageView>(R.id.rateButton).visibility = if (it.ratingStatus == 1 && !model.sharedPreferencesManager.userAccessToken.isNullOrBlank() && !activity.isLiveContent)
                                             View.VISIBLE
                                             else  View.GONE

        }
    }
}
