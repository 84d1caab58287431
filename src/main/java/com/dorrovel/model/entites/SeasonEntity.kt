/*
 * Describes one season, read from JSON by Gson. Where a JSON key differs from the property name,
 * SerializedName maps it, as with count_videos, count_trailers and banner_view.
 */
package com.dorrovel.model.entites

import com.google.gson.annotations.SerializedName
import com.dorrovel.model.entites.info.Cover
import java.io.Serializable

data class SeasonEntity(var id: String?,
                        var title: String?,
                        var order: String?,
                        @SerializedName("count_videos")
                        var countVideos: Int? = null,
                        @SerializedName("count_trailers")
                        var trailersCount: String?,
                        var apiUrl: String?,
                        @SerializedName("banner_view")
                        val bannerView: String?,
                        @SerializedName( "cover")
                        val cover:Cover?) : Serializable {
    /**
     * Gives the title, or an empty string when it is null, so the text is never "null".
     */
    override fun toString(): String {
        return title ?: ""
    }
}
