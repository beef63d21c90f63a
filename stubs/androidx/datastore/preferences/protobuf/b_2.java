// Stand-in for the datastore's shaded protobuf message base type.
package androidx.datastore.preferences.protobuf;

public class b_2 {
}
