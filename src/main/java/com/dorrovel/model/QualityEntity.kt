/*
 * Quality option for playback; sorting puts the auto entry first, then higher values.
 */
package com.dorrovel.model

data class QualityEntity(val value: Int,val isSelected: Boolean,val isAuto:Boolean,
                         val groupIndex: Int?=null, val trackIndex: Int?=null):Comparable<QualityEntity> {
    override fun compareTo(other: QualityEntity): Int {
        return if (isAuto)
            -1
        else if (other.isAuto)
            1
        else
            other.value-value
    }
}
