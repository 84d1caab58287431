/*
 * Keyboard and screen-size helpers for an Activity. The keyboard helpers act on the view that
 * currently holds focus: hiding passes a null window token when nothing is focused, while
 * showKeyboard does nothing without a focused view. Screen width and height come from the default
 * display's size in pixels.
 */
package com.dorrovel.utils.extensions

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyBoard() {
    val view = this.currentFocus
    val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(view?.windowToken, 0)
}

fun Activity.hideKeyBoardAndClearFocus() {
    val view = this.currentFocus
    val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(view?.windowToken, 0)
    view?.clearFocus()
}

fun Activity.showKeyboard() {
    this.currentFocus?.let { view ->
        val imm =
            this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun Activity.getScreenWidth(): Int {
    val display = this.windowManager.defaultDisplay
    val size = Point()
    display.getSize(size)
    return size.x
}

fun Activity.getScreenHeight(): Int {
    val display = this.windowManager.defaultDisplay
    val size = Point()
    display.getSize(size)
    return size.y
}
