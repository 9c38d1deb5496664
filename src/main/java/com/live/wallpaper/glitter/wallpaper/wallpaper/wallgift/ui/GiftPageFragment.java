/*
 * The main screen's gift page, which reuses DailyGiftReceiveDialog.bind. initView binds the gift
 * that is current at that moment. observeData rebinds whenever GiftManager's giftMaterial changes,
 * and each rebind also refreshes the button's received state.
 */
package com.live.wallpaper.glitter.wallpaper.wallpaper.wallgift.ui;

import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.glitter.wallpaper.base.BaseFragment;
import com.live.wallpaper.glitter.wallpaper.databinding.LayoutGiftBinding;

import app.feature.gift.GiftManager;

/** The main screen's gift page: today's gift and its receive button. */
public class GiftPageFragment extends BaseFragment {
    @Override
    public ViewBinding createBinding() {
        return LayoutGiftBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The inherited binding field is cast here, so it must hold the binding that createBinding
        // returned.
        LayoutGiftBinding b = (LayoutGiftBinding) binding;
        DailyGiftReceiveDialog.bind(b, GiftManager.getInstance().giftMaterial.getValue());
        b.receiveButton.setOnClickListener(v -> GiftManager.getInstance().receive());
    }

    @Override
    public void observeData() {
        GiftManager.getInstance().giftMaterial.observe(getViewLifecycleOwner(),
                gift -> DailyGiftReceiveDialog.bind((LayoutGiftBinding) binding, gift));
    }
}
