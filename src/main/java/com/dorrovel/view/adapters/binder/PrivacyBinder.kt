/*
 * Binding adapter that renders a privacy policy's HTML text into a TextView, choosing the fromHtml
 * overload by API level.
 */
package com.dorrovel.view.adapters.binder

import android.os.Build
import android.text.Html
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.dorrovel.model.entites.PrivacyPolicyEntity

@BindingAdapter("privacy")
fun TextView.setPrivacyText(privacyPolicyEntity: PrivacyPolicyEntity?) {
    try {
        // From API 24 the compact mode is used, with list items separated by line breaks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text = Html.fromHtml(
                privacyPolicyEntity?.text,
                Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
            )
        } else {
            text = Html.fromHtml(privacyPolicyEntity?.text)
        }
    } catch (exp: Exception) {
        // Any exception while parsing leaves the view empty.
        text = ""
    }
}
