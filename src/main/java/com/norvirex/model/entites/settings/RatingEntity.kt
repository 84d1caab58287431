/*
 * Rating options for one kind of content, with named values for the type field.
 */
package com.norvirex.model.entites.settings

data class RatingEntity(
    val counters: Boolean,
    val dislike: Boolean,
    val like: Boolean,
    val type: String
) {
    companion object {
        const val TYPE_STARS = "stars"
        const val TYPE_THUMBS = "thumbs"
    }
}
