/*
 * Policy record; every field is nullable, so absent values stay null.
 */
package com.dorrovel.model.entites

data class PrivacyPolicyEntity(
    val id: String?,
    val name: String?,
    val text: String?
)
