/*
 * Serializable duration with nullable hour, min and sec parts and a required total, which is shown
 * as seconds.
 */
package com.dorrovel.model.entites

import android.text.format.DateUtils

import java.io.Serializable

data class DurationEntity(
    val hour: Int?,
    val min: Int?,
    val sec: Int?,
    val total: Int
) : Serializable {

    /**
     * For example, a total of 3725 gives "1:02:05", while zero or negative totals give "".
     */
    fun formatted(): String {
        return if (total > 0) DateUtils.formatElapsedTime(total.toLong()) else ""
    }
}
