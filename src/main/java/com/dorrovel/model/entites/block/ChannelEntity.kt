package com.dorrovel.model.entites.block

/**
 * This is a separate type from com.dorrovel.model.entites.ChannelEntity, which
 * BlockEntity.channels uses.
 */
data class ChannelEntity(
    val description: String,
    val id: Int,
    val logo: Logo,
    val streams: Streams,
    val title: String,
    val type: String
)
