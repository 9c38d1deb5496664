/*
 * Creates and starts an AdvertisingIdClient for a SignalCollector, storing it in the collector's
 * adIdClient field. It does nothing when a client already exists or when adIdEnabled is false.
 */
package ads.runtime.internal;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class AdIdFetcher implements Runnable {
    public final SignalCollector collector;

    public AdIdFetcher(SignalCollector collector) {
        this.collector = collector;
    }

    @Override
    public final void run() {
        try {
            if (collector.adIdClient == null && collector.adIdEnabled) {
                AdvertisingIdClient advertisingIdClient = new AdvertisingIdClient(collector.context);
                // The client is stored only after start() returns, so if start() throws one of the
                // caught exceptions the collector's field stays null and a later run can try
                // again. Exceptions other than the three caught ones propagate out of run().
                advertisingIdClient.start();
                collector.adIdClient = advertisingIdClient;
            }
        } catch (GooglePlayServicesNotAvailableException | IOException | GooglePlayServicesRepairableException e) {
            collector.adIdClient = null;
        }
    }
}
