/*
 * Programs screen that reuses ProgramsFragment and passes it channel id "6" under CHANNEL_ID in
 * its arguments bundle.
 */
package com.dorrovel.view.fragments

import android.os.Bundle

class SultanProgramsFragment : ProgramsFragment() {
    override var slideMenuPosition = 8

    companion object {
        fun newInstance() : SultanProgramsFragment {
            return SultanProgramsFragment().apply {
                arguments = Bundle().apply {
                    putString(CHANNEL_ID, "6")
                }
            }
        }
    }
}
