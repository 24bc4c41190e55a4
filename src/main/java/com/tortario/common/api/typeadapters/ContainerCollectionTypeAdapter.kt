/*
 * Gson deserializer that turns a paged, mixed-type container response into a ContainerCollection.
 * It walks the values array, reads each entry's item_type and hands the nested item object back to
 * Gson's context, typed as one of four model classes. Items are split into one list per type,
 * keeping their order from the response. The page count, current page and page size are then read
 * from the top level of the response.
 */
package com.tortario.common.api.typeadapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.tortario.common.api.api5.CollectionData
import com.tortario.common.api.api5.ContainerCollection
import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.Series
import com.tortario.common.api.comics.model.ComicBook
import java.lang.reflect.Type

class ContainerCollectionTypeAdapter : JsonDeserializer<ContainerCollection> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ContainerCollection {
        // Declaring these as non-null Kotlin types means a missing key, such as no values array,
        // fails deserialization at once instead of producing a partial collection.
        var collectionData: MutableList<CollectionData> = ArrayList()
        var series: MutableList<Series> = ArrayList()
        var episodes: MutableList<Episode> = ArrayList()
        val books: MutableList<ComicBook> = ArrayList()
        val jsonObject: JsonObject = json.getAsJsonObject()
        val valuesElement: JsonElement = jsonObject.get(KEY_VALUES)

        // Each entry carries its type name and the item itself; unknown types are skipped
        for (element in valuesElement.getAsJsonArray()) {
            val containerItem: JsonObject = element.getAsJsonObject()
            val itemElement: JsonElement = containerItem.get(KEY_ITEM)
            val itemObject: JsonObject = itemElement.getAsJsonObject()
            val itemTypeElement: JsonElement = containerItem.get(ITEM_TYPE)
            // The type match is exact and case-sensitive, so an item_type of "book" falls through
            // and the item is dropped.
            val itemType: String = itemTypeElement.getAsString()
            if (ITEM_TYPE_COLLECTION == itemType) {
                // context.deserialize uses whatever adapters Gson has registered for the target
                // class, so nested types get the same parsing as a standalone response.
                collectionData.add(context.deserialize(itemObject, CollectionData::class.java))
            } else if (ITEM_TYPE_SERIES == itemType) {
                series.add(context.deserialize(itemObject, Series::class.java))
            } else if (ITEM_TYPE_EPISODE == itemType) {
                episodes.add(context.deserialize(itemObject, Episode::class.java))
            } else if (ITEM_TYPE_BOOK == itemType) {
                books.add(context.deserialize(itemObject, ComicBook::class.java))
            }
        }
        // Example: values holding one Series and one entry of an unrecognised type, with num_pages
        // 3, page 1 and page_size 20, yields empty collection, episode and book lists, a
        // one-element series list, and 3, 1, 20.
        val numPagesElement: JsonElement = jsonObject.get(KEY_NUM_PAGES)
        // getAsInt throws if the field is not a number, so all three paging fields are required.
        val numPages: Int = numPagesElement.getAsInt()
        val pageElement: JsonElement = jsonObject.get(KEY_PAGE)
        val page: Int = pageElement.getAsInt()
        val pageSizeElement: JsonElement = jsonObject.get(KEY_PAGE_SIZE)
        val pageSize: Int = pageSizeElement.getAsInt()
        return ContainerCollection(collectionData, series, episodes, books, numPages, page, pageSize)
    }

    companion object {
        private val ITEM_TYPE: String = "item_type"
        private val ITEM_TYPE_COLLECTION: String = "Collection"
        private val ITEM_TYPE_SERIES: String = "Series"
        private val ITEM_TYPE_EPISODE: String = "Episode"
        private val ITEM_TYPE_BOOK: String = "Book"
        private val KEY_VALUES: String = "values"
        private val KEY_NUM_PAGES: String = "num_pages"
        private val KEY_PAGE: String = "page"
        private val KEY_PAGE_SIZE: String = "page_size"
        private val KEY_ITEM: String = "item"
    }
}
