/*
 * Wraps a Topic from the topic package as a mixed-collection item, parcelled as JSON.
 */
package com.tortario.common.api.api5

import com.tortario.common.api.topic.Topic

data class TopicItem(val topic: Topic) : JsonParcelable(), MixedCollectionItem {
    companion object {
        @JvmField
        val CREATOR = creator<TopicItem>()
    }
}
