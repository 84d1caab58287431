/*
 * Holds one banner's data for Gson, where @SerializedName maps snake_case keys such as link_text,
 * item_id and display_type onto camelCase properties. A BannerType is derived from the raw type
 * string.
 */
package com.dorrovel.model.entites

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dorrovel.model.entites.info.Cover
import com.dorrovel.model.entites.video.VideoEntity

class BannerEntity(
    var description: String?,
    var poster: String?,
    var logo: String?,
    var program: ProjectEntity?,
    var type: String?,
    @SerializedName("link_text")
    var linkText: String?,
    var link: String?,
    @SerializedName("item_type")
    var itemType: String?,
    @SerializedName("item_id")
    var itemId: Int?,
    val item: ItemEntity?,
    @SerializedName("display_type")
    var displayType: String,
    @SerializedName("video")
    var video: VideoEntity?,
    var covers: Cover?,
    var isPlayed: Boolean? = null,
    @Expose
    var videoStreamEntity: VideoStreamEntity?,
) {
    /**
     * Recomputed on every read, so it follows later changes to the mutable type field.
     */
    val bannerType: BannerType
        get() {
            // The match is exact and case-sensitive: "program" gives PROGRAM, while "Program",
            // null or any other value gives CUSTOM.
            return if (type == "program")
                BannerType.PROGRAM
            else
                BannerType.CUSTOM
        }

}
