/*
 * Splits a duration into hour, minute and second fields alongside a total.
 */
package com.dorrovel.model.entites.video

data class Duration(
    val hour: Int,
    val min: Int,
    val sec: Int,
    val total: Int
)
