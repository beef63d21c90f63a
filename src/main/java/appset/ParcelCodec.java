package appset;

public class ParcelCodec {
    // Written before a parcelled object to say it is present (0 would mean null).
    public static final int marker = 1;
}
