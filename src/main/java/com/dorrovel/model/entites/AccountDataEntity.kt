/*
 * Account data from the server, read by Gson, including token, names and subscription.
 */
package com.dorrovel.model.entites

import com.google.gson.annotations.SerializedName

data class AccountDataEntity(
    @SerializedName("auth_token")
    val authToken: String,
                     val avatar: String,
                     val firstName: String,
                     val lastName: String,
                     val login: String,
                     val name: String,
                     val phone: Any,
                     val registered: Int,
                     val subscription: Int,
                     val unique_id: String)
