/*
 * App settings read with Gson; the annotated fields map snake_case JSON keys to camelCase
 * properties, while the rest use the JSON key as their name.
 */
package com.norvirex.model.entites.settings

import com.google.gson.annotations.SerializedName

data class SettingsEntity(
    val analytics_google: String,
    val app_package: String,
    val dynamic_link_domain: String,
    val language: String,
    val logo: String,
    val splash_logo: String?,
    val player_license: String,
    val recaptcha_v3: String,
    @SerializedName("rating_status")
    val ratingStatus: Int?,
    @SerializedName("rating_programs")
    val ratingPrograms: RatingEntity?,
    @SerializedName("rating_seasons")
    val ratingSeasons: RatingEntity?,
    @SerializedName("rating_videos")
    val ratingVideos: RatingEntity?,
    @SerializedName("rating_news")
    val ratingNews: RatingEntity?
)
