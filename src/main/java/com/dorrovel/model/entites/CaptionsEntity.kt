/*
 * One caption track, given by language and URL, with a selection flag that starts as false.
 */
package com.dorrovel.model.entites

data class CaptionsEntity(
    val language: String,
    val url: String,
    var isSelected: Boolean = false
) : Comparable<CaptionsEntity> {
    /**
     * Returns 0 for every pair, so a stable sort keeps captions in their existing order.
     */
    override fun compareTo(other: CaptionsEntity): Int {
        return 0
    }
}
