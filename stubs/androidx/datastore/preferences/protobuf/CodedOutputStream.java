// Stand-in for the datastore's shaded protobuf writer; the encoding is protobuf-java's.
package androidx.datastore.preferences.protobuf;

import app.common.MultiDelegate;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CodedOutputStream {
    public MultiDelegate wrapper;
    private final com.google.protobuf.CodedOutputStream out;

    /**
     * Protobuf-java's CodedOutputStream is abstract and can only be made through newInstance,
     * while this one can be constructed directly around any stream.
     */
    public CodedOutputStream(OutputStream stream) {
        out = com.google.protobuf.CodedOutputStream.newInstance(stream);
    }

    public void flush() throws IOException {
        out.flush();
    }

    public void writeTag(int field, int wireType) throws IOException {
        out.writeTag(field, wireType);
    }

    public void writeBool(int field, boolean value) throws IOException {
        out.writeBool(field, value);
    }

    public void writeInt32(int field, int value) throws IOException {
        out.writeInt32(field, value);
    }

    public void writeUInt32(int field, int value) throws IOException {
        out.writeUInt32(field, value);
    }

    public void writeFixed32(int field, int value) throws IOException {
        out.writeFixed32(field, value);
    }

    public void writeBytes(int field, ByteString value) throws IOException {
        out.writeByteArray(field, value.bytes);
    }

    public void M(long value, int field) throws IOException {
        out.writeFixed64(field, value);
    }

    public void X(long value, int field) throws IOException {
        out.writeUInt64(field, value);
    }

    // The message is written first into its own buffer, so its length is known before its bytes.
    public void Q(int field, b_2 message, Schema schema) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        CodedOutputStream nested = new CodedOutputStream(buffer);
        schema.c(message, new MultiDelegate(nested));
        nested.flush();
        out.writeByteArray(field, buffer.toByteArray());
    }
}
