/*
 * Sets up a four-page pager with tabs named from a string array and swiping turned off. Pages 0 to
 * 2 are group fragments for material types 1 to 3, and page 3 is the gift page. Each drawer button
 * and switch gets a listener that holds this activity, while observers follow the live-lock
 * setting and the daily gift. Every resume rechecks the overlay permission. Back first closes an
 * open drawer; otherwise it opens the exit dialog.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.blankj.utilcode.util.PermissionUtils;
import com.google.android.material.tabs.TabLayoutMediator;
import com.live.wallpaper.glitter.wallpaper.R;
import com.live.wallpaper.glitter.wallpaper.base.BaseActivity;
import com.live.wallpaper.glitter.wallpaper.databinding.ActivityMainBinding;
import com.live.wallpaper.glitter.wallpaper.ui.dialog.AppExitDialog$Builder;
import com.live.wallpaper.glitter.wallpaper.ui.dialog.DrawOverlaysPermissionDialog$Builder;
import com.live.wallpaper.glitter.wallpaper.ui.fragment.WallpaperGroupFragment;
import com.live.wallpaper.glitter.wallpaper.wallpaper.wallgift.ui.GiftPageFragment;

import app.config.AppSettings;
import app.feature.gift.GiftManager;
import app.ui.listeners.DailyGiftObserver;
import app.ui.listeners.LockToggleObserver;
import app.ui.listeners.MainFavoriteClickListener;
import app.ui.listeners.MainFeedbackClickListener;
import app.ui.listeners.MainLockToggleListener;
import app.ui.listeners.MainNavClickListener;
import app.ui.listeners.MainPreviewToggleListener;
import app.ui.listeners.MainPrivacyClickListener;
import app.ui.listeners.MainRateClickListener;
import app.ui.listeners.MainShareClickListener;

/** Pages of the three wallpaper types and the gift page, with the drawer menu. */
public class MainActivity extends BaseActivity {
    /**
     * Set when the permission dialog is shown and never reset in this class, so the dialog appears
     * at most once per activity instance, even across many resumes.
     */
    public boolean lockPermissionAsked;

    @Override
    public ViewBinding inflateBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        ActivityMainBinding b = (ActivityMainBinding) binding;
        // With user input off, swipes do nothing; pages change only through the tabs.
        b.content.viewPager.setUserInputEnabled(false);
        b.content.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position maps to material type by adding one, so position 0 shows type 1 and
                // position 2 shows type 3. Position 3 gives the gift page.
                return position < 3 ? WallpaperGroupFragment.newInstance(position + 1) : new GiftPageFragment();
            }

            @Override
            public int getItemCount() {
                // Must not exceed the main_pages array length, since the mediator reads titles[i]
                // for every tab and a shorter array throws out of range.
                return 4;
            }
        });
        String[] titles = getResources().getStringArray(R.array.main_pages);
        new TabLayoutMediator(b.content.tabs, b.content.viewPager, (tab, i) -> tab.setText(titles[i])).attach();
        b.content.navButton.setOnClickListener(new MainNavClickListener(this));
        // The switch starts selected only when the setting holds TRUE; null and FALSE both leave
        // it unselected.
        b.mainContent.previewSwitch.setSelected(Boolean.TRUE.equals(AppSettings.InstanceHolder.instance.phonePreviewEnabled.getValue()));
        b.mainContent.previewSwitch.setOnClickListener(new MainPreviewToggleListener(this));
        b.drawerMenu.lockSwitch.setOnClickListener(new MainLockToggleListener(this));
        b.drawerMenu.favoriteButton.setOnClickListener(new MainFavoriteClickListener(this));
        b.drawerMenu.shareButton.setOnClickListener(new MainShareClickListener(this));
        b.drawerMenu.rateButton.setOnClickListener(new MainRateClickListener(this));
        b.drawerMenu.privacyButton.setOnClickListener(new MainPrivacyClickListener(this));
        b.drawerMenu.feedbackButton.setOnClickListener(new MainFeedbackClickListener(this));
    }

    @Override
    public void initObservers() {
        AppSettings.InstanceHolder.instance.liveLockEnabled.observe(this, new LockToggleObserver(this));
        GiftManager.getInstance().giftMaterial.observe(this, new DailyGiftObserver(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the check repeats after the user comes back from any other
        // screen, still limited by lockPermissionAsked.
        checkLockPermission();
    }

    public void toggleDrawer() {
        // The main binding's rootView is the DrawerLayout itself.
        DrawerLayout drawer = ((ActivityMainBinding) binding).rootView;
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            // Passing false skips the slide animation, so the drawer closes or opens at once.
            drawer.closeDrawer(GravityCompat.START, false);
        } else {
            drawer.openDrawer(GravityCompat.START, false);
        }
    }

    /** Asks once for the draw-overlays permission the live lock screen needs. */
    public void checkLockPermission() {
        // All three must hold. Example: lock enabled, overlays not granted, first check: the
        // dialog shows and the flag is set. A later resume in the same state shows nothing.
        if (Boolean.TRUE.equals(AppSettings.InstanceHolder.instance.liveLockEnabled.getValue())
                && !PermissionUtils.isGrantedDrawOverlays() && !lockPermissionAsked) {
            lockPermissionAsked = true;
            new DrawOverlaysPermissionDialog$Builder(this).show();
        }
    }

    public static void exitApp(MainActivity activity) {
        activity.finish();
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed and back stops there; only with the drawer closed is the exit
        // dialog opened.
        if (((ActivityMainBinding) binding).rootView.isDrawerOpen(GravityCompat.START)) {
            toggleDrawer();
            return;
        }
        AppExitDialog$Builder dialog = new AppExitDialog$Builder(this);
        // The listener is set before show, so the dialog has it from the moment it appears.
        dialog.listener = new MainActivity$ExitDialogCallback(this);
        dialog.show();
    }
}
