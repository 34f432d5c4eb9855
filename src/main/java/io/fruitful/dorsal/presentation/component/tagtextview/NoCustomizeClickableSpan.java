package io.fruitful.dorsal.presentation.component.tagtextview;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable span that leaves the text's look alone: no link color and no underline, so the
 * tag's own TagSpan decides how it is drawn.
 */
public abstract class NoCustomizeClickableSpan extends ClickableSpan {

    private final Tag tag;
    private final int position;

    /**
     * @param position index of the tag among the custom tags of the text
     */
    public NoCustomizeClickableSpan(Tag tag, int position) {
        this.tag = tag;
        this.position = position;
    }

    public Tag getTag() {
        return tag;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Deliberately not calling super, which applies the link color and underline.
    }
}
