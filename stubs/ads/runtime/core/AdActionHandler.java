// Stand-in for the ad SDK's ad action handler type.
package ads.runtime.core;

public interface AdActionHandler {}
