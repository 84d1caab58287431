/*
 * Holds a single Mp4 string for a preview, which must not be null.
 */
package com.dorrovel.model.entites.video

data class PreviewModel(
    val Mp4: String
)
