// Stand-in for a TV device's system TV provider (authority android.media.tv), which Robolectric
// lacks: it stores the channels, preview programs and channel logos that it is given and answers
// queries on them, with the columns and URIs of android.media.tv.TvContract that the app's home
// channel uses. The host (AppHost) registers it.
package com.android.providers.tv;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.media.tv.TvContract;
import android.media.tv.TvContract.Channels;
import android.media.tv.TvContract.PreviewPrograms;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

public final class TvProvider extends ContentProvider {
    private static final String CHANNEL = "channel";
    private static final String PREVIEW_PROGRAM = "preview_program";
    private static final int CHANNELS = 1, CHANNEL_ID = 2, CHANNEL_LOGO = 3, PREVIEW_PROGRAMS = 4, PREVIEW_PROGRAM_ID = 5;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(TvContract.AUTHORITY, CHANNEL, CHANNELS);
        MATCHER.addURI(TvContract.AUTHORITY, CHANNEL + "/#", CHANNEL_ID);
        MATCHER.addURI(TvContract.AUTHORITY, CHANNEL + "/#/logo", CHANNEL_LOGO);
        MATCHER.addURI(TvContract.AUTHORITY, PREVIEW_PROGRAM, PREVIEW_PROGRAMS);
        MATCHER.addURI(TvContract.AUTHORITY, PREVIEW_PROGRAM + "/#", PREVIEW_PROGRAM_ID);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // The database is in memory, so channel and program rows are lost when the process ends,
        // unlike the device provider's stored database.
        db = SQLiteDatabase.create(null);
        // Only these few columns exist, so a value for any other TvContract column, such as a
        // channel's description, makes insertOrThrow throw, where the device provider would store
        // it.
        db.execSQL("CREATE TABLE " + CHANNEL + " (" + Channels._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + Channels.COLUMN_TYPE + " TEXT, " + Channels.COLUMN_INPUT_ID + " TEXT, " + Channels.COLUMN_DISPLAY_NAME + " TEXT, "
                + Channels.COLUMN_APP_LINK_INTENT_URI + " TEXT, " + Channels.COLUMN_BROWSABLE + " INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE " + PREVIEW_PROGRAM + " (" + PreviewPrograms._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + PreviewPrograms.COLUMN_CHANNEL_ID + " INTEGER, " + PreviewPrograms.COLUMN_TYPE + " INTEGER, "
                + PreviewPrograms.COLUMN_TITLE + " TEXT, " + PreviewPrograms.COLUMN_POSTER_ART_URI + " TEXT, "
                + PreviewPrograms.COLUMN_INTENT_URI + " TEXT)");
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = MATCHER.match(uri);
        // Only channel and preview-program URIs are accepted; the device provider's other tables,
        // such as programs and watch-next programs, are rejected here.
        if (match != CHANNELS && match != PREVIEW_PROGRAMS) throw new IllegalArgumentException("Cannot insert into " + uri);
        long id = db.insertOrThrow(table(match), null, values);
        return match == CHANNELS ? TvContract.buildChannelUri(id) : TvContract.buildPreviewProgramUri(id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Rows rows = new Rows(uri, selection, selectionArgs);
        return db.query(rows.table, projection, rows.where, rows.args, null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Rows rows = new Rows(uri, selection, selectionArgs);
        return db.update(rows.table, values, rows.where, rows.args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Rows rows = new Rows(uri, selection, selectionArgs);
        return db.delete(rows.table, rows.where, rows.args);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is given for any URI, unlike the device provider, which answers
        // TvContract's channel and program types.
        return null;
    }

    /** A channel's logo, one PNG file a channel: written with mode "w", read with "r". */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (MATCHER.match(uri) != CHANNEL_LOGO) throw new FileNotFoundException("No file at " + uri);
        File logo = new File(getContext().getDir("tv_channel_logos", 0), uri.getPathSegments().get(1) + ".png");
        return ParcelFileDescriptor.open(logo, ParcelFileDescriptor.parseMode(mode));
    }

    private static String table(int match) {
        return match == CHANNELS || match == CHANNEL_ID ? CHANNEL : PREVIEW_PROGRAM;
    }

    /** The rows that a URI names (a table, one row by its id, or a channel's programs), within the selection. */
    private static final class Rows {
        final String table;
        final String where;
        final String[] args;

        Rows(Uri uri, String selection, String[] selectionArgs) {
            int match = MATCHER.match(uri);
            if (match == UriMatcher.NO_MATCH || match == CHANNEL_LOGO) throw new IllegalArgumentException("Unknown URI " + uri);
            table = table(match);
            String key = null, value = null;
            if (match == CHANNEL_ID || match == PREVIEW_PROGRAM_ID) {
                key = Channels._ID;
                value = String.valueOf(ContentUris.parseId(uri));
            } else if (match == PREVIEW_PROGRAMS && uri.getQueryParameter(TvContract.PARAM_CHANNEL) != null) {
                key = PreviewPrograms.COLUMN_CHANNEL_ID;
                value = uri.getQueryParameter(TvContract.PARAM_CHANNEL);
            }
            where = key == null ? selection : DatabaseUtils.concatenateWhere(key + " = ?", selection);
            args = key == null ? selectionArgs
                    : DatabaseUtils.appendSelectionArgs(new String[] {value}, selectionArgs == null ? new String[0] : selectionArgs);
        }
    }
}
