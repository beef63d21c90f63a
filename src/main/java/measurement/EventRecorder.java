package measurement;

import android.os.Bundle;

import clock.DeviceClock;
import java.util.ArrayList;
import java.util.List;
import time.Clock;

public class EventRecorder {
    public Object host;
    // Each event as {origin, name, params, flag1, flag2, time}.
    public final List<Object[]> events = new ArrayList<>();
    private final Clock clock = new DeviceClock();

    public Clock getClock() {
        return clock;
    }

    public void logEvent(String origin, String name, Bundle params, boolean flag1, boolean flag2, long time) {
        events.add(new Object[] {origin, name, params, flag1, flag2, time});
    }
}
