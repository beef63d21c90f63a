package clock;

import time.Clock;

public class DeviceClock implements Clock {
    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}
