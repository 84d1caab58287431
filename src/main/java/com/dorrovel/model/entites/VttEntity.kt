/*
 * Gson-mapped caption data: a thumbnail plus a list of per-language scripts.
 */
package com.dorrovel.model.entites

import com.google.gson.annotations.SerializedName

data class VttEntity(
    @SerializedName("thumbnail")
    var thumbnail:String? = null,
    @SerializedName("scripts")
    var scripts:List<VttValue>? = null,
    val vtts:List<Any>?,
)
