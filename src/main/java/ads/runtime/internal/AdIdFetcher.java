package ads.runtime.internal;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class AdIdFetcher implements Runnable {
    public final SignalCollector fetcher;

    public AdIdFetcher(SignalCollector obj) {
        fetcher = obj;
    }

    /**
     * Starts the advertising id client at most once, only while enabled and no client exists yet.
     */
    @Override
    public final void run() {
        SignalCollector fetcher2 = fetcher;
        try {
            if (false) {
                throw (GooglePlayServicesRepairableException) null;
            }
            if (fetcher2.adIdClient == null && fetcher2.adIdEnabled) {
                AdvertisingIdClient advertisingIdClient = new AdvertisingIdClient(fetcher2.context);
                advertisingIdClient.start();
                // Assigned only after start() returns, so a failed start never leaves a client
                // set.
                fetcher2.adIdClient = advertisingIdClient;
            }
        } catch (GooglePlayServicesNotAvailableException | IOException | GooglePlayServicesRepairableException e) {
            // A failure leaves the client null, so a later run can try again.
            fetcher2.adIdClient = null;
        }
    }
}
