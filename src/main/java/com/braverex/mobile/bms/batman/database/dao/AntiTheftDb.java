/*
 * Defines how operation records are stored: open is given a Context before any read or write,
 * reads return lists of operations filtered by status, and writes insert, update or remove a
 * record matched by its id, returning the stored operation or an affected-row count.
 */
package com.braverex.mobile.bms.batman.database.dao;

import android.content.Context;

import com.braverex.mobile.bms.batman.database.model.AntiTheftOperation;

import java.util.List;

public interface AntiTheftDb {

    /**
     * Read access operations from database
     */
    void open(Context context);

    void close();

    List<AntiTheftOperation> getAllOperations();

    List<AntiTheftOperation> getUndoneOperations();

    List<AntiTheftOperation> getUnreportedOperations();

    boolean hasOperation(AntiTheftOperation operation);

    /**
     * Write access operations to database
     */
    AntiTheftOperation insertOperation(AntiTheftOperation operation);

    int updateOperation(AntiTheftOperation operation);

    int removeOperation(AntiTheftOperation operation);
}
