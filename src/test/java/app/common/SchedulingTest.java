/*
 * Tests, under Robolectric, how MultiDelegate and TypedHolder put together scheduler settings,
 * transport contexts and config values. A MultiDelegate built with 0 and a clock provider should
 * yield SchedulerSettings that hold that clock and one ConfigValue per priority. TypedHolder
 * instances act as builders whose build methods name every unset required property in one message.
 * A TypedHolder given settings and two providers must give a fresh Assembly on each get. The
 * config and missing helpers hold the shared assertions.
 */
package app.common;

import static org.junit.Assert.*;

import injection.ValueProvider;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import scheduling.ConfigValue;
import scheduling.SchedulerFlag;
import scheduling.SchedulerSettings;
import time.Clock;
import transport.TransportContext;
import transport.TransportPriority;
import util.*;

@RunWith(RobolectricTestRunner.class)
public class SchedulingTest {
    /**
     * One day in milliseconds (24 × 60 × 60 × 1000). Every ConfigValue must allow this as its
     * maximum delay, and VERY_LOW also uses it as its delta.
     */
    static final long DAY = 86400000L;
    /**
     * A fixed lambda, so that assertSame can prove the settings keep this exact instance.
     */
    final Clock clock = () -> 7L;
    final MultiDelegate settings = new MultiDelegate(0, (ValueProvider) () -> clock);

    /**
     * Checks that the config for priority p has the given delta and flags and a one-day maximum
     * delay. If p is missing from the map, this fails with a NullPointerException at c.delta
     * rather than with an assertion.
     */
    static void config(Map m, TransportPriority p, long delta, Set flags) {
        ConfigValue c = (ConfigValue) m.get(p);
        assertEquals(delta, c.delta);
        assertEquals(DAY, c.maxAllowedDelay);
        assertEquals(flags, c.flags);
    }

    static void missing(String names, ThrowingRunnable r) {
        // The expected message is the prefix followed by each missing name with a leading space,
        // for example " backendName priority".
        assertEquals("Missing required properties:" + names, assertThrows(IllegalStateException.class, r).getMessage());
    }

    @Test
    public void settingsHoldClockAndOneConfigPerPriority() {
        SchedulerSettings s = (SchedulerSettings) settings.get();
        assertSame(clock, s.clock);
        assertEquals(3, s.configs.size());
        config(s.configs, TransportPriority.DEFAULT, 30000, Collections.emptySet());
        config(s.configs, TransportPriority.HIGHEST, 1000, Collections.emptySet());
        config(s.configs, TransportPriority.VERY_LOW, DAY, Collections.singleton(SchedulerFlag.DEVICE_IDLE));
        // A provider that returns null must make get throw instead of building settings without a
        // clock.
        assertThrows(NullPointerException.class, new MultiDelegate(0, (ValueProvider) () -> null)::get);
    }

    @Test
    public void transportContextKeepsBackendAndPriority() {
        TypedHolder b = new TypedHolder(28);
        b.setBackendName("cct");
        b.setPriority(TransportPriority.HIGHEST);
        TransportContext c = b.buildTransportContext();
        assertEquals("cct", c.backendName);
        assertEquals(TransportPriority.HIGHEST, c.priority);
        // The setters reject null at once, rather than leaving it for the build to report.
        assertThrows(NullPointerException.class, () -> b.setBackendName(null));
        assertThrows(NullPointerException.class, () -> b.setPriority(null));
    }

    @Test
    public void missingPropertiesAreAllNamed() {
        TypedHolder t = new TypedHolder(28), c = new TypedHolder(14);
        missing(" backendName priority", t::buildTransportContext);
        t.setPriority(TransportPriority.DEFAULT);
        // Setting priority removes only that name from the message, and the remaining names keep
        // their order.
        missing(" backendName", t::buildTransportContext);
        missing(" delta maxAllowedDelay flags", c::buildConfigValue);
        // Assigning second directly counts as setting maxAllowedDelay, so only delta and flags
        // stay missing.
        c.second = DAY;
        missing(" delta flags", c::buildConfigValue);
    }

    @Test
    public void assemblyIsNewFromProvidersOnEachCall() {
        TypedHolder h = new TypedHolder(settings, (SchedulerProvider) () -> new Scheduler() {},
                (Provider) () -> new Repository() {}, 4);
        Assembly a = (Assembly) h.get(), b = (Assembly) h.get();
        assertSame(clock, ((SchedulerSettings) a.settings).clock);
        // Each get calls the providers again, so two calls share no settings, scheduler or
        // repository, while both settings still carry the one clock.
        assertNotSame(a.settings, b.settings);
        assertNotSame(a.scheduler, b.scheduler);
        assertNotSame(a.repository, b.repository);
    }
}
