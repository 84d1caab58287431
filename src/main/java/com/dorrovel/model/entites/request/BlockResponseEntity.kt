/*
 * Wraps a mutable block list that stays null until it is assigned.
 */
package com.dorrovel.model.entites.request

import com.dorrovel.model.entites.block.BlockEntity

class BlockResponseEntity(
    var blocks: ArrayList<BlockEntity>? = null
)
