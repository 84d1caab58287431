/*
 * Bundles nullable blocks, next and prev info, plus a message that defaults to null.
 */
package com.dorrovel.model.entites

import java.util.ArrayList

data class NextEpisodeInfoEntity(
    val blocks: ArrayList<ProjectEntity>?,
    val next: NextInfo?,
    val prev: PrevInfo?,
    val message: String? = null
)
