/*
 * Logs analytics events with fixed names to Firebase, one method per screen or action, each
 * sending its event without parameters.
 */
package com.dorrovel.managers

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class FirebaseAnalyticsManager {

    /**
     * Fetched once at construction from the default Firebase app, so Firebase must be initialized
     * before this class is created; every method logs through this instance.
     */
    private val analytics: FirebaseAnalytics = Firebase.analytics

    // Event names
    private val OPEN_SEARCH = "open_search_page"
    private val SEARCH_RESULT = "search_result"
    private val OPEN_CHOOSE_PROFILE = "open_choose_profile_page"
    private val OPEN_CONTINUE_WATCHING = "open_continue_watching_page"
    private val OPEN_FAVORITES = "open_favourites_page"
    private val OPEN_HOME = "open_home_page"
    private val PROGRAM_PAGE = "program_page"
    private val OPEN_SETTING = "open_settings_page"
    private val OPEN_PRIVACY_POLICY = "open_privacy_policy_page"
    private val VIDEO_PAGE = "video_page"
    private val OPEN_CATEGORY = "open_category_page"


    /**
     * Each method passes only the event name, and the null bundle attaches no parameters; logEvent
     * returns nothing, so each method returns Unit.
     */
    fun openSearchEvent() = analytics.logEvent(OPEN_SEARCH, null)
    fun searchResultEvent() = analytics.logEvent(SEARCH_RESULT, null)
    fun openChooseProfileEvent() = analytics.logEvent(OPEN_CHOOSE_PROFILE, null)
    fun openContinueWatchingEvent() = analytics.logEvent(OPEN_CONTINUE_WATCHING, null)
    fun openFavoritesEvent() = analytics.logEvent(OPEN_FAVORITES, null)
    fun openHomeEvent() = analytics.logEvent(OPEN_HOME, null)
    fun programPageEvent() = analytics.logEvent(PROGRAM_PAGE, null)
    fun openSettingsPageEvent() = analytics.logEvent(OPEN_SETTING, null)
    fun openPrivacyPolicyEvent() = analytics.logEvent(OPEN_PRIVACY_POLICY, null)
    fun videoPageEvent() = analytics.logEvent(VIDEO_PAGE, null)
    fun openCategoryPageEvent() = analytics.logEvent(OPEN_CATEGORY, null)

}
