package com.braverex.safebox;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

import org.robolectric.Robolectric;

import java.util.List;

/**
 * The phone's own SMS, call-log and contacts providers for the tests (Robolectric has none):
 * content://sms (inbox, sent, one message, conversations), content://call_log/calls and
 * content://com.android.contacts (raw contacts, data, phones, contacts, phone lookup), kept in
 * one in-memory database. A new message joins the thread of its address, as on a phone.
 */
public class PhoneStandIn extends ContentProvider {
    private static SQLiteDatabase db;

    /** Empties the phone and registers its providers. */
    public static void install() {
        db = SQLiteDatabase.create(null);
        db.execSQL("create table sms (_id integer primary key autoincrement, thread_id integer, address text,"
                + " person integer, date integer, date_sent integer, read integer default 0, seen integer default 0,"
                + " status integer default -1, type integer, body text, subject text, service_center text,"
                + " protocol integer, locked integer default 0, error_code integer default 0, sub_id integer default -1)");
        db.execSQL("create table calls (_id integer primary key autoincrement, number text, date integer,"
                + " duration integer, type integer, new integer default 1, name text, numbertype integer,"
                + " numberlabel text, is_read integer default 0)");
        db.execSQL("create table raw_contacts (_id integer primary key autoincrement, account_type text,"
                + " account_name text, deleted integer default 0)");
        db.execSQL("create table data (_id integer primary key autoincrement, raw_contact_id integer,"
                + " mimetype text, data1 text, data2 text, data3 text)");
        db.execSQL("create view phones as select d._id as _id, d.raw_contact_id as contact_id,"
                + " d.raw_contact_id as raw_contact_id, d.data1 as data1, d.data1 as number, d.data2 as data2,"
                + " d.data2 as type, n.data1 as display_name, n.data1 as display_name_alt from data d"
                + " left join data n on n.raw_contact_id = d.raw_contact_id"
                + " and n.mimetype = 'vnd.android.cursor.item/name'"
                + " where d.mimetype = 'vnd.android.cursor.item/phone_v2'");
        db.execSQL("create view contacts as select r._id as _id, r._id as name_raw_contact_id,"
                + " (select data1 from data where raw_contact_id = r._id and mimetype = 'vnd.android.cursor.item/name')"
                + " as display_name, (select count(*) > 0 from data where raw_contact_id = r._id"
                + " and mimetype = 'vnd.android.cursor.item/phone_v2') as has_phone_number, r._id as lookup"
                + " from raw_contacts r where r.deleted = 0");
        Robolectric.setupContentProvider(PhoneStandIn.class, "sms");
        Robolectric.setupContentProvider(PhoneStandIn.class, "call_log");
        Robolectric.setupContentProvider(PhoneStandIn.class, "com.android.contacts");
    }

    // ---------------------------------------------------------------- what a test puts on the phone

    /** A message in the phone's store; type 1 received, 2 sent. */
    public static long sms(String address, String body, int type, long date) {
        ContentValues values = new ContentValues();
        values.put("address", address);
        values.put("body", body);
        values.put("type", type);
        values.put("date", date);
        values.put("read", 1);
        return insertSms(values);
    }

    public static long call(String number, long date, long duration, int type) {
        ContentValues values = new ContentValues();
        values.put("number", number);
        values.put("date", date);
        values.put("duration", duration);
        values.put("type", type);
        return db.insert("calls", null, values);
    }

    public static long contact(String name, String number) {
        ContentValues raw = new ContentValues();
        raw.putNull("account_type");
        long id = db.insert("raw_contacts", null, raw);
        ContentValues values = new ContentValues();
        values.put("raw_contact_id", id);
        values.put("mimetype", "vnd.android.cursor.item/name");
        values.put("data1", name);
        db.insert("data", null, values);
        values.put("mimetype", "vnd.android.cursor.item/phone_v2");
        values.put("data1", number);
        values.put("data2", "2");
        db.insert("data", null, values);
        return id;
    }

    /** How many rows of a table ("sms", "calls", "phones", "contacts") match. */
    public static int count(String table, String where, String... args) {
        try (Cursor cursor = db.rawQuery("select count(*) from " + table + (where == null ? "" : " where " + where), args)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    public static long threadOf(String address) {
        try (Cursor cursor = db.rawQuery("select thread_id from sms where address = ?", new String[] {address})) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    private static long insertSms(ContentValues values) {
        String address = values.getAsString("address");
        if (!values.containsKey("thread_id")) {
            long thread = threadOf(address);
            if (thread == 0) {
                try (Cursor cursor = db.rawQuery("select ifnull(max(thread_id), 0) + 1 from sms", null)) {
                    cursor.moveToFirst();
                    thread = cursor.getLong(0);
                }
            }
            values.put("thread_id", thread);
        }
        if (!values.containsKey("date")) {
            values.put("date", System.currentTimeMillis());
        }
        return db.insert("sms", null, values);
    }

    // ---------------------------------------------------------------- the provider

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The table and the extra condition that a URI stands for. */
    private static String[] target(Uri uri) {
        List<String> path = uri.getPathSegments();
        String first = path.isEmpty() ? "" : path.get(0);
        switch (uri.getAuthority()) {
            case "sms":
                if (first.equals("conversations")) {
                    String table = "(select thread_id, count(*) as msg_count, max(date) as date,"
                            + " (select body from sms s where s.thread_id = sms.thread_id order by date desc limit 1)"
                            + " as snippet from sms group by thread_id)";
                    return new String[] {table, path.size() > 1 ? "thread_id = " + Long.parseLong(path.get(1)) : null, "sms"};
                }
                String where = null;
                if (first.equals("inbox")) {
                    where = "type = 1";
                } else if (first.equals("sent")) {
                    where = "type = 2";
                }
                String last = path.isEmpty() ? "" : path.get(path.size() - 1);
                if (last.matches("\\d+")) {
                    where = (where == null ? "" : where + " and ") + "_id = " + last;
                }
                return new String[] {"sms", where, "sms"};
            case "call_log":
                return new String[] {"calls", path.size() > 1 ? "_id = " + Long.parseLong(path.get(1)) : null, "calls"};
            default:
                if (first.equals("raw_contacts")) {
                    return new String[] {"raw_contacts", path.size() > 1 ? "_id = " + Long.parseLong(path.get(1)) : null, "raw_contacts"};
                }
                if (first.equals("data") && path.size() > 1 && path.get(1).equals("phones")) {
                    return new String[] {"phones", null, "data"};
                }
                if (first.equals("data")) {
                    return new String[] {"data", null, "data"};
                }
                return new String[] {"contacts", path.size() > 1 && path.get(1).matches("\\d+") ? "_id = " + path.get(1) : null, "raw_contacts"};
        }
    }

    private static String and(String a, String b) {
        if (a == null) return b;
        if (b == null) return a;
        return "(" + a + ") and (" + b + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        if ("com.android.contacts".equals(uri.getAuthority()) && !path.isEmpty() && path.get(0).equals("phone_lookup")) {
            return phoneLookup(uri.getLastPathSegment(), projection);
        }
        String[] target = target(uri);
        return db.query(target[0], projection, and(target[1], selection), selectionArgs, null, null, sortOrder);
    }

    private static Cursor phoneLookup(String number, String[] projection) {
        String[] columns = projection != null ? projection : new String[] {"_id", "display_name", "number"};
        MatrixCursor result = new MatrixCursor(columns);
        try (Cursor cursor = db.rawQuery("select contact_id, display_name, number from phones", null)) {
            while (cursor.moveToNext()) {
                if (PhoneNumberUtils.compare(cursor.getString(2), number)) {
                    Object[] row = new Object[columns.length];
                    for (int i = 0; i < columns.length; i++) {
                        String column = columns[i];
                        row[i] = column.equals("display_name") ? cursor.getString(1)
                                : column.equals("number") ? cursor.getString(2) : cursor.getLong(0);
                    }
                    result.addRow(row);
                }
            }
        }
        return result;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String[] target = target(uri);
        values = new ContentValues(values);
        long id;
        if (target[2].equals("sms")) {
            if (!values.containsKey("type")) {
                values.put("type", uri.getPath().startsWith("/sent") ? 2 : 1);
            }
            id = insertSms(values);
        } else {
            id = db.insert(target[2], null, values);
        }
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String[] target = target(uri);
        if (target[0].startsWith("(")) {
            return db.delete("sms", and(target[1], selection), selectionArgs);
        }
        if (target[2].equals("raw_contacts")) {
            String where = and(target[1], selection);
            try (Cursor cursor = db.query("raw_contacts", new String[] {"_id"}, where == null ? null
                    : where.replace("contact_id", "_id"), selectionArgs, null, null, null)) {
                while (cursor.moveToNext()) {
                    db.delete("data", "raw_contact_id = " + cursor.getLong(0), null);
                }
            }
            return db.delete("raw_contacts", where == null ? null : where.replace("contact_id", "_id"), selectionArgs);
        }
        return db.delete(target[2], and(target[1], selection), selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String[] target = target(uri);
        return db.update(target[2], values, and(target[1], selection), selectionArgs);
    }
}
