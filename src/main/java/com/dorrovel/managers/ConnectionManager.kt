/*
 * Wraps ConnectivityManager in LiveData: a default-network callback posts true when a network
 * becomes available and false when it is lost.
 */
package com.dorrovel.managers

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Publishes whether the device has a network: the state at construction, then every change.
 */
class ConnectionManager(context: Context) {
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * No active network gives null, which the comparison turns into false.
     */
    private val connected = MutableLiveData<Boolean>(connectivityManager.activeNetworkInfo?.isConnected == true)

    init {
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            // postValue because the callback arrives off the main thread; quick successive posts
            // may collapse to the last value.
            override fun onAvailable(network: Network) = connected.postValue(true)
            override fun onLost(network: Network) = connected.postValue(false)
        })
    }

    fun isConnected(): LiveData<Boolean> = connected
}
