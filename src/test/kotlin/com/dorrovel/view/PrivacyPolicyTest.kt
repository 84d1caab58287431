/*
 * Checks that the privacy policy text served by the test server appears in two places. The first
 * is the settings screen after its privacy item is clicked. The second is the standalone policy
 * activity, which must also show its fixed Arabic heading.
 */
package com.dorrovel.view

import android.view.View
import android.widget.TextView
import com.dorrovel.AppTest
import com.dorrovel.R
import com.dorrovel.TestApp
import com.dorrovel.view.activities.PrivacyPolicyActivity
import com.dorrovel.view.activities.SettingsActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PrivacyPolicyTest : AppTest() {
    /**
     * Sentence the test server is expected to return; it is matched as a substring, so surrounding
     * text does not affect the checks.
     */
    private val policy = "We only use your data to provide the service."

    @Test
    fun settingsItemAndActivityShowTheServersPolicy() {
        val settings = TestApp.start(SettingsActivity::class.java).get()
        settings.findViewById<View>(R.id.settingsPrivacyPolicy).performClick()
        // The text view may not exist until the click's content loads, so a null view or null text
        // keeps the wait going.
        assertTrue(TestApp.idleUntil { settings.findViewById<TextView>(R.id.privatePolicyText)?.text?.contains(policy) == true })

        PrivacyPolicyActivity.start(settings)
        val activity = TestApp.start(PrivacyPolicyActivity::class.java, shadowOf(settings).nextStartedActivity).get()
        assertTrue(TestApp.idleUntil { TestApp.texts(activity.window.decorView).any { policy in it } })
        // All screen texts form the failure message; the heading must equal one whole text.
        assertTrue(TestApp.texts(activity.window.decorView).toString(), "سياسة الخصوصية" in TestApp.texts(activity.window.decorView))
    }
}
