package json;

public class JsonLogConfig {
    public static final JsonLogConfig SHARED = new JsonLogConfig();
}
