/*
 * Checks how SqlArgs binds Java values into a compiled SQLite insert, using an in-memory database
 * under Robolectric. Each test goes through insert, which compiles an eleven-placeholder statement
 * and binds the arguments through a BoundProgram. A test then either reads the stored row back or
 * expects the bind itself to fail.
 */
package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sqlite.BoundProgram;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SqlArgsTest {

    /**
     * SQLiteDatabase.create(null) opens an in-memory database, and JUnit makes a new instance per
     * test, so each test starts without the table.
     */
    SQLiteDatabase db = SQLiteDatabase.create(null);

    /**
     * Binding happens before the statement runs; the table is created only if absent, so repeated
     * calls in one test reuse it.
     */
    SQLiteStatement insert(Object... args) {
        db.execSQL("CREATE TABLE IF NOT EXISTS t (a, b, c, d, e, f, g, h, i, j, k)");
        String sql = "INSERT INTO t VALUES (?,?,?,?,?,?,?,?,?,?,?)";
        SQLiteStatement statement = db.compileStatement(sql);
        new SqlArgs(args, sql).bindArgs(new BoundProgram(statement));
        return statement;
    }

    @Test
    public void bindsEachSupportedTypeAtItsPosition() {
        // Argument k lands in column k-1: null, byte[], float, double, long, int, short, byte,
        // String, then true and false, which read back as 1 and 0.
        insert(null, new byte[]{1, 2}, 1.5f, 2.25d, 1L << 40, 7, (short) -3, (byte) 9, "s", true, false).executeInsert();
        try (Cursor c = db.rawQuery("SELECT * FROM t", null)) {
            assertTrue(c.moveToFirst());
            assertTrue(c.isNull(0));
            assertArrayEquals(new byte[]{1, 2}, c.getBlob(1));
            assertEquals(Cursor.FIELD_TYPE_FLOAT, c.getType(2));
            assertEquals(1.5, c.getDouble(2), 0);
            assertEquals(2.25, c.getDouble(3), 0);
            assertEquals(1L << 40, c.getLong(4));
            assertEquals(Cursor.FIELD_TYPE_INTEGER, c.getType(5));
            assertEquals(7, c.getLong(5));
            assertEquals(-3, c.getLong(6));
            assertEquals(9, c.getLong(7));
            assertEquals(Cursor.FIELD_TYPE_STRING, c.getType(8));
            assertEquals("s", c.getString(8));
            assertEquals(1, c.getLong(9));
            assertEquals(0, c.getLong(10));
        }
    }

    @Test
    public void otherTypeFailsNamingItsIndex() {
        // The StringBuilder is the third argument, and the message names index 3, so the index
        // counts from one like SQL placeholders.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> insert("a", 1, new StringBuilder("sb")));
        assertTrue(e.getMessage(), e.getMessage().startsWith("Cannot bind sb at index 3 "));
    }
}
