/*
 * Owns the single SQLite helper for the operations table. It creates the table from the contract's
 * names on first use and rebuilds it from scratch on any version change. getInstance gives every
 * caller the same object, and an opened flag records whether close has been called since that
 * object was built.
 */
package com.braverex.mobile.bms.batman.database.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Manage lifecycle of database (including: open, close,...)
 */
public class AntiTheftDbHelper extends SQLiteOpenHelper {

	private static final String INTEGER_TYPE = " INTEGER";
	private static final String TEXT_TYPE = " TEXT";
	private static final String COMMA_SEP = ",";
	/**
	 * The generated _ID column is the row key, while op_id is a plain INTEGER with no uniqueness
	 * constraint, so the table itself allows several rows with the same op_id.
	 */
	private static final String SQL_CREATE_ENTRIES =
			"CREATE TABLE " + AntiTheftContract.OperationEntry.TABLE_NAME + " (" +
					AntiTheftContract.OperationEntry._ID + " INTEGER PRIMARY KEY" + COMMA_SEP +
					AntiTheftContract.OperationEntry.COL_NAME_OP_ID + INTEGER_TYPE + COMMA_SEP +
					AntiTheftContract.OperationEntry.COL_NAME_OP_TYPE + INTEGER_TYPE + COMMA_SEP +
					AntiTheftContract.OperationEntry.COL_NAME_OP_CHANNEL + INTEGER_TYPE + COMMA_SEP +
					AntiTheftContract.OperationEntry.COL_NAME_OP_COUNTDOWN + INTEGER_TYPE + COMMA_SEP +
					AntiTheftContract.OperationEntry.COL_NAME_OP_STATUS + INTEGER_TYPE + COMMA_SEP +
					AntiTheftContract.OperationEntry.COL_NAME_OP_RESULT + TEXT_TYPE + COMMA_SEP +
					AntiTheftContract.OperationEntry.COL_NAME_OP_ARRIVAL_DATE + INTEGER_TYPE + COMMA_SEP +
					AntiTheftContract.OperationEntry.COL_NAME_OP_PERFORMED_DATE + INTEGER_TYPE + COMMA_SEP +
					AntiTheftContract.OperationEntry.COL_NAME_OP_REPORTED_DATE + INTEGER_TYPE + COMMA_SEP +
					AntiTheftContract.OperationEntry.COL_NAME_OP_SOURCE + TEXT_TYPE + " " +
					")";

	private static final String SQL_DELETE_ENTRIES =
			"DROP TABLE IF EXISTS " + AntiTheftContract.OperationEntry.TABLE_NAME;
	/**
	 * Shared instance, created once under the class lock and never reset, even after close.
	 */
	private static AntiTheftDbHelper mDbHelper = null;
	private boolean opened;

	private AntiTheftDbHelper(Context context) {
		super(context, AntiTheftContract.DB_NAME, null, AntiTheftContract.DB_VERSION_CODE);
		opened = false;
	}

	private AntiTheftDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public static synchronized AntiTheftDbHelper getInstance(Context context) {
		if (mDbHelper == null) {
			mDbHelper = new AntiTheftDbHelper(context);
			// The flag is set only here, on first creation, so after close it stays false for the
			// life of the process, even though SQLiteOpenHelper reopens the database on the next
			// get…Database call.
			mDbHelper.opened = true;
		}
		return mDbHelper;
	}

	@Override
	public synchronized void close() {
		super.close();
		opened = false;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(SQL_CREATE_ENTRIES);
	}

	/**
	 * Drops the table and recreates it empty, so every stored operation is lost whenever
	 * DB_VERSION_CODE changes.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Discard the data and start over
		db.execSQL(SQL_DELETE_ENTRIES);
		onCreate(db);
	}

	public boolean isOpen() {
		return opened;
	}

	/**
	 * Downgrades take the same drop-and-recreate path, losing all rows rather than failing.
	 */
	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onUpgrade(db, oldVersion, newVersion);
	}
}
