/*
 * Turns a mixed list of content items into one MixedCollection, reading either a paged "values"
 * response or an unpaged "collection_items" response. Each entry's "item_type" tag picks the model
 * class. Its "item" object is handed back to Gson's context for that class, and the result is
 * wrapped in the matching MixedCollectionItem. CMS pages split further on "cms_page_type". Entries
 * with a null item or an unknown type are dropped, so the result can be shorter than the input
 * array.
 */
package com.ixtedex.common.api.typeadapters

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.tortario.common.api.api5.ClipItem
import com.tortario.common.api.api5.CollectionData
import com.tortario.common.api.api5.CollectionItem
import com.tortario.common.api.api5.Clip
import com.tortario.common.api.api5.DatabagItem
import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.EpisodeItem
import com.tortario.common.api.api5.MixedCollection
import com.tortario.common.api.api5.MixedCollectionComicBookImpl
import com.tortario.common.api.api5.MixedCollectionComicSeriesImpl
import com.tortario.common.api.api5.MixedCollectionItem
import com.tortario.common.api.api5.MixedCollectionJsonbagImpl
import com.tortario.common.api.api5.MixedCollectionNewsItemImpl
import com.tortario.common.api.api5.Season
import com.tortario.common.api.api5.SeasonItem
import com.tortario.common.api.api5.Series
import com.tortario.common.api.api5.SeriesItem
import com.tortario.common.api.api5.ShopifyProduct
import com.tortario.common.api.api5.ShopifyProductItem
import com.tortario.common.api.api5.TopicItem
import com.tortario.common.api.comics.model.ComicBook
import com.tortario.common.api.comics.model.ComicSeries
import com.tortario.common.api.databag.Databag
import com.tortario.common.api.jsonbag.Jsonbag
import com.tortario.common.api.news.NewsItem
import com.tortario.common.api.topic.Topic
import timber.log.Timber
import java.lang.reflect.Type

class MixedCollectionTypeAdapter : JsonDeserializer<MixedCollection> {

    companion object {

    }

    /**
     * Builds the items in input order, then attaches the paging fields; the root must be a JSON
     * object or getAsJsonObject throws.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): MixedCollection {
        val items = ArrayList<MixedCollectionItem>()
        val jsonObject = json.getAsJsonObject()
        // "values" wins when both keys exist. A body with neither key is rejected with
        // IllegalStateException rather than returning an empty collection.
        val values: JsonArray = if (jsonObject.has("values")) {
            jsonObject.get("values").getAsJsonArray()
        } else if (jsonObject.has("collection_items")) {
            jsonObject.get("collection_items").getAsJsonArray()
        } else {
            throw IllegalStateException("Cannot parse response")
        }

        for (value in values) {
            val valueObject = value.getAsJsonObject()
            val itemJson = valueObject.get("item")
            // A JSON null item is skipped before item_type is read, so such an entry needs no type
            // tag.
            if (itemJson.isJsonNull) {
                continue
            }
            val itemObject = itemJson.getAsJsonObject()
            val itemType = valueObject.get("item_type").getAsString()

            // The match is exact and case sensitive; for example "season" falls to the else
            // branch, which only logs at debug level and adds nothing.
            when (itemType) {
                "Season" -> items.add(SeasonItem(context.deserialize(itemObject, Season::class.java)))
                "Series" -> items.add(SeriesItem(context.deserialize(itemObject, Series::class.java)))
                "ComicSeries" -> items.add(MixedCollectionComicSeriesImpl(context.deserialize(itemObject, ComicSeries::class.java)))
                "Databag" -> items.add(DatabagItem(context.deserialize(itemObject, Databag::class.java)))
                "Book" -> items.add(MixedCollectionComicBookImpl(context.deserialize(itemObject, ComicBook::class.java)))
                "Clip" -> items.add(ClipItem(context.deserialize(itemObject, Clip::class.java)))
                "Episode" -> items.add(EpisodeItem(context.deserialize(itemObject, Episode::class.java)))
                "Collection" -> items.add(CollectionItem(context.deserialize(itemObject, CollectionData::class.java)))
                "Jsonbag" -> items.add(MixedCollectionJsonbagImpl(context.deserialize(itemObject, Jsonbag::class.java)))
                "ShopifyProduct" -> items.add(ShopifyProductItem(context.deserialize(itemObject, ShopifyProduct::class.java)))
                "CMSPage" -> {
                    // Only the exact string "news" yields a news item. The null and JsonNull
                    // checks come first because getAsString on either would throw.
                    val cmsPageType = itemObject.get("cms_page_type")
                    if (cmsPageType != null && !(cmsPageType.isJsonNull) && cmsPageType.getAsString() == "news") {
                        items.add(MixedCollectionNewsItemImpl(context.deserialize(itemObject, NewsItem::class.java)))
                    } else {
                        // Every other CMS page, or one without a type, is read as a topic
                        items.add(TopicItem(context.deserialize(itemObject, Topic::class.java)))
                    }
                }
                else -> Timber.d("Could not parse item type " + itemType);
            }
        }

        // Repeats the key test from the top, so only "values" bodies must supply num_pages, page
        // and page_size. An unpaged body of 35 items still reports one page of size 20.
        return if (jsonObject.has("values")) {
            val numPages = jsonObject.get("num_pages").getAsInt()
            val page = jsonObject.get("page").getAsInt()
            val pageSize = jsonObject.get("page_size").getAsInt()
            MixedCollection(items, numPages, page, pageSize)
        } else {
            // Lacks pagination
            MixedCollection(items, 1, 1, 20)
        }
    }
}
