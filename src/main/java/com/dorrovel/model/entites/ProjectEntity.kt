/*
 * Holds one project record whose fields are filled from JSON keys named in the SerializedName
 * annotations. Most fields are nullable with null defaults, so a missing key leaves its field
 * null. Nested entities carry channel, season, trailer, watch, schedule, label and image data. The
 * class is Serializable so a whole record can be passed as one object. Three computed properties
 * turn the epoch-second timestamps into display text. publishedString picks the first non-blank
 * one and falls back to the raw year field.
 */
package com.dorrovel.model.entites

import com.google.gson.annotations.SerializedName
import com.dorrovel.model.entites.labels.LabelEntity
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

class ProjectEntity(
    @SerializedName("id") var id: String?,
    @SerializedName("title") var title: String? = null,
    @SerializedName("subtitle") var subtitle: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("favorite") var favorite: Boolean? = null,
    @SerializedName("media_type") var mediaType: String? = null,
    @SerializedName("year") var year: String? = null,
    var seasonNumber: Int = 0,
    @SerializedName("source") val source: String? = null,
    @SerializedName("source_id") val source_id: String? = null,
    @SerializedName("is_new") var isNew: Boolean? = null,
    @SerializedName("lastvideos") var lastVideos: LastVideos? = null,
    @SerializedName("program_id") var programId: String? = null,
    @SerializedName("program_title") var programTitle: String? = "",
    @SerializedName("image") var image: String? = null,
    @SerializedName("image_internal") var image_internal: String? = null,
    @SerializedName("kwikmotion_link") var kwikmotionLink: String? = null,
    @SerializedName("published") var published: Long? = null,
    @SerializedName("channel") var channel: ChannelEntity? = null,
    @SerializedName("api_endpoint") var endpoint: String? = null,
    @SerializedName("logo") var logo: String? = null,
    @SerializedName("has_video") var hasVideo: Boolean? = null,
    @SerializedName("count_seasons") val seasonsCount: Int? = null,
    @SerializedName("share") val share: String? = null,
    @SerializedName("seasons") val seasons: ArrayList<SeasonEntity>? = null,
    @SerializedName("count_episodes") val episodesCount: Int? = null,
    @SerializedName("episode") val episodeNumber: String? = null,
    @SerializedName("count_trailers") val trailerCount: Int? = null,
    @SerializedName("release_date") var releaseDate: Long? = null,
    @SerializedName("continue") val continueEntity: ContinueEntity? = null,
    @SerializedName("og") val og: OgEntity? = null,
    @SerializedName("trailer") val trailer: TrailerEntity? = null,
    @SerializedName("watch") val watch: WatchEntity? = null,
    @SerializedName("duration") val duration: DurationEntity? = null,
    @SerializedName("schedule") var schedule: ScheduleEntity? = null,
    @SerializedName("url") var continueWatchingSubtitle: String? = null,
    @SerializedName("labels") var labels: List<LabelEntity>? = null,
    @SerializedName("program_cover") var programCover: ImagesEntity? = null,
    @SerializedName("allimages") var allImages: AllImagesEntity? = null


) : Serializable {
    // Gives the release year as four digits, or "" when releaseDate is null.
    val releaseDateString: String
        get() {
            // The return inside run leaves the getter with the formatted text, so the elvis "" is
            // reached only when releaseDate is null.
            return releaseDate?.run {
                // SimpleDateFormat formats in the default time zone, so a timestamp near New Year
                // can show either year depending on the device.
                val format = SimpleDateFormat("yyyy")
                return format.format(Date(this * 1000))
            } ?: ""
        }

    // Formats published as day/month/year; for example, 86400 seconds times 1000 gives 86,400,000
    // ms, which is "02/01/1970" in UTC.
    val releaseDateStringFromPublish: String
        get() {
            return published?.run {
                val format = SimpleDateFormat("dd/MM/yyyy")
                return format.format(Date(this * 1000))
            } ?: ""
        }


    // Tries the full publish date, then the release year, then year. It returns null only when
    // both dates are null and year is null.
    val publishedString: String?
        get() = releaseDateStringFromPublish.ifBlank { releaseDateString }
            .ifBlank { year }
}
