/*
 * Serializable profile record; only logo can be reassigned after construction.
 */
package com.dorrovel.model.entites

import java.io.Serializable

data class ProfileEntity(val id: Int, var logo: String, val title: String) : Serializable
