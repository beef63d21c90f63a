/*
 * Inserts one entity through a statement from SharedStatement. Subclasses bind the entity's
 * values, then the insert runs, and the statement is released even if binding or the insert
 * throws.
 */
package room;

import sqlite.Statement;

public abstract class InsertionAdapter extends SharedStatement {
    public InsertionAdapter(Database database) {
        super(database);
    }

    protected abstract void bind(Statement statement, Object entity);

    public void insert(Object entity) {
        Statement statement = acquire();
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
