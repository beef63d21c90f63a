// Stand-in for the datastore's shaded protobuf ByteString: wraps a byte array.
package androidx.datastore.preferences.protobuf;

public class ByteString {
    public final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes;
    }
}
