/*
 * Builds the app's exit dialog. The constructor inflates the layout, wires the three buttons and
 * picks the button and message texts from the gift status that GiftManager holds. giftStatus is
 * kept on the builder because onClick reads it again to decide whether continue leads to another
 * page. Both the exit path and the continue path reach MainActivity through the listener, which
 * must be an ExitDialogCallback that carries the activity.
 */
package com.live.wallpaper.glitter.wallpaper.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.live.wallpaper.glitter.wallpaper.R;
import com.live.wallpaper.glitter.wallpaper.base.BaseDialog;
import com.live.wallpaper.glitter.wallpaper.databinding.ActivityMainBinding;
import com.live.wallpaper.glitter.wallpaper.databinding.DialogAppExitBinding;
import com.live.wallpaper.glitter.wallpaper.ui.activity.MainActivity;
import com.live.wallpaper.glitter.wallpaper.ui.activity.MainActivity$ExitDialogCallback;
import analytics.event.Analytics;
import app.feature.gift.GiftManager;
import wallpaper.ui.dialog.listeners.DailyGiftReceiveClickListener;
import wallpaper.ui.dialog.listeners.DialogCallback;

import java.util.HashMap;

/**
 * Exit dialog builder. The gift button has its own listener; the exit and continue buttons are
 * handled by onClick below.
 */
public class AppExitDialog$Builder extends BaseDialog.Builder<AppExitDialog$Builder> implements View.OnClickListener {

    /**
     * Holds the single inflated view tree that the constructor's text choices and the click wiring
     * share.
     */
    public final DialogAppExitBinding binding;
    /**
     * Must be set before a click if exiting or page switching is to happen; while it is null, both
     * buttons only dismiss.
     */
    public DialogCallback listener;
    /**
     * onClick reads this again, and only a value of 0 or more enables the page switch.
     */
    public long giftStatus;

    public AppExitDialog$Builder(Context context) {
        super(context);
        // The layout is inflated against a throwaway FrameLayout with attachToRoot false, so
        // layout params resolve but nothing gets attached until setContentView.
        binding = DialogAppExitBinding.inflate(LayoutInflater.from(context), new FrameLayout(context), false);
        setContentView(binding.rootView);
        binding.giftButton.setOnClickListener(new DailyGiftReceiveClickListener(this));
        binding.exitButton.setOnClickListener(this);
        binding.continueButton.setOnClickListener(this);

        // Order matters: a missing gift config overrides the stored status with -2 before the
        // branches below read it. A status under -2 matches no branch and keeps the layout's
        // default texts.
        giftStatus = GiftManager.getInstance().getGiftStatus();
        // -2 marks that no gift data is available
        if (GiftManager.getInstance().giftConfig.getValue() == null) {
            giftStatus = -2L;
        }
        if (giftStatus == -2L) {
            binding.continueButton.setText(R.string.exit_continue);
            binding.exitButton.setText(R.string.exit);
            binding.messageText.setText(R.string.exit_message);
        } else if (giftStatus == -1L) {
            binding.continueButton.setText(R.string.exit_ok);
            binding.exitButton.setText(R.string.exit);
            binding.messageText.setText(R.string.exit_gift_received_message);
        } else if (giftStatus == 0L) {
            binding.continueButton.setText(R.string.exit_get_gift);
            binding.exitButton.setText(R.string.exit_anyway);
            binding.messageText.setText(R.string.exit_gift_message);
        } else if (giftStatus > 0) {
            binding.continueButton.setText(R.string.exit_get_gift);
            binding.exitButton.setText(R.string.exit_anyway);
            binding.messageText.setText(R.string.exit_gift_message);
        }

    }

    @Override
    public void onClick(View view) {
        // Buttons are told apart by view id; any id other than the two below does nothing.
        int id = view.getId();
        // Exit dismisses before leaving the app. The listener must be a
        // MainActivity$ExitDialogCallback or the cast throws, and the exit event is logged only
        // when a listener is set.
        if (id == R.id.dialog_app_exit_cancel) {
            dismiss();
            if (listener != null) {
                // Dismiss runs first, so the dialog is gone before the activity is asked to exit.
                MainActivity.exitApp(((MainActivity$ExitDialogCallback) listener).activity);
                HashMap<String, String> map = new HashMap<>();
                map.put("action", "exit");
                Analytics.logEvent("exit_dialog", map);
            }
        } else if (id == R.id.dialog_app_exit_continue) {
            // only switch to the gift page when a gift status is known
            if (giftStatus >= 0 && listener != null) {
                ((ActivityMainBinding) ((MainActivity$ExitDialogCallback) listener).activity.binding)
                        .content.viewPager.setCurrentItem(3);
                // The receive event is logged only when the page was switched, so statuses -1 and
                // -2 log nothing on this path.
                HashMap<String, String> map = new HashMap<>();
                map.put("action", "receive");
                Analytics.logEvent("exit_dialog", map);
            }
            // Continue always dismisses, whether or not the page was switched.
            dismiss();
        }
    }
}
