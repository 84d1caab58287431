/*
 * Pairs a message title with the action that runs when it is clicked.
 */
package com.dorrovel.model

data class NeedLoginToWatchEntity(val title:String,val onClick:()->Unit)
