/*
 * EPG window of nullable channels between the integer dt_start and dt_end values.
 */
package com.dorrovel.model.entites

data class EpgEntity(
    val channels: ArrayList<ChannelEntity>?,
    val dt_end: Int,
    val dt_start: Int
)
