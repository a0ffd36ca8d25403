/*
 * Gives a statement's SQL text and binds its parameters into a SqlBinder.
 */
package app.db;

public interface SqlQuery
{
    String getSql();

    void bindArgs(SqlBinder sqlBinder);
}
