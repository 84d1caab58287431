/*
 * Serializable channel model in which Gson maps the has_vod and has_live keys onto hasVod and
 * hasLive. Two derived flags test the id.
 */
package com.dorrovel.model.entites

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ChannelEntity(
    var id: String? = null,
    var title: String? = null,
    var description: String? = null,
    var logo: LogoEntity? = null,
    var cover: LogoEntity? = null,
    var image: String? = null,
    var type: String? = null,
    var streams: StreamEntity? = null,
    var grid: List<GridEntity>? = null,
    @SerializedName("has_vod")
    var hasVod: Boolean? = null,
    @SerializedName("has_live")
    var hasLive: Boolean? = null,
) : Serializable {

    /**
     * This uses string equality, so an id of "06" or null yields false.
     */
    val isSultan: Boolean
        get() = id == "6"

    /**
     * This is the same exact string check as above, made against "10".
     */
    val isKadimouna: Boolean
        get() = id == "10"

}
