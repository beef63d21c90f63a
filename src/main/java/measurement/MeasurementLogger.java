/*
 * Builds eleven LogChannels that share one tag, grouped by priority: four at error, four at
 * warning, and one each at info, debug and verbose. The service, internal and client channels
 * differ from the plain error and warning channels only as separate objects, so all of them write
 * identical lines.
 */
package measurement;

import android.util.Log;

public class MeasurementLogger {
    public LogChannel error, errorService, errorInternal, errorClient;
    public LogChannel warning, warningService, warningInternal, warningClient;
    public LogChannel info, debug, verbose;

    public MeasurementLogger(String tag) {
        error = new LogChannel(Log.ERROR, tag);
        errorService = new LogChannel(Log.ERROR, tag);
        errorInternal = new LogChannel(Log.ERROR, tag);
        errorClient = new LogChannel(Log.ERROR, tag);
        warning = new LogChannel(Log.WARN, tag);
        warningService = new LogChannel(Log.WARN, tag);
        warningInternal = new LogChannel(Log.WARN, tag);
        warningClient = new LogChannel(Log.WARN, tag);
        info = new LogChannel(Log.INFO, tag);
        debug = new LogChannel(Log.DEBUG, tag);
        verbose = new LogChannel(Log.VERBOSE, tag);
    }
}
