/*
 * Immutable record describing one trailer. It implements java.io.Serializable, so the whole object
 * can be written with Java serialization.
 */
package com.dorrovel.model.entites

import java.io.Serializable

/**
 * Java serialization succeeds only if DurationEntity is also Serializable.
 */
data class TrailerEntity(
    val description: String,
    val duration: DurationEntity,
    val id: String,
    val image: String,
    val is_new: Boolean,
    val kwikmotion_link: String,
    val program_id: Int,
    val published: Int,
    val subtitle: String,
    val title: String,
    val video_embed: String,
    val video_url: String,
    val year: String
) : Serializable
