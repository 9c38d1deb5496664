/*
 * Chooses the detail screen's material list from saved-state arguments. When "is_favorite" is true
 * it uses the favourites; otherwise it uses the group at "material_group_index", mapped from the
 * groups of the task for "material_type".
 */
package com.live.wallpaper.glitter.wallpaper.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;

import java.util.ArrayList;
import java.util.List;

import app.config.AppSettings;
import app.download.DownloadSources;

/** The materials of the group the detail intent names, or the favourites. */
public class WallPaperListViewModel extends ViewModel {
    public final AppSettings settings = AppSettings.InstanceHolder.instance;
    public final LiveData<List<WallPaperMaterial>> materials;

    public WallPaperListViewModel(SavedStateHandle state) {
        // The value is unboxed to int, so the argument must be present even in favourites mode, or
        // this line throws.
        int groupIndex = state.<Integer>get("material_group_index");
        if (Boolean.TRUE.equals(state.get("is_favorite"))) {
            // Holds the favourites read at construction; nothing in this class updates it
            // afterwards.
            materials = new MutableLiveData<>(settings.getFavorites());
        } else {
            // An index at or past the group count maps to an empty list.
            materials = Transformations.map(DownloadSources.InstanceHolder.instance.getTask(state.<Integer>get("material_type")).groups,
                    groups -> groupIndex < groups.size() ? groups.get(groupIndex).materials : new ArrayList<>());
        }
    }
}
