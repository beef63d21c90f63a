package measurement;

public class LevelSwitchMap {
    // Level n (one-based) picks channel LEVELS[n - 1]: 1 debug, 2 error, 3 warning, 4 verbose, 5 info.
    public static final int[] LEVELS = {1, 2, 3, 4, 5};
}
