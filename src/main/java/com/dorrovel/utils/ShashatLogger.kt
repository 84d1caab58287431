/*
 * Writes debug messages to Logcat under one fixed tag; null text is logged as the word null.
 */
package com.dorrovel.utils

import android.util.Log

class ShashatLogger {
    companion object {
        fun showLog(text: String?) {
            Log.d("ShashatLogger", text.toString())
        }
    }
}
