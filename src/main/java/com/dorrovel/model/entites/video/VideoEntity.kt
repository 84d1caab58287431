/*
 * Holds one video's data as an immutable value: text, episode and season numbering, intro timing,
 * flags and nested Duration, Seo and PreviewModel objects.
 */
package com.dorrovel.model.entites.video

/**
 * As a data class it gets equals, hashCode and copy over all properties; backticks let the keyword
 * `continue` serve as a name, and only source and source_id accept null.
 */
data class VideoEntity(
    val `continue`: Any,
    val description: String,
    val duration: Duration,
    val episode: Int,
    val id: String,
    val image: String,
    val intro_length: Int,
    val intro_start: Int,
    val is_new: Boolean,
    val kwikmotion_link: Any,
    val next_episode: Int,
    val program_id: String,
    val program_title: String,
    val published: Int,
    val season_id: String,
    val season_number: Int,
    val seo: Seo,
    val subtitle: String,
    val title: String,
    val type: String,
    val video_embed: Any,
    val source: String?,
    val source_id: String?,
    val video_url: Any,
    val year: String,
    val preview : PreviewModel
)
