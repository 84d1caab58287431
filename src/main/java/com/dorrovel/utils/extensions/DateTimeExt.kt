/*
 * Formats a Date as day/month/year and a Unix time in seconds as its year. Any formatting
 * exception yields an empty string.
 */
package com.dorrovel.utils.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.toReadableString(): String {
    val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    return try {
        simpleDateFormat.format(this)
    } catch (e: Exception) {
        ""
    }
}

fun Long.toYearString(): String {
    return try {
        val simpleDateFormat = SimpleDateFormat("yyyy")
        // The receiver is taken as seconds and scaled to milliseconds for Date, so 0 formats as
        // the year of the epoch in the default time zone.
        val expire = Date(this * 1000)
        simpleDateFormat.format(expire)
    } catch (e: Exception) {
        ""
    }
}
