/*
 * Lists nine grid positions and maps hyphenated lowercase names onto them.
 */
package com.dorrovel.model.entites.labels

enum class Position {
    TOP_LEFT, TOP_CENTER, TOP_RIGHT, MIDDLE_LEFT, MIDDLE_CENTER, MIDDLE_RIGHT, BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT;

    companion object {
        fun getPosition(pos: String): Position {

            // Matching is exact and case-sensitive, so "Top-Right" or any unlisted string falls
            // through to BOTTOM_RIGHT, the same result as "bottom-right".
            return when (pos) {
                "top-right" -> TOP_RIGHT
                "middle-right" -> MIDDLE_RIGHT
                "top-left" -> TOP_LEFT
                "middle-center" -> MIDDLE_CENTER
                "bottom-left" -> BOTTOM_LEFT
                "middle-left" -> MIDDLE_LEFT
                "bottom-center" -> BOTTOM_CENTER
                "top-center" -> TOP_CENTER
                else -> BOTTOM_RIGHT
            }
        }
    }
}
