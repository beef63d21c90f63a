/*
 * Supplies the insert-or-replace query for SystemIdInfo rows and binds an entity's work spec id
 * and system id to its two placeholders. When an insert conflicts with a row that has the same
 * key, the row is replaced, so a second insert for the same id overwrites the stored system id.
 */
package systemid;

import app.common.TypedHolder;
import room.Database;
import room.InsertionAdapter;
import sqlite.Statement;

public class EntityAdapter extends InsertionAdapter {
    public EntityAdapter(TypedHolder dao, Database database, int kind) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
    }

    @Override
    protected void bind(Statement statement, Object entity) {
        SystemIdInfo info = (SystemIdInfo) entity;
        // A null id is bound as SQL NULL so that bindString is never handed null.
        if (info.workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(info.workSpecId, 1);
        }
        statement.bindLong(2, info.systemId);
    }
}
