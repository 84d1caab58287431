/*
 * Gson-mapped record of one item's details, combining cover, logo, stream link, streams and grid
 * entries; @SerializedName maps the snake_case JSON keys to these properties.
 */
package com.dorrovel.model.entites.info

import com.google.gson.annotations.SerializedName
import com.dorrovel.model.entites.GridEntity
import com.dorrovel.model.entites.LogoEntity

/**
 * Gson fills fields reflectively, so a JSON key that is missing can leave a non-null property
 * null.
 */
data class InfoEntity(
    val cover: Cover,
    val description: String,
    val grid: List<GridEntity>,
    @SerializedName("has_live")
    val hasLive: Boolean,
    @SerializedName("has_vod")
    val hasVod: Boolean,
    val id: Int,
    val logo: LogoEntity,
    val share: String,
    @SerializedName("stream_link")
    val streamLink: StreamLink,
    val streams: Streams,
    val title: String,
    val type: String,
    val url: String
)
