/*
 * Immutable record of one actor's profile, with its picture held as an ImagesEntity.
 */
package com.dorrovel.model.entites

data class ActorEntity(
    val api_endpoint: String,
    val description: String,
    val fullname: String,
    val id: String,
    val image: ImagesEntity,
    val occupation: String,
    val title: String,
    val years_active: String
)
