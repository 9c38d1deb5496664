/*
 * Base fragment whose onCreateView builds the binding through the subclass, runs initView and then
 * observeData, and returns the binding's root.
 */
package com.live.wallpaper.glitter.wallpaper.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

/** Creates the binding, then runs initView before observeData. */
public abstract class BaseFragment extends Fragment {
    public ViewBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater and container are not used; createBinding does its own inflating.
        binding = createBinding();
        initView();
        observeData();
        return binding.getRoot();
    }

    public abstract ViewBinding createBinding();

    public void initView() {
    }

    public void observeData() {
    }

    public FragmentActivity getHostActivity() {
        // Throws IllegalStateException when the fragment is not attached.
        return requireActivity();
    }
}
