/*
 * Context helpers for toasts, the Android ID, dp/px conversion and opening a video. dpToPx and
 * pxToDp use the system resources' density, while toDips uses the given context's density. Results
 * truncate toward zero: 10.5 dp at density 1.5 gives 15 px, and 1.3 dp at density 2 gives 2 px.
 */
package com.dorrovel.utils.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.provider.Settings
import android.widget.Toast

fun Context.showToast(text :String,duration:Int = Toast.LENGTH_SHORT){
    Toast.makeText(this,text,duration).show()
}

fun Context.getDeviceId(): String {
    return Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
}

fun dpToPx(dp: Float): Int {
    return (dp * Resources.getSystem().displayMetrics.density).toInt()
}

/**
 * This many dp in px, by this context's density.
 */
fun Int.toDips(context: Context): Int {
    return (this * context.resources.displayMetrics.density).toInt()
}

fun pxToDp(px: Float): Float {
    return px / Resources.getSystem().displayMetrics.density
}

/**
 * A null id is written into both URIs as the text null.
 */
fun Context.openYoutube(id: String?) {
    val intent: Intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("vnd.youtube://$id")
    )
    val webIntent: Intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("http://www.youtube.com/watch?v=$id")
    )
    // Prefer the YouTube app, fall back to the browser
    try {

        this.startActivity(intent)
    } catch (ex: ActivityNotFoundException) {
        // An exception thrown by this fallback start escapes the method, because the catch below
        // covers only the first start.
        this.startActivity(webIntent)
    } catch (e: Exception) {

    }
}
