package com.dorrovel.view.activities

// Errors of the video progress save timer are ignored
internal object SaveTimerErrorHandler : (Throwable) -> Unit {
    /**
     * Used as an onError handler, this consumes the error so RxJava does not raise
     * OnErrorNotImplementedException.
     */
    override fun invoke(it: Throwable) {}
}
