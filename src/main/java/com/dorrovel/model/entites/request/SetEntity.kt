/*
 * Holds an optional integer set value and an optional message.
 */
package com.dorrovel.model.entites.request

class SetEntity(
    val set: Int?,
    val message: String?
)
