/*
 * Pairs a language with a URL; both stay null when absent from the JSON.
 */
package com.dorrovel.model.entites

import com.google.gson.annotations.SerializedName

data class VttValue(
    @SerializedName("language")
    var language:String? = null,
    @SerializedName("url")
    var url:String? = null
)
