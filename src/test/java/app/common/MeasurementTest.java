package app.common;

import static org.junit.Assert.assertEquals;

import java.util.EnumMap;
import measurement.ConsentPurpose;
import measurement.ConsentStatus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    @Test
    public void consentStringHasOneCodePerPurposeInOrder() {
        MultiDelegate consent = new MultiDelegate(27);
        consent.setStatusFromPriority(ConsentPurpose.ANALYTICS_STORAGE, -30);
        consent.setStatusFromPriority(ConsentPurpose.AD_PERSONALIZATION, 30);
        assertEquals("1" + ConsentStatus.UNSET.code + ConsentStatus.TCF.code + ConsentStatus.UNSET.code
                + ConsentStatus.INITIALIZATION.code, consent.toString());
    }
}
