package com.braverex.safebox;

import android.content.ContentUris;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.braverex.QueryOnlyProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The phone's media store for the tests (Robolectric has none): images and videos that a test
 * registers, listed under content://media/external/images/media and .../video/media (and one
 * row under .../media/ID), with no thumbnails and no file access through the store. A row whose _data file is gone is dropped, as the
 * media scanner drops it.
 */
public class MediaStoreStandIn extends QueryOnlyProvider {
    private static final List<Row> ROWS = new ArrayList<>();
    private static long nextId = 1;

    private static final class Row {
        final String kind;
        final Map<String, Object> values;

        Row(String kind, Map<String, Object> values) {
            this.kind = kind;
            this.values = values;
        }
    }

    /** Registers a file as the media scanner would; kind is "images" or "video". Returns its URI. */
    public static Uri register(String kind, File file, Map<String, Object> extra) {
        long id = nextId++;
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("_id", id);
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", file.getName());
        values.put("title", file.getName());
        values.put("bucket_id", String.valueOf(file.getParentFile().getAbsolutePath().hashCode()));
        values.put("bucket_display_name", file.getParentFile().getName());
        values.put("orientation", 0);
        values.put("mini_thumb_magic", 0);
        values.put("duration", 0L);
        values.put("_size", file.length());
        values.put("date_added", System.currentTimeMillis() / 1000);
        values.put("mime_type", kind.equals("images") ? "image/jpeg" : "video/mp4");
        if (extra != null) {
            values.putAll(extra);
        }
        synchronized (ROWS) {
            ROWS.add(new Row(kind, values));
        }
        return ContentUris.withAppendedId(kind.equals("images")
                ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
    }

    public static void clear() {
        synchronized (ROWS) {
            ROWS.clear();
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> segments = uri.getPathSegments();
        String kind = segments.size() > 1 ? segments.get(1) : "";
        boolean media = segments.size() > 2 && segments.get(2).equals("media");
        Long id = segments.size() > 3 ? Long.valueOf(segments.get(3)) : null;
        List<Map<String, Object>> found = new ArrayList<>();
        synchronized (ROWS) {
            for (Row row : ROWS) {
                if (!media || !row.kind.equals(kind) || !new File((String) row.values.get("_data")).exists()) {
                    continue;
                }
                if (id == null || id.equals(row.values.get("_id"))) {
                    found.add(row.values);
                }
            }
        }
        String[] columns = projection;
        if (columns == null) {
            Set<String> names = new LinkedHashSet<>();
            names.add("_id");
            names.add("_data");
            for (Map<String, Object> values : found) {
                names.addAll(values.keySet());
            }
            columns = names.toArray(new String[0]);
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Map<String, Object> values : found) {
            Object[] line = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                line[i] = values.get(columns[i]);
            }
            cursor.addRow(line);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return uri.getPathSegments().contains("video") ? "video/mp4" : "image/jpeg";
    }
}
