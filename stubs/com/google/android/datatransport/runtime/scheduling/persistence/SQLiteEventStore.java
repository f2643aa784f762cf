// Stand-in for Google datatransport: the SQLite event store. The stand-in holds a database the caller gives it and lists no
// pending contexts.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.Collections;
import java.util.function.Supplier;

public class SQLiteEventStore implements EventStore {
    /** A step run against the store's database. */
    public interface Function<T, U> {
        U apply(T input);
    }

    public final Clock clock;
    public final SQLiteDatabase database;
    public final Supplier<String> appNamespace;

    public SQLiteEventStore(Clock clock, SQLiteDatabase database, Supplier<String> appNamespace) {
        this.clock = clock;
        this.database = database;
        this.appNamespace = appNamespace;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    @Override
    public Iterable<TransportContext> loadContexts() {
        return Collections.emptyList();
    }
}
