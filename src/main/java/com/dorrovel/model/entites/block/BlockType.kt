/*
 * Names the block_type strings a BlockEntity can carry as compile-time constants, so code compares
 * BlockEntity.type against them instead of literals. isFullScreenBlock checks membership in a
 * fixed set of six types, and BlockEntity.isAlwaysHideBlock tests BANNER_SLIDER the same way.
 */
package com.dorrovel.model.entites.block

object BlockType {

    const val BANNER_SLIDER = "banner_slider"
    const val HORIZONTAL_SLIDER = "horizontal_slider"
    const val HORIZONTAL_SLIDER_34 = "horizontal_slider_34"
    const val HORIZONTAL_1_4_1 = "horizontal_16x9_1_4_1"
    const val HORIZONTAL_CHANNELS = "horizontal_channel_list"
    const val HORIZONTAL_CHANNELS_VOD = "horizontal_channel_list_vod"
    const val ALBUMS = "programs_logos_slider"
    const val SULTAN_PROGRAMS = "horizontal_5"
    const val LATEST_PROGRAMS = "latest_programs"
    const val TOP_WATCHED_PROGRAMS = "top_watched_programs"
    const val TOP_WATCHED_VIDEOS = "top_watched_videos"
    const val CHANNEL_INFO = "channel_info"

    const val PROJECT = "block_project"
    const val PROJECT_SOLID_LIST = "projects_solid_list"
    const val SEASONS = "block_seasons"
    const val EPISODES = "block_episodes"
    const val ACTORS = "block_actors"
    const val GENRES = "block_genre"

    const val VERTICAL_SLIDER = "vertical_slider"
    const val CONTINUE_WATCHING = "continue_watching"

    const val LATEST_EPISODES = "latest_episodes"

    const val SEARCH_SOLID_LIST = "search_project_solid_list"
    const val RELATED_SEARCH = "projects_related_solid_list"
    const val SEARCH_ACTORS = "search_block_actors"
    const val SEARCH_EMPTY = "search_empty_result"
    const val SEARCH_VIDEO_SOLID_LIST = "episodes_solid_list"

    const val CHANNELS_PROGRAMS="channels_programs"
    const val CHANNELS_HORIZONTAL_PODCASTS_FINAL="horizontal_channel_podcasts_final"


    /**
     * Uses plain string equality against six constants. A null or unlisted type, including
     * HORIZONTAL_SLIDER, returns false, so new full-screen types must be added here explicitly.
     */
    fun isFullScreenBlock(blockType: String?): Boolean =
        listOf(
            VERTICAL_SLIDER,
            BANNER_SLIDER,
            ACTORS,
            PROJECT,
            TOP_WATCHED_PROGRAMS,
            HORIZONTAL_SLIDER_34,
        ).contains(blockType)

}
