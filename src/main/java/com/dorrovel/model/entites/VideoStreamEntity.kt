/*
 * Wraps nullable stream settings, so callers must handle a missing settings object.
 */
package com.dorrovel.model.entites

data class VideoStreamEntity(
    var settings:StreamSettings?,
)
