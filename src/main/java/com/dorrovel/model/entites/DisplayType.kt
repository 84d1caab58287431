/*
 * String constants for display types; DEFAULT is the text "false", not a boolean.
 */
package com.dorrovel.model.entites

object DisplayType {
    const val COVER: String = "cover"
    const val VIDEO: String = "video"
    const val DEFAULT: String = "false"
}
