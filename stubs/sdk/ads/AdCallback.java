// Stand-in for the ad SDK's ad callback.
package sdk.ads;

public class AdCallback {
    /** Called when the ad closes. */
    public void onAdClosed() {
    }
}
