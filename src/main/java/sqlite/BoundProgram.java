package sqlite;

import android.database.sqlite.SQLiteProgram;

import app.db.SqlBinder;

/**
 * A compiled SQLite statement that SqlArgs binds its arguments into.
 */
public class BoundProgram implements SqlBinder {
    public final SQLiteProgram delegate;

    /**
     * Holds the program as given. Nothing here compiles or closes it.
     */
    public BoundProgram(SQLiteProgram delegate) {
        this.delegate = delegate;
    }
}
