/*
 * Holds one episode's fields as nullable strings; Gson reads the JSON key count_trailers into
 * trailersCount.
 */
package com.dorrovel.model.entites

import com.google.gson.annotations.SerializedName

data class EpisodeEntity(
    var id: String?,
    var title: String?,
    var order: String?,
    @SerializedName("count_trailers")
    var trailersCount: String?,
    var trailer: String?,
    var apiUrl: String?
)
