/*
 * Keeps the signed-in user's token, email and profile id, the chosen language and a resume point
 * in one private preferences file. Each property reads straight from that file and each setter
 * writes through its own editor, so nothing is cached here. Clearing wipes every key at once,
 * including the language.
 */
package com.dorrovel.managers

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesManager(context: Context) {
    private val PREFERENCES_FILE_NAME = "shashat.spref"
    private val USER_TOKEN = "user_token"
    private val PROFILE = "Profile"
    private val LANG = "lang"
    private val USER_EMAIL = "USER_EMAIL"
    private val CONTINUE_BLOCK = "continue_block"
    private val CONTINUE_POSITION = "continue_position"
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
    var userAccessToken: String?
        get() = sharedPreferences.getString(USER_TOKEN, null)
        set(token) {
        sharedPreferences.edit().let { editor ->
            editor.putString(USER_TOKEN, token)
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a read right after this already sees the new token.
            editor.apply()
        }
    }
    var userEmail: String?
        get() = sharedPreferences.getString(USER_EMAIL, null)
        set(email) {
        sharedPreferences.edit().let { editor ->
            editor.putString(USER_EMAIL, email)
            editor.apply()
        }
    }
    var userProfileId: Int
        get() = sharedPreferences.getInt(PROFILE, 0)
        set(profileId) {
        sharedPreferences.edit().let { editor ->
            editor.putInt(PROFILE, profileId)
            editor.apply()
        }
    }
    var lang: String
        get() = sharedPreferences.getString(LANG, LANG_AR) ?: LANG_AR
        set(language) {
        sharedPreferences.edit().let { editor ->
            editor.putString(LANG, language)
            editor.apply()
        }
    }

    /** Remembers the block and the position last played from, for returning to it. */
    fun setContinueBlock(block: String) = sharedPreferences.edit().putString(CONTINUE_BLOCK, block).apply()
    fun setContinuePosition(position: Int) = sharedPreferences.edit().putInt(CONTINUE_POSITION, position).apply()

    fun clearAllSharedPreferences(){
        sharedPreferences.edit().clear().apply()
    }
    companion object{
        const val LANG_AR:String="ar"
        const val LANG_EN:String="en"

    }

}
