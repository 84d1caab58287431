package com.dorrovel.model.entites.block

// The channel's schedule grid and info
data class ProgramGridEntity(
    val channel: ChannelEntity,
    val grid: List<ProgramEntity>
)
