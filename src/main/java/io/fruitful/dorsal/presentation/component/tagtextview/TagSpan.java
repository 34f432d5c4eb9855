/*
 * Span for one custom tag. The paint is changed in two phases: updateMeasureState runs only
 * applyMetrics, so line widths are measured with the tag's size and weight. updateDrawState runs
 * applyMetrics again and then adds color, background and underline, which do not change text
 * metrics.
 */
package io.fruitful.dorsal.presentation.component.tagtextview;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Styles a custom tag's text. Size (in pixels), color and background equal to
 * Tag.NOT_SET_INTEGER keep the TextView's own values.
 */
public class TagSpan extends MetricAffectingSpan {

    private final int size;
    private final int color;
    private final boolean bold;
    private final boolean italic;
    private final boolean underline;
    private final int background;

    public TagSpan(int size, int color, boolean bold, boolean italic, boolean underline,
            int background) {
        this.size = size;
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.underline = underline;
        this.background = background;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyMetrics(paint);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        applyMetrics(paint);
        if (color != Tag.NOT_SET_INTEGER) {
            paint.setColor(color);
        }
        if (background != Tag.NOT_SET_INTEGER) {
            paint.bgColor = background;
        }
        // A false flag leaves an underline that is already set in place; it never clears one.
        if (underline) {
            paint.setUnderlineText(true);
        }
    }

    private void applyMetrics(TextPaint paint) {
        if (size != Tag.NOT_SET_INTEGER) {
            paint.setTextSize(size);
        }
        // Typeface.BOLD is 1 and ITALIC is 2, so bold plus italic gives 3, the value of
        // BOLD_ITALIC.
        int style = (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
        if (style == 0) {
            return;
        }
        Typeface oldTypeface = paint.getTypeface();
        // Tag styles are only added to the current style, never removed: a bold TextView with an
        // italic tag draws bold italic.
        int wantedStyle = (oldTypeface == null ? 0 : oldTypeface.getStyle()) | style;
        Typeface typeface = oldTypeface == null
                ? Typeface.defaultFromStyle(wantedStyle)
                : Typeface.create(oldTypeface, wantedStyle);
        // Styles the font family lacks are faked, as StyleSpan does.
        int fake = wantedStyle & ~typeface.getStyle();
        // If the family has only bold, then asking for 3 yields style 1, and fake = 3 & ~1 = 2, so
        // italic is skewed.
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }
}
