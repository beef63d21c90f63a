package strings;

public class Strings {
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
