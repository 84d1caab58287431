/*
 * Mutable holder that pairs an optional title with a block of HTML markup.
 */
package com.dorrovel.model.entites

class AdvertisingEntity(
    var title: String? = null,
    var html: String? = null // Html code
)
