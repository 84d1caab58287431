/*
 * Null-tolerant string helpers: password and email checks that return false for null, extraction
 * of a JSON "message" field that returns "" on any failure, and appending a query to a URI.
 */
package com.dorrovel.utils.extensions

import android.util.Patterns
import org.json.JSONObject
import java.net.URI
import java.util.regex.Pattern

fun String?.isValidPass(): Boolean {
  val passwordREGEX =
    Pattern.compile("^" +
        "(?=.*[0-9])" +         //at least 1 digit
        "(?=.*[a-z])" +         //at least 1 lower case letter
        "(?=.*[A-Z])" +         //at least 1 upper case letter
        "(?=\\S+$)" +           //no white spaces
        ".{8,30}" +             //8 to 30 characters
        "$")
  // For example, "Abcdefg1" passes, while "abcdefg1" fails because it has no upper-case letter.
  return this != null && passwordREGEX.matcher(this).matches()
}

fun String?.isValidEmail(): Boolean {
  if (this.isNullOrBlank())
    return false
    else return Patterns.EMAIL_ADDRESS
      .matcher(this)
      .matches()
}

fun String?.getErrorMessage(): String {
  return try {
    // Null or non-JSON input throws here and falls through to "".
    val jsonObject = JSONObject(this)
    if (jsonObject.has("message")) jsonObject.getString("message") else ""
  } catch (e: Exception) { "" }
}

fun String?.appendUri(appendQuery: String): URI {
  // A malformed string throws URISyntaxException to the caller.
  val oldUri = URI(this ?: "")
  val queryString = oldUri.query
  val newQueryString =
    if (queryString == null || queryString.isBlank()) {
    appendQuery
  } else {
    "$queryString&$appendQuery"
  }
  return URI(oldUri.scheme, oldUri.authority, oldUri.path, newQueryString, oldUri.fragment)
}
