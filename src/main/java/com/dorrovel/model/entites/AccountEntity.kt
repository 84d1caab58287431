/*
 * Account response holding account data, a message, an optional profile list and a set value.
 */
package com.dorrovel.model.entites

data class AccountEntity(
    val data: AccountDataEntity,
    val message: Any,
    val profiles: List<ProfileEntity>?,
    val set: Int
)
