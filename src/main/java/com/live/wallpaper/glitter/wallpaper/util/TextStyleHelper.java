/*
 * Builds gradient-coloured text as one span over the whole string. The span sets the typeface
 * first and then measures the full text with that typeface, so the gradient runs from the text's
 * left edge to the width of the whole string. CLAMP repeats the end colours beyond either end.
 */
package com.live.wallpaper.glitter.wallpaper.util;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class TextStyleHelper {
    /** The text painted with a left-to-right gradient of the colours, in the given typeface style. */
    public static SpannableStringBuilder createGradientText(String text, int[] colors, float[] positions, int style) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new CharacterStyle() {
            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setTypeface(Typeface.defaultFromStyle(style));
                float width = paint.measureText(text);
                // positions may be null, which LinearGradient treats as evenly spaced colours.
                paint.setShader(new LinearGradient(0, 0, width, 0, colors, positions, Shader.TileMode.CLAMP));
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

}
