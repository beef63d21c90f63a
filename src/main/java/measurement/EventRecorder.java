package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class EventRecorder {
    // Each event as {origin, name, params, flag1, flag2, time}.
    public final List<Object[]> events = new ArrayList<>();

    public void logEvent(String origin, String name, Bundle params, boolean flag1, boolean flag2, long time) {
        // The flags and time are boxed into the array in argument order.
        events.add(new Object[] {origin, name, params, flag1, flag2, time});
    }
}
