/*
 * Queue of timestamped entries that drops any entry older than windowMillis each time it is sized
 * or polled, and counts polls, hits and expirations in a QueueStats.
 */
package ads.runtime.internal;

import ads.runtime.core.RuntimeServices;

import androidx.annotation.Nullable;

import java.util.LinkedList;

public final class TimedQueue {
    public final LinkedList items = new LinkedList();
    public final int windowMillis;
    public final int maxSize;
    public final QueueStats stats;

    public TimedQueue(int maxSize, int windowMillis) {
        this.maxSize = maxSize;
        this.windowMillis = windowMillis;
        stats = new QueueStats();
    }

    public final int size() {
        discardExpiredEntries();
        return items.size();
    }

    @Nullable
    public final QueuedEntry poll() {
        // Poll time and count are recorded before expiry, so a poll that returns null is still
        // counted.
        this.stats.lastPollTime = RuntimeServices.instance.clock.currentTimeMillis();
        this.stats.pollCount += 1;
        discardExpiredEntries();
        if (items.isEmpty()) {
            return null;
        }
        QueuedEntry entry = (QueuedEntry) items.remove();
        // An entry that is null is returned without counting a hit.
        if (entry != null) {
            QueueStats hitStats = this.stats;
            hitStats.hitCount += 1;
            hitStats.summary.lastPollHit = true;
        }
        return entry;
    }

    public final void discardExpiredEntries() {
        // Only the head is checked, so removal stops at the first entry younger than the window.
        // With windowMillis 1000, an entry created at 5000 is removed at time 6000 because its age
        // of 1000 meets the limit.
        while (!items.isEmpty() && RuntimeServices.instance.clock.currentTimeMillis() - ((QueuedEntry) items.getFirst()).createdAt >= ((long) windowMillis)) {
            this.stats.expiredCount += 1;
            this.stats.summary.expiredTotal += 1;
            items.remove();
        }
    }
}
