/*
 * Holds a list of BlockEntity values as one deserialized container.
 */
package com.dorrovel.model.entites.block

class BlockListEntity(
    val blocks: List<BlockEntity>
)
