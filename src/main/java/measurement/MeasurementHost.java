package measurement;

public class MeasurementHost {
}
