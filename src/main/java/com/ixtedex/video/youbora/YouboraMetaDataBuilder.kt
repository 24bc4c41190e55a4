/*
 * Makes YouboraMetaDataBuilder another name for VideoEventBuilder, so both names refer to one
 * type.
 */
package com.ixtedex.video.youbora

typealias YouboraMetaDataBuilder = com.ixtedex.video.analytics.VideoEventBuilder
