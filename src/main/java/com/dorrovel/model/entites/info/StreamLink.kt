/*
 * Both links are typed Any, so Gson produces whatever JSON shape arrives.
 */
package com.dorrovel.model.entites.info

data class StreamLink(
    val app: Any,
    val web: Any
)
