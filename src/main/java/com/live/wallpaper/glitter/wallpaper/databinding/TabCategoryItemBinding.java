/*
 * The layout's root is a single TextView, so rootView and categoryName are the same object under
 * two names. inflate inflates against parent without attaching and adds the view by hand when
 * attach is true.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.glitter.wallpaper.R;

/** A group's name: a tab's custom view, or a row of the group list. */
public final class TabCategoryItemBinding implements ViewBinding {
    public final TextView rootView;
    public final TextView categoryName;

    private TabCategoryItemBinding(TextView rootView) {
        this.rootView = rootView;
        categoryName = rootView;
    }

    public static TabCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The cast requires the layout root to be a TextView. attach must be false when the view
        // becomes a RecyclerView row or a tab's custom view.
        TextView view = (TextView) inflater.inflate(R.layout.tab_category_item, parent, false);
        if (attach) parent.addView(view);
        return new TabCategoryItemBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
