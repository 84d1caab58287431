/*
 * Holds an optional list of labels that can be serialized through Java serialization.
 */
package com.dorrovel.model.entites.labels

import java.io.Serializable

data class LabelDataEntity(val labels: List<LabelEntity>?) : Serializable
