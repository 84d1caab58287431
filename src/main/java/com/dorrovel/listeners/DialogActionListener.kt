/*
 * Callback that receives the integer id of the action chosen in a dialog.
 */
package com.dorrovel.listeners

interface DialogActionListener {
    fun onActionSelect(actionId: Int)
}
