package com.dorrovel.model.entites.block

// The schedules for all the channels
data class ScheduleEntity(
    val programsgrid: List<ProgramGridEntity>,
    val ts_end: Int,
    val ts_start: Int
)
