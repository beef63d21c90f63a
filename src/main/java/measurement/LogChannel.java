/*
 * Writes messages to the Android log at one fixed priority and tag. The variants with zero to
 * three arguments all go to one formatter, which appends the arguments after the message.
 */
package measurement;

import android.util.Log;

public class LogChannel {
    public final int priority;
    public final String tag;

    public LogChannel(int priority, String tag) {
        this.priority = priority;
        this.tag = tag;
    }

    public void log(String message) {
        write(message);
    }

    public void logWithOneArg(Object arg, String message) {
        write(message, arg);
    }

    public void logWithTwoArgs(Object arg1, Object arg2, String message) {
        write(message, arg1, arg2);
    }

    /**
     * Unlike the other variants, this one takes the message first; only the order of the
     * parameters differs.
     */
    public void logWithThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
        write(message, arg1, arg2, arg3);
    }

    // Written as "message: arg1, arg2, arg3", or the bare message when there are no args.
    private void write(String message, Object... args) {
        StringBuilder text = new StringBuilder().append(message);
        for (int i = 0; i < args.length; i++) {
            // Each arg goes through StringBuilder.append, so a null arg prints as the word null.
            // For message m and args 5 and x, the line reads "m: 5, x".
            text.append(i == 0 ? ": " : ", ").append(args[i]);
        }
        // Log.println takes the raw priority, so the same channel always logs at the level it was
        // built with.
        Log.println(priority, tag, text.toString());
    }
}
