/*
 * Picks the download task for the saved-state "material_type" argument and exposes that task's
 * groups LiveData directly. Observers therefore see every update the task publishes.
 */
package com.live.wallpaper.glitter.wallpaper.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.download.DownloadSources;
import app.source.remote.DownloadTask;

import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperGroup;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;

import java.util.List;

/** The groups of the fragment's "material_type" argument and the source that loads them. */
public class WallPaperGroupViewModel extends ViewModel {
    public final DownloadTask repository;
    public final LiveData<List<WallPaperGroup<WallPaperMaterial>>> groups;

    public WallPaperGroupViewModel(SavedStateHandle handle) {
        Integer type = handle.get("material_type");
        // A missing argument falls back to type 0.
        repository = DownloadSources.InstanceHolder.instance.getTask(type == null ? 0 : type);
        groups = repository.groups;
    }
}
