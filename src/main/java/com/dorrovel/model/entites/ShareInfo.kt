/*
 * Holds a single optional video string for sharing.
 */
package com.dorrovel.model.entites

data class ShareInfo(
    var video:String?
)
