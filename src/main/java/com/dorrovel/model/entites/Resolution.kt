/*
 * Holds one stream variant: required bitrate and URL, plus optional key and size.
 */
package com.dorrovel.model.entites

data class Resolution(val bitrate: String,
                      val key: String?,
                      val size: String?,
                      val url: String)
