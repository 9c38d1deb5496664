/*
 * Small display helpers for measuring a view and converting dp to pixels.
 */
package display.util;

import android.content.res.Resources;
import android.view.View;

public final class ScreenUtils {
    public static int measureWidth(View view) {
        // Unspecified specs let the view take the size it wants; as a side effect this sets the
        // view's measured size.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view.getMeasuredWidth();
    }

    public static float dpToPx(float dp) {
        // Uses the system density with no rounding: 16 dp at density 2.0 gives 32.0.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
