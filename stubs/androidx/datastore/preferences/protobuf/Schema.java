// Stand-in for the datastore's shaded protobuf Schema: writes a message's fields through a writer.
package androidx.datastore.preferences.protobuf;

import app.common.MultiDelegate;
import java.io.IOException;

public interface Schema {
    void c(Object message, MultiDelegate writer) throws IOException;
}
