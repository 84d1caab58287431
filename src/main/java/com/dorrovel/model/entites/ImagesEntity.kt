/*
 * Holds seven nullable image variant strings; implementing Serializable lets instances pass
 * through Java serialization.
 */
package com.dorrovel.model.entites

import java.io.Serializable

data class ImagesEntity(
    val orig: String?,
    val big: String?,
    val fullhd: String?,
    val single: String?,
    val full: String?,
    val small: String?,
    val tiny: String?
) : Serializable
