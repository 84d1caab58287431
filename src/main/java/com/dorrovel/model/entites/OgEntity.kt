/*
 * Serializable pair of an optional description and an image string.
 */
package com.dorrovel.model.entites

import java.io.Serializable

data class OgEntity(
    val descr:String?,
    val image:String
): Serializable
