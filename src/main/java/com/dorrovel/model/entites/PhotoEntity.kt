/*
 * Photo record that pairs an id with its images and a cms_url.
 */
package com.dorrovel.model.entites

data class PhotoEntity(
    val id:Int,
    val images: ImagesEntity,
    val cms_url:String
)
