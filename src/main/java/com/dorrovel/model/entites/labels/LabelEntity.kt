/*
 * Keeps a label's titles and images in maps keyed by language string.
 */
package com.dorrovel.model.entites.labels

import com.dorrovel.model.entites.ImagesEntity
import java.io.Serializable

class LabelEntity(
    val id: String,
    val position: String?,
    private val titles: Map<String, String>,
    private val images: Map<String, ImagesEntity>
) : Serializable {


    /**
     * Plain map lookup: a language with no entry yields null, and no other language is tried in
     * its place.
     */
    fun getImageByLang(language: String): ImagesEntity? {
        return images[language]
    }

    fun getTitleByLang(language: String): String? {
        return titles[language]
    }
}
