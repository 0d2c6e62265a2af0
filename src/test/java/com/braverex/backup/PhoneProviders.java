package com.braverex.backup;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.CallLog;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The phone's message, call log and contacts providers, which Robolectric does not have: small
 * tables with the columns the app reads and writes, and a vCard per contact as the contacts
 * provider gives one.
 */
public class PhoneProviders extends ContentProvider {
    private SQLiteDatabase db;

    /** Registers a provider for "sms", "call_log" and "com.android.contacts". */
    public static void install() {
        Robolectric.setupContentProvider(PhoneProviders.class, "sms");
        Robolectric.setupContentProvider(PhoneProviders.class, CallLog.AUTHORITY);
        Robolectric.setupContentProvider(PhoneProviders.class, ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER DEFAULT 0, address TEXT, person INTEGER, date INTEGER, body TEXT, type INTEGER DEFAULT 1, read INTEGER DEFAULT 0, seen INTEGER DEFAULT 0, protocol INTEGER)");
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, date INTEGER, type INTEGER, duration INTEGER, new INTEGER, name TEXT, numbertype TEXT, numberlabel TEXT)");
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_type TEXT, account_name TEXT)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER, mimetype TEXT, data1 TEXT, data2 TEXT, data3 TEXT)");
        return true;
    }

    private static String table(Uri uri) {
        if ("sms".equals(uri.getAuthority())) {
            return "sms";
        }
        if (CallLog.AUTHORITY.equals(uri.getAuthority())) {
            return "calls";
        }
        String first = uri.getPathSegments().get(0);
        if ("raw_contacts".equals(first)) {
            return "raw_contacts";
        }
        if ("data".equals(first)) {
            // data/emails: e-mail rows, with the contact they belong to
            return uri.getPathSegments().size() > 1
                    ? "(SELECT *, raw_contact_id AS contact_id FROM data WHERE mimetype = '" + ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE + "')"
                    : "data";
        }
        // contacts: one per raw contact, its id serving as its lookup key
        return "(SELECT r._id AS _id, r._id AS lookup, (SELECT data1 FROM data d WHERE d.raw_contact_id = r._id AND d.mimetype = '"
                + ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE + "') AS display_name FROM raw_contacts r)";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return db.query(table(uri), projection, selection, args, null, null, order);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = values == null ? new ContentValues() : new ContentValues(values);
        if ("sms".equals(uri.getAuthority()) && !row.containsKey("type")) {
            String box = uri.getPathSegments().isEmpty() ? "" : uri.getPathSegments().get(0);
            row.put("type", "sent".equals(box) ? 2 : 1);
        }
        return ContentUris.withAppendedId(uri, db.insertOrThrow(table(uri), null, row));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        if ("sms".equals(uri.getAuthority()) && uri.getPathSegments().size() == 2
                && "conversations".equals(uri.getPathSegments().get(0))) {
            return db.delete("sms", "thread_id = ?", new String[]{uri.getLastPathSegment()});
        }
        return db.delete(table(uri), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table(uri), values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** contacts/as_vcard/LOOKUP: the contact as a vCard 2.1. */
    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        StringBuilder card = new StringBuilder("BEGIN:VCARD\r\nVERSION:2.1\r\n");
        try (Cursor rows = db.rawQuery("SELECT mimetype, data1, data2, data3 FROM data WHERE raw_contact_id = ?",
                new String[]{uri.getLastPathSegment()})) {
            while (rows.moveToNext()) {
                String type = rows.getString(0);
                if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(type)) {
                    card.append("N:").append(nonNull(rows.getString(3))).append(';').append(nonNull(rows.getString(2))).append(";;;\r\n");
                    card.append("FN:").append(rows.getString(1)).append("\r\n");
                } else if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(type)) {
                    card.append("TEL;CELL:").append(rows.getString(1)).append("\r\n");
                } else if (ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(type)) {
                    card.append("EMAIL;HOME:").append(rows.getString(1)).append("\r\n");
                }
            }
        }
        card.append("END:VCARD\r\n");
        try {
            File file = File.createTempFile("vcard", ".vcf");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(card.toString().getBytes(StandardCharsets.UTF_8));
            }
            return new AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0, file.length());
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
