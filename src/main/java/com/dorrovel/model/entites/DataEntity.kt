/*
 * User account data; Gson maps auth_token and unique_id onto authToken and uniqueId, and other
 * fields keep their names.
 */
package com.dorrovel.model.entites

import com.google.gson.annotations.SerializedName

class DataEntity(
    @SerializedName("auth_token")
    val authToken: String?,
    @SerializedName("unique_id")
    val uniqueId: String?,
    val login: String?,
    val name: String?,
    val firstName: String?,
    val phone: String?,
    val lastName: String?,
    val registered: String?,
    val avatar: String?,
    val subscription: String?,
)
