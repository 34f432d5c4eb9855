/*
 * Holds one piece of text with optional styling and is built only through two factories: one for
 * plain text and one for a custom tag with color, size, background and bold, italic and underline
 * flags. TagTextView reads the values back through the getters when it builds spans.
 */
package io.fruitful.dorsal.presentation.component.tagtextview;

public class Tag {

    /**
     * Sentinel left in color, size and background when a normal tag does not set them.
     */
    public static final int NOT_SET_INTEGER = -1;

    private String text;

    private int color = NOT_SET_INTEGER;
    private int size = NOT_SET_INTEGER;
    private int background = NOT_SET_INTEGER;
    private boolean bold;
    private boolean italic;
    private boolean underline;
    private boolean isCustomTag;

    @Override
    public String toString() {
        // Color prints in base 16, so 0xFF0000 shows as ff0000, while an opaque ARGB color such as
        // 0xFF000000 is negative and shows as -1000000.
        return new StringBuilder().append("[").append(text).append(", color: ")
                .append(Integer.toString(color, 16)).append("type: ")
                .append(isCustomTag ? " CUSTOM " : " NORMAL ").append("]").toString();
    }

    public static Tag createNormalTag(String text) {
        Tag tag = new Tag();
        tag.text = text;
        // The style fields keep their -1 and false defaults.
        tag.isCustomTag = false;
        return tag;
    }

    public static Tag createCustomTag(String text, int color, int size, boolean bold,
            boolean italic, boolean underline, int background) {
        Tag tag = new Tag();
        tag.text = text;
        tag.color = color;
        tag.size = size;
        tag.bold = bold;
        tag.italic = italic;
        tag.underline = underline;
        tag.background = background;
        // This flag makes TagTextView wrap the text in click and style spans.
        tag.isCustomTag = true;
        return tag;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }

    public int getSize() {
        return size;
    }

    public int getBackground() {
        return background;
    }

    public boolean isCustomTag() {
        return isCustomTag;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isItalic() {
        return italic;
    }

    public boolean isUnderline() {
        return underline;
    }
}
