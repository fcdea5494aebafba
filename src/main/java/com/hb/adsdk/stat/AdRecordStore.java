/*
 * Stores ad impression stats in an app-private SQLite table keyed by request id and ad id. Every
 * call opens the database, runs one statement and closes it again, so no connection is held
 * between calls.
 */
package com.hb.adsdk.stat;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hb.adsdk.core.AdStat;

public class AdRecordStore
{
    private static SQLiteDatabase open(Context context)
    {
        SQLiteDatabase db = context.openOrCreateDatabase("hb_adsdk.db", Context.MODE_PRIVATE, null);
        // IF NOT EXISTS lets this run on every open without error; insert binds its values by
        // position, in exactly this column order.
        db.execSQL("CREATE TABLE IF NOT EXISTS ad_stat (request_id TEXT, ad_id TEXT, platform TEXT, platform_ad_id TEXT,"
                + " platform_version TEXT, ad_unit_id TEXT, show_count INTEGER, ad_type INTEGER)");
        return db;
    }

    public static AdStat find(Context context, String requestId, String adId)
    {
        SQLiteDatabase db = open(context);
        Cursor c = db.rawQuery("SELECT platform, platform_ad_id, platform_version, ad_unit_id, show_count, ad_type FROM ad_stat"
                + " WHERE request_id = ? AND ad_id = ?", new String[] {requestId, adId});
        AdStat as = null;
        // Returns null when no row matches; if several rows match, only the first is read.
        if (c.moveToFirst())
        {
            as = new AdStat();
            as.requestId = requestId;
            as.adId = adId;
            as.platform = c.getString(0);
            as.platformAdId = c.getString(1);
            as.platformVersion = c.getString(2);
            as.adUnitId = c.getString(3);
            as.showCount = c.getInt(4);
            as.adType = c.getInt(5);
        }
        c.close();
        db.close();
        return as;
    }

    public static void insert(Context context, AdStat as)
    {
        SQLiteDatabase db = open(context);
        db.execSQL("INSERT INTO ad_stat VALUES (?, ?, ?, ?, ?, ?, ?, ?)", new Object[] {as.requestId, as.adId, as.platform,
                as.platformAdId, as.platformVersion, as.adUnitId, as.showCount, as.adType});
        db.close();
    }

    public static void update(Context context, AdStat as)
    {
        SQLiteDatabase db = open(context);
        // Writes only show_count, to every row with the given request and ad ids; the other fields
        // of as are ignored.
        db.execSQL("UPDATE ad_stat SET show_count = ? WHERE request_id = ? AND ad_id = ?",
                new Object[] {as.showCount, as.requestId, as.adId});
        db.close();
    }
}
