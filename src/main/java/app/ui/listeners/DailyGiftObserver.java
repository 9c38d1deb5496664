package app.ui.listeners;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.download.ServerTimeHolder;
import app.feature.gift.GiftManager;
import app.rating.PrefsHelper;
import app.rating.ReviewHelper;

import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.ui.activity.MainActivity;
import com.live.wallpaper.glitter.wallpaper.wallpaper.wallgift.ui.DailyGiftReceiveDialog;
import com.tencent.mmkv.MMKV;

import java.util.Calendar;

/**
 * Observer to handle the Daily Gift reward notification.
 * Implements Observer for LiveData<WallPaperMaterial>.
 * The receive dialog is shown at most once per day.
 */
public final class DailyGiftObserver implements Observer {

    /**
     * Reference to the MainActivity instance.
     */
    public final MainActivity activity;

    /**
     * Initializes the observer with the target activity.
     *
     * @param activity The MainActivity instance.
     */
    public DailyGiftObserver(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when the gift wallpaper is emitted.
     * Checks the "once a day" restriction before showing the reward dialog,
     * otherwise offers the review prompt.
     *
     * @param value The WallPaperMaterial object representing the gift reward.
     */
    @Override
    public final void onChanged(Object value) {
        WallPaperMaterial giftWallpaper = (WallPaperMaterial) value;

        // 1. Stop observing after the first emission
        GiftManager.getInstance().giftMaterial.removeObservers(activity);

        // 2. Get today's date stripped to the start of the day (00:00:00)
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(ServerTimeHolder.InstanceHolder.instance.currentTimeMillis());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long todayMidnight = cal.getTimeInMillis();

        // 3. Check with MMKV if the dialog has already been shown today
        MMKV kv = MMKV.defaultMMKV();
        boolean isNewDay = kv != null && kv.getLong("show_gift_receive_dialog", 0L) != todayMidnight;

        if (isNewDay) {
            // Update storage to the current day
            kv.encode("show_gift_receive_dialog", todayMidnight);

            // 4. Show the "Receive Gift" dialog only when the gift count is zero
            if (GiftManager.getInstance().getReceivedCount() == 0 && giftWallpaper != null) {
                DailyGiftReceiveDialog.DailyGiftReceiveDialogBuilder builder =
                        new DailyGiftReceiveDialog.DailyGiftReceiveDialogBuilder(activity, giftWallpaper);
                builder.callback = new MainGiftCallback(activity);
                builder.show();
            }
        } else {
            // 5. Dialog already shown today, offer the Rate/Review prompt instead
            try {
                new ReviewHelper(true, false).showIfNeeded(activity);
            } catch (Exception ignored) {
            }
        }

        // 6. Track user entries for the review logic
        String countStr = PrefsHelper.getString(activity, "rate_prefs", "user_enter_cnt");

        if (TextUtils.isEmpty(countStr)) {
            PrefsHelper.putString(activity, "rate_prefs", "user_enter_cnt", "0");
        } else {
            long count = 0L;
            try {
                count = Long.parseLong(countStr);
            } catch (Exception ignored) {
            }
            if (count < 1L) {
                PrefsHelper.putString(activity, "rate_prefs", "user_enter_cnt", "1");
            }
        }
    }
}
