/*
 * Holds the relative endpoint paths that the ApiRequestService annotations reference; declaring
 * them as const vals lets them be used as annotation arguments. None of them starts with a slash,
 * so Retrofit resolves each one under the base URL's path instead of the host root.
 */
package com.dorrovel.model.network

object NetworkUrls {

    const val PRIVACY_POLICY = "privacy/project_privacy?webview=0"
    const val FAVORITE_ADD = "member/favorites/add"
    const val FAVORITE_REMOVE = "member/favorites/remove"
    /**
     * A query string built into a path is sent with every request, and any parameters the service
     * adds are appended after it.
     */
    const val FAVORITES = "member/project?content_type=user_list&orientation=landscape"
    const val CONTINUE_WATCHING = "member/continue/get"
    const val HOME = "home"
    const val LIVE_CHANNELS = "channels"
    const val CHANNEL_INFO = "page/channels/{id}"
    const val PROGRAMS = "home?content_type=program"
    const val SERIES = "home?content_type=series"
    const val SERIES_BY_GENRE = "project?content_type=series"
    const val PROGRAMS_BY_GENRE = "project?content_type=program"
    const val PODCASTS = "home?content_type=audio"
    const val GRID = "programgrid"
    const val LABELS = "project/relations"
    const val PROJECT = "project"
    const val GENRES = "genre"
    const val UPDATE_ACCOUNT = "member/info/set"
    const val SEARCH_BLOCKS = "searchblocks"
    const val GET_PROJECT_SEASONS = "project/{project_id}"

    const val PROJECT_ITEM = "project/{id}"

    const val SIGN_IN = "login/signin"
    const val SIGN_UP = "login/register"
    const val LOGOUT = "logout"

    const val GET_ACCOUNT = "member/info/get"
    const val SETTINGS = "vod/settings"
    const val GALLERY_UPLOAD = "gallery"


    const val SET_CONTENT_RATING = "rating/item/set"
    const val UNSET_CONTENT_RATING = "rating/item/unset"
    const val RATING_ITEMS = "rating/items/{type}"
    const val NEXT_EPISODE_INFO = "video/{id}"
    const val PLAYER_STREAM_INFO = "video/{id}/player"
    const val VIDEO = "video"
    const val PROJECT_CAST = "actor"

    const val VIDEO_WATCH = "video/watch"

    const val MPAA = "member/mpaa"
    const val MEMBER_PROFILES = "member/profiles"
    const val MEMBER_PROFILE_DELETE = "member/profiles/{id}/delete"
    const val MEMBER_PROFILE_UPDATE = "member/profiles/{id}/update"
}
