/*
 * A ProgramsFragment at slide menu position 7, whose newInstance puts the channel id "10" in the
 * arguments under CHANNEL_ID.
 */
package com.dorrovel.view.fragments

import android.os.Bundle

class KadimounaFragment : ProgramsFragment() {
    override var slideMenuPosition = 7

    companion object {
        fun newInstance(): KadimounaFragment {
            return KadimounaFragment().apply {
                arguments = Bundle().apply {
                    putString(CHANNEL_ID, "10")
                }
            }
        }
    }
}
