package com.braverex.mobile.bms.batman.database;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.braverex.mobile.bms.batman.database.dao.AntiTheftDb;
import com.braverex.mobile.bms.batman.database.dao.AntiTheftSQLiteImpl;
import com.braverex.mobile.bms.batman.database.model.AntiTheftOperation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AntiTheftOperationStoreTest {

    private static AntiTheftOperation op(long id, int status) {
        AntiTheftOperation op = new AntiTheftOperation();
        op.setId(id);
        op.setStatus(status);
        op.setSource("0900000000");
        return op;
    }

    @Test
    public void operationsAreKeptByIdAndSortedByState() {
        AntiTheftDb db = new AntiTheftSQLiteImpl();
        db.open(RuntimeEnvironment.getApplication());
        db.insertOperation(op(2, 0));
        db.insertOperation(op(1, 2));
        db.insertOperation(op(2, 1)); // same id: overwritten, not added

        assertEquals(2, db.getAllOperations().size());
        assertEquals(1, db.getAllOperations().get(0).getId());
        assertEquals(1, db.getUndoneOperations().get(0).getStatus());
        assertEquals(1, db.getUnreportedOperations().get(0).getId());
        assertEquals(1, db.removeOperation(op(1, 0)));
        assertEquals(1, db.getAllOperations().size());
    }
}
