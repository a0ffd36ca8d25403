package app.db;

/**
 * What SqlQuery.bindArgs binds its arguments into.
 */
public interface SqlBinder {
}
