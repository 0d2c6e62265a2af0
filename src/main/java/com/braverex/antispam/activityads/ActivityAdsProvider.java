/*
 * Exposes the activity_block table for reading only. Only query reads data: delete and update
 * return 0, insert and getType return null, and onCreate does no setup. query takes a shared
 * ActivityBlockDbHelper, opens its readable database and builds the select with
 * SQLiteQueryBuilder, narrowing to one row when the URI ends with an id.
 */
package com.braverex.antispam.activityads;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import unnamed.ActivityBlockDbHelper;

public class ActivityAdsProvider extends ContentProvider
{
    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs)
    {
        return 0;
    }
    
    @Override
    public final String getType(Uri uri)
    {
        return null;
    }
    
    @Override
    public final Uri insert(Uri uri, ContentValues values)
    {
        return null;
    }
    
    @Override
    public final boolean onCreate()
    {
        return true;
    }
    
    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        return 0;
    }
    
    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        Context context = getContext();
        String[] columns = ActivityBlockDbHelper.COLUMNS;
        SQLiteOpenHelper helper;
        // The class lock lets concurrent queries create at most one helper, which all of them then
        // share through the static instance field.
        synchronized (ActivityBlockDbHelper.class)
        {
            if (ActivityBlockDbHelper.instance == null)
            {
                ActivityBlockDbHelper.instance = new ActivityBlockDbHelper(context);
            }
            helper = ActivityBlockDbHelper.instance;
        }
        SQLiteDatabase db = helper.getReadableDatabase();
        
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("activity_block");
        
        // The matcher is rebuilt on every query. Only the authority
        // com.braverex.bms.antispam.activityads with path activity_block, with or without a numeric
        // id, is accepted; any other URI throws IllegalArgumentException.
        UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("com.braverex.bms.antispam.activityads", "activity_block", 1);
        uriMatcher.addURI("com.braverex.bms.antispam.activityads", "activity_block/#", 2);
        
        int uriType = uriMatcher.match(uri);
        switch (uriType)
        {
            case 1:
                break;
            case 2:
                // adding the ID to the original query
                queryBuilder.appendWhere("activity_block=" + uri.getLastPathSegment());
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        
        // No grouping or having clause is used; the caller's projection, selection, arguments and
        // sort order pass through unchanged.
        return queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
    }
}
