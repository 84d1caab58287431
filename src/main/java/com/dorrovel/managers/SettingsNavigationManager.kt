/*
 * Tracks the settings screen's three item containers. It finds them by id inside the given
 * container in a fixed order, attaches one shared click listener to each, and keeps a single
 * container selected through selectMenuItem. With a null container the list stays empty and only
 * negative positions are safe to pass.
 */
package com.dorrovel.managers

import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrovel.R

class SettingsNavigationManager(
    private val settingsContainer: ViewGroup?,
    private var onClickListener: View.OnClickListener?,
) {
    /**
     * Filled in id order; an id that is not found is skipped, so later items shift to lower
     * positions.
     */
    private val settingsItemContainers = arrayListOf<View>()

    private var selectedContainer: View? = null

    /**
     * Starts at 1, the privacy policy item when all three are found, but no container is marked
     * selected until selectMenuItem runs.
     */
    var selectedItemPosition = 1
        private set

    // In settings there are 3 items - account, privacy policy and exit app.
    private val settingsItemCount = 3

    init {
        setupMenuItemContainers()
    }

    private fun setupMenuItemContainers() {
        settingsContainer?.let { settings ->
            for (i in 0 until settingsItemCount) {
                val settingsItem = when (i) {
                    0 -> settings.findViewById<ConstraintLayout>(R.id.settingsAccount)
                    1 -> settings.findViewById<ConstraintLayout>(R.id.settingsPrivacyPolicy)
                    2 -> settings.findViewById<ConstraintLayout>(R.id.settingsExitApp)
                    else -> null
                }

                settingsItem?.let {
                    settingsItemContainers.add(it)

                    val listener = onClickListener
                    if (listener != null) {
                        it.setOnClickListener(listener)
                    }
                }
            }
        }
    }

    /**
     * The position must index settingsItemContainers; for example, moving from 1 to 2 unselects
     * the privacy policy container and selects the exit container.
     */
    fun selectMenuItem(position: Int) {
        if (position > -1) {
            // If another item was selected - "unselect" it.
            if (selectedItemPosition != position) {
                selectedContainer?.isSelected = false
            }

            // Remember the selected item
            selectedContainer = settingsItemContainers[position]
            selectedItemPosition = position

            // Update UI
            selectedContainer?.isSelected = true
        }
    }
}
