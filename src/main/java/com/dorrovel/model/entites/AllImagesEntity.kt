/*
 * Serializable set of image variants, one property per layout shape, and any of them may be null.
 */
package com.dorrovel.model.entites

import java.io.Serializable

data class AllImagesEntity(
    val ilandscape: ImagesEntity?,
    val landscape: ImagesEntity?,
    val portrait: ImagesEntity?,
    val square: ImagesEntity?,
    val tvportrait: ImagesEntity?
) : Serializable
