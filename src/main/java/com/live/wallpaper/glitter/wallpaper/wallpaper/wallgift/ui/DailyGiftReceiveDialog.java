/*
 * Shows today's gift material on the gift layout. bind is shared with GiftPageFragment, so the
 * dialog and the page render the gift the same way. The builder inflates the layout, binds the
 * gift once, and makes the button receive the gift and then dismiss.
 */
package com.live.wallpaper.glitter.wallpaper.wallpaper.wallgift.ui;

import android.view.View;

import com.bumptech.glide.Glide;
import com.live.wallpaper.glitter.wallpaper.R;
import com.live.wallpaper.glitter.wallpaper.base.BaseDialog;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.databinding.LayoutGiftBinding;
import com.live.wallpaper.glitter.wallpaper.ui.activity.MainActivity;

import app.feature.gift.GiftManager;
import app.feature.gift.dialog.GiftDialogCallback;

/** Today's gift in a dialog, with a button to receive it. */
public final class DailyGiftReceiveDialog {

    /** Shows the gift on the gift layout; the button tells whether it was received. */
    static void bind(LayoutGiftBinding binding, WallPaperMaterial gift) {
        // Any received count above zero marks the gift as received.
        boolean received = GiftManager.getInstance().getReceivedCount() > 0;
        // The button's selected state and text are set before the null check, so they are correct
        // even when the button is hidden.
        binding.receiveButton.setVisibility(gift == null ? View.GONE : View.VISIBLE);
        binding.receiveButton.setSelected(received);
        binding.receiveButton.setText(received ? R.string.gift_received : R.string.gift_receive);
        if (gift == null) return;
        binding.giftName.setText(gift.getName());
        Glide.with(binding.giftImage).load(gift.getBigImg()).into(binding.giftImage);
    }

    public static class DailyGiftReceiveDialogBuilder extends BaseDialog.Builder<DailyGiftReceiveDialogBuilder> {
        public final LayoutGiftBinding binding;
        public GiftDialogCallback callback;

        public DailyGiftReceiveDialogBuilder(MainActivity activity, WallPaperMaterial gift) {
            super(activity);
            binding = LayoutGiftBinding.inflate(activity.getLayoutInflater());
            setContentView(binding.rootView);
            bind(binding, gift);
            binding.receiveButton.setOnClickListener(v -> {
                // The gift is received before the dialog is dismissed.
                GiftManager.getInstance().receive();
                dismiss();
            });
        }
    }
}
