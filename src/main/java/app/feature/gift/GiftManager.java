/*
 * Singleton that holds today's gift as LiveData. StatsTracker feeds in the server JSON through
 * setGift. A gift counts as received when its date equals the one stored under gift_received.
 * receive adds the material to the favourites and records that date. Status and counts read the
 * current LiveData values, so a posted gift shows up in them only after the post reaches the main
 * thread.
 */
package app.feature.gift;

import androidx.lifecycle.MutableLiveData;

import app.config.AppSettings;

import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;

import org.json.JSONObject;

/** Today's gift from the server and whether it was received. */
public class GiftManager {
    private static final GiftManager INSTANCE = new GiftManager();
    public final MutableLiveData<JSONObject> giftConfig = new MutableLiveData<>();
    public final MutableLiveData<WallPaperMaterial> giftMaterial = new MutableLiveData<>();

    public static GiftManager getInstance() {
        return INSTANCE;
    }

    void setGift(JSONObject json) {
        // Uses postValue because StatsTracker calls this from a network thread; the material is
        // null when the JSON has no "material" object.
        JSONObject material = json.optJSONObject("material");
        giftConfig.postValue(json);
        giftMaterial.postValue(material == null ? null : new WallPaperMaterial(material));
    }

    private String date() {
        JSONObject config = giftConfig.getValue();
        return config == null ? null : config.optString("date");
    }

    /** Gifts received of today's: 0 or 1. */
    public int getReceivedCount() {
        String date = date();
        // For example, gift date "d1" with "d1" stored gives 1, while a stored "d0" gives 0.
        return date != null && date.equals(AppSettings.InstanceHolder.instance.store.getString("gift_received", "")) ? 1 : 0;
    }

    /** -2 no gift data, -1 today's gift received, 0 today's gift waiting. */
    public long getGiftStatus() {
        // For example, config and material both present but not yet received returns 0.
        if (giftConfig.getValue() == null || giftMaterial.getValue() == null) return -2;
        return getReceivedCount() > 0 ? -1 : 0;
    }

    /** Receives today's gift: it joins the favourites, and the gift's observers bind again. */
    public void receive() {
        WallPaperMaterial material = giftMaterial.getValue();
        // Calling it again after receiving does nothing, so the favourite and the stored date are
        // written only once per gift date.
        if (material == null || getReceivedCount() > 0) return;
        AppSettings.InstanceHolder.instance.setFavorite(material, true);
        AppSettings.InstanceHolder.instance.store.encode("gift_received", date());
        // Sets the same object again only to notify observers; setValue must run on the main
        // thread.
        giftMaterial.setValue(material);
    }
}
