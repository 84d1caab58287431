/*
 * Holds small and full strings; as a plain class, not a data class, it compares by identity.
 */
package com.dorrovel.model.entites

class LogoEntity(
    var small: String?,
    var full: String?
)
