/*
 * Supplies the delete query that removes the SystemIdInfo rows matching one work spec id, bound as
 * its only parameter.
 */
package systemid;

import app.common.TypedHolder;
import room.Database;
import room.SharedStatement;

public class SqlStatement extends SharedStatement {
    public SqlStatement(TypedHolder dao, Database database, int kind) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM SystemIdInfo where work_spec_id=?";
    }
}
