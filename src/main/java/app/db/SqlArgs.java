/*
 * Binds SQL arguments, reports ad task outcomes and registers with an ad service, depending on
 * which interface method is called; the untyped fields sql and payload mean something different
 * for each role. As a SqlQuery, sql is the statement text and payload an Object[] of values bound
 * through the BoundProgram's delegate. As a ResultCallback, payload is a TaskRunner and sql the
 * AdTask whose success or failure goes to the runner's host listener. As a ServiceAction, payload
 * is a Context and sql a String passed to AdService.register. Each method casts the fields, so an
 * instance must be built with the types its caller's role expects, or a ClassCastException
 * follows.
 */
package app.db;

import android.content.Context;

import ads.AdService;
import ads.AdTask;
import ads.ResultCallback;
import ads.ServiceAction;
import ads.TaskRunner;
import sqlite.BoundProgram;
import wrapping.WrappedObject;

public final class SqlArgs implements ResultCallback, ServiceAction, SqlQuery
{
    /**
     * Statement text for getSql, the AdTask for the callbacks, or the String given to register;
     * the one-argument constructor always sets a String here.
     */
    public final Object sql;
    /**
     * Object[] of bind values, a TaskRunner or a Context depending on use; it is null after the
     * one-argument constructor, which makes bindArgs bind nothing.
     */
    public final Object payload;

    public SqlArgs(String sql)
    {
        this.sql = sql;
        this.payload = null;
    }

    /**
     * Payload comes first and sql second, the reverse of the one-argument form.
     */
    public SqlArgs(Object payload, Object sql)
    {
        this.payload = payload;
        this.sql = sql;
    }

    @Override
    public void bindArgs(SqlBinder sqlBinder)
    {
        Object[] args = (Object[]) payload;

        if(args != null)
        {
            // SQL parameter indexes start at 1
            for(int bind = 0; bind < args.length; ++bind)
            {
                Object value = args[bind];

                // Java null binds SQL NULL; Float and Double both bind as double, and Long,
                // Integer, Short and Byte all bind as long.
                if(value == null)
                {
                    ((BoundProgram) sqlBinder).delegate.bindNull(bind+1);
                }
                else
                if(value instanceof byte[])
                {
                    ((BoundProgram) sqlBinder).delegate.bindBlob(bind+1, (byte[])value);
                }
                else
                if(value instanceof Float)
                {
                    ((BoundProgram) sqlBinder).delegate.bindDouble(bind+1, (Float)value);
                }
                else
                if(value instanceof Double)
                {
                    ((BoundProgram) sqlBinder).delegate.bindDouble(bind+1, (Double)value);
                }
                else
                if(value instanceof Long)
                {
                    ((BoundProgram) sqlBinder).delegate.bindLong(bind+1, (Long)value);
                }
                else
                if(value instanceof Integer)
                {
                    ((BoundProgram) sqlBinder).delegate.bindLong(bind+1, (Integer)value);
                }
                else
                if(value instanceof Short)
                {
                    ((BoundProgram) sqlBinder).delegate.bindLong(bind+1, (Short)value);
                }
                else
                if(value instanceof Byte)
                {
                    ((BoundProgram) sqlBinder).delegate.bindLong(bind+1, (Byte)value);
                }
                else
                if(value instanceof String)
                {
                    ((BoundProgram) sqlBinder).delegate.bindString(bind+1, (String)value);
                }
                else
                if(value instanceof Boolean)
                {
                    // Booleans become integers, e.g. Boolean.TRUE at array index 2 binds 1 at
                    // parameter 3.
                    final boolean flag = (Boolean) value;

                    ((BoundProgram) sqlBinder).delegate.bindLong(bind+1, flag? 1 : 0);
                }
                else
                {
                    // Any other type, such as a Character, stops binding with this exception at
                    // that index.
                    throw new IllegalArgumentException("Cannot bind " + (value + " at index " + Integer.toString(bind+1) + " Supported types: null, byte[], float, double, long, int, short, byte, string"));
                }
            }
        }
    }

    @Override
    public String getSql()
    {
        return (String) sql;
    }

    /**
     * Passes the throwable, with the AdTask held in sql, to the TaskRunner's host listener.
     */
    @Override
    public void onError(Throwable throwable)
    {
        ((TaskRunner)payload).host.listener.onTaskFailed((AdTask)sql, throwable);
    }

    /**
     * The result object is dropped; only the AdTask is reported as done.
     */
    @Override
    public void onSuccess(Object o)
    {
        ((TaskRunner)payload).host.listener.onTaskDone((AdTask) sql);
    }

    @Override
    public void execute(AdService adService)
    {
        Context context = (Context) payload;

        // The package name is read from the same Context that is wrapped.
        adService.register(new WrappedObject<>(context), (String) sql, context.getPackageName());
    }
}
