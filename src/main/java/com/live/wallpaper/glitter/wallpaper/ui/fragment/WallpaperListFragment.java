/*
 * Shows one list of wallpapers through WallPaperListAdapter, set up from three fragment arguments.
 * initView reads the arguments and builds the adapter. observeData then picks the data source: the
 * favourites LiveData for list mode 2, or one group of the download task's groups otherwise. The
 * phone preview setting and the task's state are observed as well, and the observers, the click
 * handler and openWallpaper all share the public fields below.
 */
package com.live.wallpaper.glitter.wallpaper.ui.fragment;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.viewbinding.ViewBinding;

import app.config.AppSettings;
import app.download.DownloadSources;
import app.source.remote.DownloadTask;

import com.live.wallpaper.glitter.wallpaper.base.BaseFragment;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.databinding.FragmentWallpaperListBinding;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;
import com.live.wallpaper.glitter.wallpaper.ui.adapters.WallPaperListAdapter;

import wallpaper.ui.fragment.observers.BooleanStateObserver;
import wallpaper.ui.fragment.observers.ListRefreshObserver;
import wallpaper.ui.fragment.observers.WallpaperClickHandler;
import wallpaper.ui.fragment.observers.WallpaperListObserver;

import java.util.ArrayList;
import java.util.List;

/** The wallpapers of one catalog group (list mode 1) or the favourites, which can be deleted (list mode 2). */
public class WallpaperListFragment extends BaseFragment {
    public FragmentWallpaperListBinding binding;
    public WallPaperListAdapter adapter;
    public int materialType;
    public int categoryIndex;
    public int listMode;
    public boolean addItemDisabled;
    public WallPaperMaterial selectedMaterial;
    public int selectedPosition;
    public boolean clickStopped;
    /**
     * Fed only in mode 2, from onResume and after a delete. It has no value before that, so its
     * observer is not called before the first resume.
     */
    private final MutableLiveData<List<WallPaperMaterial>> favorites = new MutableLiveData<>();

    /**
     * Arguments survive re-creation of the fragment, and the keys put here must match the keys
     * initView reads.
     */
    public static WallpaperListFragment newInstance(int materialType, int categoryIndex, int listMode) {
        Bundle bundle = new Bundle();
        bundle.putInt("material_type", materialType);
        bundle.putInt("category_index", categoryIndex);
        bundle.putInt("list_mode", listMode);
        WallpaperListFragment fragment = new WallpaperListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ViewBinding createBinding() {
        // Stores the binding in the field and returns the same object.
        return binding = FragmentWallpaperListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        Bundle arguments = requireArguments();
        materialType = arguments.getInt("material_type");
        categoryIndex = arguments.getInt("category_index");
        listMode = arguments.getInt("list_mode");
        // Only mode 2 gets delete buttons.
        adapter = new WallPaperListAdapter(listMode == 2);
        adapter.itemClickListener = new WallpaperClickHandler(this);
        // After a deletion the favourites are read again from settings and pushed into the
        // observed LiveData.
        adapter.deleteCallback = unused -> favorites.setValue(AppSettings.InstanceHolder.instance.getFavorites());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void observeData() {
        // The task is fetched in every mode, because its state is observed below even for the
        // favourites list.
        DownloadTask task = DownloadSources.InstanceHolder.instance.getTask(materialType);
        LiveData<List<WallPaperMaterial>> materials = favorites;
        if (listMode != 2) {
            // An index past the end yields an empty list: with 3 groups, categoryIndex 5 shows
            // nothing instead of throwing.
            materials = Transformations.map(task.groups, groups -> categoryIndex < groups.size() ? groups.get(categoryIndex).materials : new ArrayList<>());
        }
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are added again for a new view.
        materials.observe(getViewLifecycleOwner(), new WallpaperListObserver(this));
        AppSettings.InstanceHolder.instance.phonePreviewEnabled.observe(getViewLifecycleOwner(), new BooleanStateObserver(this));
        task.state.observe(getViewLifecycleOwner(), new ListRefreshObserver(this));
    }

    /** The favourites are read again whenever the list shows, so changes made elsewhere appear. */
    @Override
    public void onResume() {
        super.onResume();
        if (listMode == 2) favorites.setValue(AppSettings.InstanceHolder.instance.getFavorites());
    }

    public void openWallpaper() {
        // The last flag tells the detail screen whether it is showing favourites; selectedPosition
        // must already be set when this runs.
        WallpaperDetailActivity.start(requireContext(), materialType, categoryIndex, selectedPosition, listMode == 2);
    }
}
