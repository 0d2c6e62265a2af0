/*
 * Stores operation records in SQLite through the shared helper, mapping each row to an
 * AntiTheftOperation by column position. Every read loads the whole table ordered by op_id and
 * filters it in memory. insertOperation first looks up the id among those rows to decide between
 * updating the existing record and inserting a new one. open must run first, because it is the
 * only place the helper is assigned.
 */
package com.braverex.mobile.bms.batman.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.braverex.mobile.bms.batman.database.model.AntiTheftOperation;

import java.util.ArrayList;
import java.util.List;

public class AntiTheftSQLiteImpl implements AntiTheftDb {

	/**
	 * The order must match the COL_INDEX constants in the contract, because cursorToOperation
	 * reads columns by position; _ID is not queried, so position 0 is op_id.
	 */
	private final String[] ALL_COLS = {
			AntiTheftContract.OperationEntry.COL_NAME_OP_ID,
			AntiTheftContract.OperationEntry.COL_NAME_OP_TYPE,
			AntiTheftContract.OperationEntry.COL_NAME_OP_CHANNEL,
			AntiTheftContract.OperationEntry.COL_NAME_OP_COUNTDOWN,
			AntiTheftContract.OperationEntry.COL_NAME_OP_STATUS,
			AntiTheftContract.OperationEntry.COL_NAME_OP_RESULT,
			AntiTheftContract.OperationEntry.COL_NAME_OP_ARRIVAL_DATE,
			AntiTheftContract.OperationEntry.COL_NAME_OP_PERFORMED_DATE,
			AntiTheftContract.OperationEntry.COL_NAME_OP_REPORTED_DATE,
			AntiTheftContract.OperationEntry.COL_NAME_OP_SOURCE};

	/**
	 * Null until open is called; every other method dereferences it.
	 */
	private AntiTheftDbHelper mDbHelper;

	/**
	 * Reads the cursor's current row, so the caller must already have moved the cursor onto a row.
	 */
	private AntiTheftOperation cursorToOperation(Cursor cursor) {
		AntiTheftOperation operation = new AntiTheftOperation();
		operation.setId(cursor
				.getLong(AntiTheftContract.OperationEntry.COL_INDEX_OP_ID));
		operation
				.setType(cursor.getInt(AntiTheftContract.OperationEntry.COL_INDEX_OP_TYPE));
		operation.setChannel(cursor
				.getInt(AntiTheftContract.OperationEntry.COL_INDEX_OP_CHANNEL));
		operation.setCountdown(cursor
				.getInt(AntiTheftContract.OperationEntry.COL_INDEX_OP_COUNTDOWN));
		operation
				.setStatus(cursor.getInt(AntiTheftContract.OperationEntry.COL_INDEX_OP_STATUS));
		operation.setReport(cursor.getString(AntiTheftContract.OperationEntry.COL_INDEX_OP_RESULT));
		operation.setArrivalDate(cursor
				.getLong(AntiTheftContract.OperationEntry.COL_INDEX_OP_ARRIVAL_DATE));
		operation.setPerformedDate(cursor
				.getLong(AntiTheftContract.OperationEntry.COL_INDEX_OP_PERFORMED_DATE));
		operation.setReportedDate(cursor
				.getLong(AntiTheftContract.OperationEntry.COL_INDEX_OP_REPORTED_DATE));
		operation.setSource(cursor.getString(AntiTheftContract.OperationEntry.COL_INDEX_OP_SOURCE));
		return operation;
	}

	@Override
	public void open(Context context) {
		mDbHelper = AntiTheftDbHelper.getInstance(context);
	}

	@Override
	public void close() {
		// Closes only while the helper's flag is still true, so repeated close calls are skipped;
		// the flag never returns to true once cleared.
		if (mDbHelper.isOpen()) {
			mDbHelper.close();
		}
	}

	@Override
	public List<AntiTheftOperation> getAllOperations() {
		List<AntiTheftOperation> arrayList = new ArrayList<AntiTheftOperation>();
		SQLiteDatabase db = mDbHelper.getReadableDatabase();

		Cursor cursor = db.query(AntiTheftContract.OperationEntry.TABLE_NAME,
				ALL_COLS, null, null, null, null,
				AntiTheftContract.OperationEntry.COL_NAME_OP_ID + " ASC");

		// Places the cursor before the first row so the moveToNext loop visits every row, and none
		// on an empty table.
		cursor.moveToPosition(-1);
		while (cursor.moveToNext()) {
			arrayList.add(cursorToOperation(cursor));
		}
		cursor.close();
		return arrayList;
	}

	@Override
	public List<AntiTheftOperation> getUndoneOperations() {
		List<AntiTheftOperation> arrayList = new ArrayList<AntiTheftOperation>();
		for (AntiTheftOperation operation : getAllOperations()) {
			// Status 0 and 1, and any negative value, count as undone.
			if (operation.getStatus() <= 1) {
				arrayList.add(operation);
			}
		}
		return arrayList;
	}

	@Override
	public List<AntiTheftOperation> getUnreportedOperations() {
		List<AntiTheftOperation> arrayList = new ArrayList<AntiTheftOperation>();
		for (AntiTheftOperation operation : getAllOperations()) {
			// Only a status of exactly 2 counts as unreported; statuses up to 1 appear in
			// getUndoneOperations instead, and values above 2 appear in neither.
			if (operation.getStatus() == 2) {
				arrayList.add(operation);
			}
		}
		return arrayList;
	}

	/**
	 * Compares only ids, scanning the entire table; the argument's other fields are ignored.
	 */
	@Override
	public boolean hasOperation(AntiTheftOperation operation) {
		List<AntiTheftOperation> operations = getAllOperations();
		for (AntiTheftOperation op : operations) {
			if (op.getId() == operation.getId()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public AntiTheftOperation insertOperation(AntiTheftOperation operation) {
		// A copy holding only the id is enough for hasOperation, which compares nothing else.
		AntiTheftOperation operation1 = new AntiTheftOperation();
		operation1.setId(operation.getId());
		if (hasOperation(operation1)) {
			int count = updateOperation(operation);
			// Returns null when the update touched anything other than exactly one row, for
			// example 0, or 2 when two rows share the op_id.
			if (count != 1) return null;
			return operation;
		} else {
			// The new row copies every field of the operation, and _ID is left for SQLite to
			// assign.
			SQLiteDatabase db = mDbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put(AntiTheftContract.OperationEntry.COL_NAME_OP_ID, operation.getId());
			values.put(AntiTheftContract.OperationEntry.COL_NAME_OP_TYPE, operation.getType());
			values.put(AntiTheftContract.OperationEntry.COL_NAME_OP_CHANNEL, operation.getChannel());
			values.put(AntiTheftContract.OperationEntry.COL_NAME_OP_COUNTDOWN,
					operation.getCountdown());
			values.put(AntiTheftContract.OperationEntry.COL_NAME_OP_STATUS, operation.getStatus());
			values.put(AntiTheftContract.OperationEntry.COL_NAME_OP_RESULT, operation.getReport());
			values.put(AntiTheftContract.OperationEntry.COL_NAME_OP_ARRIVAL_DATE,
					operation.getArrivalDate());
			values.put(AntiTheftContract.OperationEntry.COL_NAME_OP_PERFORMED_DATE,
					operation.getPerformedDate());
			values.put(AntiTheftContract.OperationEntry.COL_NAME_OP_REPORTED_DATE,
					operation.getReportedDate());
			values.put(AntiTheftContract.OperationEntry.COL_NAME_OP_SOURCE, operation.getSource());
			long count = db.insert(AntiTheftContract.OperationEntry.TABLE_NAME, null, values);
			// insert returns the new row id, or -1 on failure, and a failure becomes an
			// SQLException rather than a null result.
			if (count == -1) {
				throw new SQLException(
						"Cannot insert new record of operation { " + operation + "}");
			}
			return operation;
		}
	}

	@Override
	public int removeOperation(AntiTheftOperation operation) {
		// Matches rows whose op_id, compared as text by LIKE, equals the id's decimal string. That
		// string holds no wildcard characters, so every row with that op_id is deleted and the
		// count is returned.
		SQLiteDatabase db = mDbHelper.getWritableDatabase();
		// Which row to delete, based on the ID
		String selection = AntiTheftContract.OperationEntry.COL_NAME_OP_ID + " LIKE ?";
		// Specify arguments in placeholder order.
		String[] selectionArgs = {String.valueOf(operation.getId())};
		// Issue SQL statement.
		return db.delete(AntiTheftContract.OperationEntry.TABLE_NAME, selection, selectionArgs);
	}

	@Override
	public int updateOperation(AntiTheftOperation operation) {
		ContentValues values = new ContentValues();
		// op_id is written back unchanged, since the row is selected by the same id.
		values.put(AntiTheftContract.OperationEntry.COL_NAME_OP_ID, operation.getId());
		values.put(AntiTheftContract.OperationEntry.COL_NAME_OP_TYPE, operation.getType());
		values.put(AntiTheftContract.OperationEntry.COL_NAME_OP_CHANNEL, operation.getChannel());
		values.put(AntiTheftContract.OperationEntry.COL_NAME_OP_COUNTDOWN, operation.getCountdown());
		values.put(AntiTheftContract.OperationEntry.COL_NAME_OP_STATUS, operation.getStatus());
		values.put(AntiTheftContract.OperationEntry.COL_NAME_OP_RESULT, operation.getReport());
		values.put(AntiTheftContract.OperationEntry.COL_NAME_OP_ARRIVAL_DATE,
				operation.getArrivalDate());
		values.put(AntiTheftContract.OperationEntry.COL_NAME_OP_PERFORMED_DATE,
				operation.getPerformedDate());
		values.put(AntiTheftContract.OperationEntry.COL_NAME_OP_REPORTED_DATE,
				operation.getReportedDate());
		values.put(AntiTheftContract.OperationEntry.COL_NAME_OP_SOURCE, operation.getSource());

		// Which row to update, based on the ID
		String selection = AntiTheftContract.OperationEntry.COL_NAME_OP_ID + " LIKE ?";
		// Uses the same LIKE match as removeOperation, so every row with this op_id is overwritten
		// with the same values, and the returned count says how many.
		String[] selectionArgs = {String.valueOf(operation.getId())};

		SQLiteDatabase db = mDbHelper.getReadableDatabase();
		int count = db.update(AntiTheftContract.OperationEntry.TABLE_NAME, values, selection,
				selectionArgs);

		return count;
	}
}
