/*
 * Holds a rating's global, key and text; toString yields only the text.
 */
package com.dorrovel.model.entites

data class MpaaEntity(
    val global: String,
    val key: Int,
    val text: String
) {
    override fun toString(): String {
        return text
    }
}
