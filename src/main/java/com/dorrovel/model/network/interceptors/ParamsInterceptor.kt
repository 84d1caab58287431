/*
 * Adds headers to each outgoing OkHttp request and passes it down the chain: the stored access
 * token and profile id when they are set, plus fixed device-type and language values. A 401
 * response clears all stored preferences before the response is returned to the caller.
 */
package com.dorrovel.model.network.interceptors

import android.content.Context
import com.dorrovel.managers.SharedPreferencesManager
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class ParamsInterceptor(
        private val context: Context,
        private val sharedPreferencesManager: SharedPreferencesManager

) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val userAccessToken: String? = sharedPreferencesManager.userAccessToken
        val userProfileId: Int = sharedPreferencesManager.userProfileId
        val request = chain.request()
        val builder = request.newBuilder()
        // A null or empty token sends no Authorization header; otherwise the stored value goes in
        // as is, with no scheme prefix added.
        if (!userAccessToken.isNullOrEmpty()) {
            builder.addHeader(
                "Authorization",
                userAccessToken
            )
        }
        // A profile id of 0 counts as none, so the Profile header is left off.
        if (userProfileId != 0) {
            builder.addHeader(
                "Profile",
                userProfileId.toString()
            )
        }
        builder.addHeader("DeviceType", "android_tv")
        builder.addHeader("lang", "ar")
        val response = chain.proceed(builder.build())
        // Session is no longer valid: drop all stored user data
        if (response.code == 401) {
            sharedPreferencesManager.clearAllSharedPreferences()
        }
        return response
    }

}
