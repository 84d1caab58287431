/*
 * The two banner kinds; BannerEntity gives PROGRAM only when its type is exactly "program".
 */
package com.dorrovel.model.entites

enum class BannerType {
    PROGRAM, CUSTOM
}
