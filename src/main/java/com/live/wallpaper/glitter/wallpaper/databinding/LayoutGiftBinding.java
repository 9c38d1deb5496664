/*
 * Holds the gift layout: its image, name and receive button, found by id once at inflation. The
 * root is inflated with no parent, so the caller must attach it and its root layout attributes are
 * not applied.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.glitter.wallpaper.R;

public final class LayoutGiftBinding implements ViewBinding {
    public final View rootView;
    public final ImageView giftImage;
    public final TextView giftName;
    public final TextView receiveButton;

    private LayoutGiftBinding(View rootView) {
        this.rootView = rootView;
        giftImage = rootView.findViewById(R.id.gift_image);
        giftName = rootView.findViewById(R.id.gift_name);
        receiveButton = rootView.findViewById(R.id.gift_receive);
    }

    public static LayoutGiftBinding inflate(LayoutInflater inflater) {
        // The null parent with false is the only form offered; there is no variant that attaches.
        return new LayoutGiftBinding(inflater.inflate(R.layout.layout_gift, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
