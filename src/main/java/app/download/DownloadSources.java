/*
 * Keeps one shared set of three download tasks and a stats tracker, each built from a key decoded
 * through StringCodec. The private constructor calls init on all four after the field initializers
 * have run, and getTask picks a task by source type.
 */
package app.download;

import app.feature.gift.StatsTracker;
import app.source.remote.DownloadTask;
import util.common.StringCodec;

public class DownloadSources {
    // Source keys are decoded when the instance is created
    public final String primarySourceKey = new String(StringCodec.decode(""));
    public final String secondarySourceKey = new String(StringCodec.decode(""));
    public final String tertiarySourceKey = new String(StringCodec.decode(""));
    public final String trackingKey = new String(StringCodec.decode(""));

    /**
     * Field initializers run in textual order, so the key fields above must stay declared before
     * these tasks, or the tasks would receive null keys.
     */
    public final DownloadTask primaryTask = new DownloadTask(primarySourceKey, 1);
    public final DownloadTask secondaryTask = new DownloadTask(secondarySourceKey, 2);
    public final DownloadTask tertiaryTask = new DownloadTask(tertiarySourceKey, 3);
    public final StatsTracker statsTracker = new StatsTracker(trackingKey);

    private DownloadSources() {
        primaryTask.init();
        secondaryTask.init();
        tertiaryTask.init();
        statsTracker.init();
    }

    /**
     * Type 2 returns the secondary task and 3 the tertiary; any other value, such as 1 or 0,
     * returns the primary.
     */
    public DownloadTask getTask(int sourceType) {
        if (sourceType == 2) {
            return secondaryTask;
        }
        if (sourceType == 3) {
            return tertiaryTask;
        }
        return primaryTask;
    }

    public static class InstanceHolder {
        /**
         * The JVM initializes this holder class once, on first access, so the constructor and its
         * init calls run a single time.
         */
        public static final DownloadSources instance = new DownloadSources();
    }
}
