/*
 * Reply to a content-rating request, with message, set and error all nullable.
 */
package com.dorrovel.model.entites

data class ContentRatingResponse(
    val message: String?,

    val set: String?,
    val error: String?
)
