/*
 * Shows a tagged source string as styled text. The parser splits the string into Tag pieces: plain
 * pieces are appended unchanged, and each custom piece gets a clickable span and a TagSpan with
 * its styling. A click on a custom piece goes to the registered listener with that tag and its
 * index among the custom tags.
 */
package io.fruitful.dorsal.presentation.component.tagtextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import io.fruitful.dorsal.R;

import java.util.List;

public class TagTextView extends TextView {

    private String textTag;

    private OnTagClickListener mTagClickListener;

    public TagTextView(Context context) {
        this(context, null);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(
                    attrs, R.styleable.TagTextView, defStyleAttr, 0);
            // Index 0 is the first attribute of the TagTextView styleable, and recycle then hands
            // the TypedArray back.
            textTag = a.getString(0);
            a.recycle();
        }
        // Runs even when no attribute was given, so a null textTag still reaches the parser.
        setTextTag(textTag);
        // Without LinkMovementMethod the clickable spans would not receive touches.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setTextTag(String textTag) {
        this.textTag = textTag;

        List<Tag> arr = TagParser.parse(textTag, getResources().getDisplayMetrics());
        // A null parse result clears the view instead of leaving stale text.
        if (arr == null) {
            setText(null);
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Counts custom tags only, so for the pieces plain, custom, plain, custom the listener
        // receives indices 0 and 1.
        int count = 0;
        for (int i = 0, size = arr.size(); i < size; i++) {
            Tag tag = arr.get(i);
            if (!tag.isCustomTag()) {
                builder.append(tag.getText());
            } else {
                Spannable span = new SpannableString(tag.getText());
                span.setSpan(new NoCustomizeClickableSpan(tag, count) {
                    @Override
                    public void onClick(View widget) {
                        // The listener is read when the click happens, so a listener set after
                        // setTextTag still receives clicks.
                        if (mTagClickListener != null) {
                            mTagClickListener.onTagClick(widget, getTag(), getPosition());
                        }
                    }
                }, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                span.setSpan(new TagSpan(tag.getSize(), tag.getColor(), tag.isBold(),
                        tag.isItalic(), tag.isUnderline(), tag.getBackground()),
                        0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(span);
                count++;
            }
        }
        setText(builder);
    }

    public void setTagClickListener(OnTagClickListener tagClickListener) {
        mTagClickListener = tagClickListener;
    }

    public interface OnTagClickListener {
        void onTagClick(View widget, Tag tag, int index);
    }
}
