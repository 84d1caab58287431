/*
 * Pairs an integer id with optional label data, both Java-serializable.
 */
package com.dorrovel.model.entites.labels

import java.io.Serializable

data class LabelResponseDataEntity(
    val id: Int,
    val data: LabelDataEntity?
) : Serializable
