/*
 * Serializable holder of regular, trailer and promo strings, each null unless set or read from
 * JSON.
 */
package com.dorrovel.model.entites

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class LastVideos(
    @SerializedName("regular")
    var regular: String? = null,
    @SerializedName("trailer")
    var trailer: String? = null,
    @SerializedName("promo")
    var promo: String? = null
) : Serializable
