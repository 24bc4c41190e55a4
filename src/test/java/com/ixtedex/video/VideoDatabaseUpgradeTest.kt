package com.ixtedex.video

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.ixtedex.common.storage.PreferenceStoreImpl
import com.ixtedex.video.database.VideoDatabaseInitializer
import com.ixtedex.video.database.VideoDatabaseOpenHelperDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The video tables: an older database gains the container columns once, a new one starts on version 2. */
@RunWith(RobolectricTestRunner::class)
class VideoDatabaseUpgradeTest {

    private val app = RuntimeEnvironment.getApplication()
    private val storage = PreferenceStoreImpl(app.getSharedPreferences("video_db_test", Context.MODE_PRIVATE))
    private val delegate = VideoDatabaseOpenHelperDelegate(VideoDatabaseInitializer(), storage)

    /**
     * Walks the cursor with generateSequence until moveToNext fails, so a table that does not
     * exist gives an empty list.
     */
    private fun columns(db: SQLiteDatabase) = db.rawQuery("PRAGMA table_info(stream_log_events)", null).use { c ->
        generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow("name")) else null }.toList()
    }

    @Test
    fun anOldDatabaseIsUpgradedOnceAndKeepsItsRows() {
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE stream_log_events(_id INTEGER PRIMARY KEY, content_id TEXT NOT NULL, event_type TEXT NOT NULL)")
        db.execSQL("INSERT INTO stream_log_events(content_id, event_type) VALUES ('12.3', 'PLAY')")

        delegate.onOpen(db)
        assertTrue(columns(db).containsAll(listOf("container_type", "container_uuid")))
        assertEquals(2, storage.getInt("video_db_version", 0))
        // A second open must leave the table as it is, so the row count stays at one.
        delegate.onOpen(db)
        assertEquals(1, db.rawQuery("SELECT * FROM stream_log_events", null).use { it.count })
    }

    @Test
    fun aNewDatabaseStartsOnTheCurrentVersion() {
        val db = SQLiteDatabase.create(null)
        delegate.onCreate(db)
        assertEquals(2, storage.getInt("video_db_version", 0))
        delegate.onOpen(db)
        assertEquals(16, columns(db).size)
    }
}
