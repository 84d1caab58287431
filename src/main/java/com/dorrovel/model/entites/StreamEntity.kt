/*
 * Holds one optional string for each protocol: hls, mpd, smooth and dash.
 */
package com.dorrovel.model.entites

class StreamEntity(var hls: String?, var mpd: String?, var smooth: String?, var dash: String?)
