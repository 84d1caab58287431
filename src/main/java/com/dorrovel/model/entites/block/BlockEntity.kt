/*
 * Describes one content block deserialized by Gson. Its block_type string is compared against the
 * BlockType constants, and its payload sits in whichever list or object fields the response fills.
 * Paging data may arrive under counters, next or paging, and two getters pick the first of these
 * that is present, in that order.
 */
package com.dorrovel.model.entites.block

import com.google.gson.annotations.SerializedName
import com.dorrovel.model.entites.ActorEntity
import com.dorrovel.model.entites.AdvertisingEntity
import com.dorrovel.model.entites.BannerEntity
import com.dorrovel.model.entites.GenreEntity
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.model.entites.SeasonEntity
import com.dorrovel.model.entites.info.InfoEntity

import java.util.ArrayList

class BlockEntity(
    val id: String? = null,
    @SerializedName("slides") val slides: ArrayList<BannerEntity>? = null,
    @SerializedName("channels") var channels: ArrayList<com.dorrovel.model.entites.ChannelEntity>? = null,
    @SerializedName("project") val project: ProjectEntity? = null,
    @SerializedName("projects") val projects: ArrayList<ProjectEntity>? = null,
    @SerializedName("videos") val videos: ArrayList<ProjectEntity>? = null,
    @SerializedName("seasons") val seasons: ArrayList<SeasonEntity>? = null,
    @SerializedName("adv") val advertising: AdvertisingEntity? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("block_type") var type: String? = null,
    val actors: List<ActorEntity>? = null,
    @SerializedName("api_endpoint") val endpoint: String? = null,
    @SerializedName("next_page") val nextPage: String? = null,

    var resultText: String? = "",

    @SerializedName("genres") val genres: ArrayList<GenreEntity>? = null,
    @SerializedName("info") val info: InfoEntity? = null,
    @SerializedName("items") val items: ArrayList<ProjectEntity>? = null,
    @SerializedName("counters") val countersEntity: CountersEntity? = null,
    val paging: CountersEntity? = null,
    val next: CountersEntity? = null,
) {
    /**
     * True only when type equals BANNER_SLIDER; a null or any other type gives false.
     */
    val isAlwaysHideBlock: Boolean
        get() = listOf(BlockType.BANNER_SLIDER).contains(type)

    // Prefers counters, then next, then paging; 0 when none is present
    val lastPage: Int?
        get() {
            // last_page is a non-null Int, so each step falls through only when its whole object
            // is absent; with counters null and next.last_page 5 the result is 5, and a lastPage
            // of null never occurs.
            countersEntity?.last_page?.let {
                return it
            }
            next?.last_page?.let {
                return it
            }
            return paging?.last_page ?: 0
        }
    /**
     * Uses the same order as lastPage but returns the whole object, so this is null only when
     * counters, next and paging are all absent.
     */
    val paginationObject: CountersEntity?
        get() {
            countersEntity?.let {
                return countersEntity
            }
            next?.let {
                return next
            }
            return paging
        }
}
