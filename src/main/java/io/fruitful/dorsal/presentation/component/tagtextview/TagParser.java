package io.fruitful.dorsal.presentation.component.tagtextview;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits a tagged text into Tags. Custom tags are written as
 * <pre>
 * Read the &lt;tag color="#2196F3" size="16sp" bold underline&gt;terms&lt;/tag&gt;.
 * </pre>
 * Every attribute is optional. color and background take what Color.parseColor takes; size is a
 * number with an optional unit (px, dp, dip, sp, pt, in or mm, sp when omitted); bold, italic and
 * underline are flags, which may also be given as ="true" or ="false". Tags do not nest. The text
 * around custom tags becomes normal tags, and a custom tag with no text is dropped.
 */
public final class TagParser {

    private static final Pattern TAG =
            Pattern.compile("<tag(\\s[^>]*)?>(.*?)</tag>", Pattern.DOTALL);
    private static final Pattern ATTRIBUTE = Pattern.compile(
            "([a-zA-Z]+)(?:\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s\"']+)))?");
    private static final Pattern SIZE =
            Pattern.compile("\\s*(\\d+(?:\\.\\d+)?)\\s*(px|dp|dip|sp|pt|in|mm)?\\s*");

    private TagParser() {
    }

    /**
     * Returns null for a null text, and the tags in text order otherwise. Sizes are converted to
     * pixels with the given metrics.
     *
     * @throws IllegalArgumentException for a color or size it cannot read
     */
    public static List<Tag> parse(String text, DisplayMetrics metrics) {
        if (text == null) {
            return null;
        }
        List<Tag> tags = new ArrayList<>();
        Matcher matcher = TAG.matcher(text);
        int end = 0;
        while (matcher.find()) {
            if (matcher.start() > end) {
                tags.add(Tag.createNormalTag(text.substring(end, matcher.start())));
            }
            String tagText = matcher.group(2);
            if (!tagText.isEmpty()) {
                tags.add(createCustomTag(matcher.group(1), tagText, metrics));
            }
            end = matcher.end();
        }
        if (end < text.length()) {
            tags.add(Tag.createNormalTag(text.substring(end)));
        }
        return tags;
    }

    private static Tag createCustomTag(String attributes, String text, DisplayMetrics metrics) {
        int color = Tag.NOT_SET_INTEGER;
        int size = Tag.NOT_SET_INTEGER;
        int background = Tag.NOT_SET_INTEGER;
        boolean bold = false;
        boolean italic = false;
        boolean underline = false;
        if (attributes != null) {
            Matcher matcher = ATTRIBUTE.matcher(attributes);
            while (matcher.find()) {
                String name = matcher.group(1).toLowerCase();
                String value = firstNonNull(matcher.group(2), matcher.group(3), matcher.group(4));
                switch (name) {
                    case "color":
                        color = parseColor(value);
                        break;
                    case "background":
                        background = parseColor(value);
                        break;
                    case "size":
                        size = parseSize(value, metrics);
                        break;
                    case "bold":
                        bold = parseFlag(value);
                        break;
                    case "italic":
                        italic = parseFlag(value);
                        break;
                    case "underline":
                        underline = parseFlag(value);
                        break;
                    default:
                        // Unknown attributes are ignored.
                        break;
                }
            }
        }
        return Tag.createCustomTag(text, color, size, bold, italic, underline, background);
    }

    private static String firstNonNull(String... values) {
        for (String value : values) {
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    private static boolean parseFlag(String value) {
        return value == null || Boolean.parseBoolean(value);
    }

    private static int parseColor(String value) {
        if (value == null) {
            throw new IllegalArgumentException("Unknown tag color: " + value);
        }
        return Color.parseColor(value);
    }

    private static int parseSize(String value, DisplayMetrics metrics) {
        Matcher matcher = value == null ? null : SIZE.matcher(value);
        if (matcher == null || !matcher.matches()) {
            throw new IllegalArgumentException("Unknown tag size: " + value);
        }
        float number = Float.parseFloat(matcher.group(1));
        String unit = matcher.group(2) == null ? "sp" : matcher.group(2);
        int typedUnit;
        switch (unit) {
            case "px":
                typedUnit = TypedValue.COMPLEX_UNIT_PX;
                break;
            case "dp":
            case "dip":
                typedUnit = TypedValue.COMPLEX_UNIT_DIP;
                break;
            case "pt":
                typedUnit = TypedValue.COMPLEX_UNIT_PT;
                break;
            case "in":
                typedUnit = TypedValue.COMPLEX_UNIT_IN;
                break;
            case "mm":
                typedUnit = TypedValue.COMPLEX_UNIT_MM;
                break;
            default:
                typedUnit = TypedValue.COMPLEX_UNIT_SP;
                break;
        }
        return Math.round(TypedValue.applyDimension(typedUnit, number, metrics));
    }
}
