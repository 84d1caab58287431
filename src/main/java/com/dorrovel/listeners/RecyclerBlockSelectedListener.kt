/*
 * Callback for a selected block, given its position, its y position and its view.
 */
package com.dorrovel.listeners

import android.view.View

interface RecyclerBlockSelectedListener {
    fun onBlockSelected(blockPosition: Int, blockYPosition: Int, blockView: View)
}
