/*
 * Holds optional days and time strings; Serializable for Java serialization.
 */
package com.dorrovel.model.entites

import java.io.Serializable

class ScheduleEntity(val days: String?, val time: String?) : Serializable
