/*
 * Groups description, tags and title strings, all of which must be non-null.
 */
package com.dorrovel.model.entites.video

data class Seo(
    val description: String,
    val tags: String,
    val title: String
)
