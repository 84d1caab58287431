package com.dorrovel.model.entites.request

/**
 * A failed request: type is CONNECTION_ERROR or REQUEST_ERROR, code the HTTP status when there was one.
 */
data class RequestError(
    val type: String,
    val code: Int? = null,
    val message: String? = null,
    val errorMessage: String? = null
)
