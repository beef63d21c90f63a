package measurement;

public interface MeasurementContext {
    MeasurementLogger getLogger();
}
