/*
 * Describes one schedule grid entry and scales its timing fields into layout sizes at 2.4 per 60
 * units.
 */
package com.dorrovel.model.entites

data class GridEntity(
    val channel: String,
    val dt_end: Int,
    val dt_stamp: Int,
    val duration: Int,
    val id: String,
    val image: ImagesEntity,
    val program: String,
    val title: String
) {
    fun timeToDp(): Double {
        // Int division runs before the multiply, so a duration of 150 gives 2, then 4.8.
        return ((duration / 60) * 2.4)
    }

    fun getStartMargin(prevTime: Int): Double {
        return ((dt_stamp - prevTime) / 60 * 2.4)
    }

    fun getEndMargin(nextTime: Int): Double {
        return ((nextTime - dt_end) / 60 * 2.4)
    }
}
