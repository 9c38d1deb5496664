/*
 * A title-less Dialog plus a Builder that holds a content view. The Builder creates the dialog on
 * the first show and reuses it for later shows and dismiss.
 */
package com.live.wallpaper.glitter.wallpaper.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
        // Called in the constructor because a window feature must be requested before content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Holds the content view; show() builds the dialog once and shows it. */
    public static class Builder<B> {
        private final Context context;
        private View contentView;
        private BaseDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public void setContentView(View view) {
            contentView = view;
        }

        public Context getContext() {
            return context;
        }

        public BaseDialog show() {
            // setContentView must have been called before the first show, or this throws a
            // NullPointerException; views set later do not reach the existing dialog.
            if (dialog == null) {
                dialog = new BaseDialog(context);
                // The inflated layout's own params (its width) are kept where it has them.
                ViewGroup.LayoutParams params = contentView.getLayoutParams();
                if (params == null) dialog.setContentView(contentView);
                else dialog.setContentView(contentView, params);
            }
            dialog.show();
            return dialog;
        }

        public void dismiss() {
            // Does nothing before the first show.
            if (dialog != null) dialog.dismiss();
        }
    }
}
