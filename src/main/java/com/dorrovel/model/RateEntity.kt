/*
 * Holds a rate option's title with the action its click runs.
 */
package com.dorrovel.model

data class RateEntity(val title:String,val clickAction:()->Unit)
