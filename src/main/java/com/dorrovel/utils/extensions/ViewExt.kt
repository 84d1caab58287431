/*
 * Extension functions on View: a throttled click stream returned as a Disposable that the caller
 * must dispose, a width animation between two dimension resources that reports its start and end
 * to a DrawerAnimationListener, a focus scale, and alpha fade animators. Each animation starts as
 * soon as it is called, and only the width animator is returned so the caller can cancel it.
 */
package com.dorrovel.utils.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.TranslateAnimation

import com.jakewharton.rxbinding3.view.clicks
import com.dorrovel.R
import com.dorrovel.listeners.DrawerAnimationListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

/**
 * Only the first click in each window gets through: with the default 250 ms, taps at 0, 100 and
 * 300 ms run the callback at 0 and at 300 ms.
 */
fun View.onThrottleClick(windowDuration: Long = 250L, subscribeFunction: () -> Unit): Disposable {
    return this.clicks().throttleFirst(windowDuration, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<Unit> {
        override fun accept(unit: Unit) {
            subscribeFunction.invoke()
        }
    })
}

fun View.expandOrCollapseHorizontal(isNeedToExpand: Boolean, listener: DrawerAnimationListener): ValueAnimator {
    val targetWidth = if (isNeedToExpand) resources.getDimensionPixelSize(R.dimen.drawer_expanded_width)
    else resources.getDimensionPixelSize(R.dimen.drawer_collapsed_width)
    // The animation starts from measuredWidth, so the view should already be measured; assigning
    // layoutParams again on each frame requests a new layout at the animated width.
    val animator = ValueAnimator.ofInt(measuredWidth, targetWidth)
    animator.addUpdateListener({ valueAnimator ->
        val layoutParams = layoutParams
        layoutParams.width = valueAnimator.animatedValue as Int
        this@expandOrCollapseHorizontal.layoutParams = layoutParams
    })
    animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            listener.onAnimationStarted(isNeedToExpand)
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            listener.onAnimationFinished(isNeedToExpand)
        }
    })
    // Set the duration
    animator.setDuration(if (isNeedToExpand) 300 else 400)
    animator.start()
    return animator
}

fun View?.scaleAccordingToFocus(hasFocus: Boolean) {
    if (this != null) {
        val scale = if (hasFocus) 1.1f else 1.0f
        // A focused view grows to 110% and an unfocused one returns to 100% over 100 ms; a null
        // receiver does nothing.
        this.animate().scaleX(scale).scaleY(scale).setDuration(100).start()
    }
}

fun View.animateFade(fadeDuration: Long) {
    // Views that are already fully transparent are skipped. Otherwise alpha runs from 1 to 0
    // whatever its current value, while the view slides up 100 pixels and does not stay there.
    if (alpha != 0f) {
        val fadeAnimator = ValueAnimator.ofFloat(1f, 0f)
        fadeAnimator.addUpdateListener { valueAnimator ->
            alpha = valueAnimator.animatedValue as Float
        }
        fadeAnimator.duration = fadeDuration
        fadeAnimator.start()
        val animation = TranslateAnimation(0f, 0f, 0f, -100f)
        animation.duration = fadeDuration
        animation.fillAfter = false
        startAnimation(animation)
    }
}


fun View.animateUnfade(duration: Long) {
    val fadeAnimator = ValueAnimator.ofFloat(0f, 1f)
    fadeAnimator.addUpdateListener { valueAnimator ->
        alpha = valueAnimator.animatedValue as Float
    }
    fadeAnimator.duration = duration
    fadeAnimator.start()
}
