// Stand-in for the io.fruitful.highlightext library (not available here), written from this app's
// callers: a TextView that colours every occurrence of a chosen word in its text. The app only
// inflates it (activity_active_code) and listens for clicks; nothing in the app sets a word, so there
// it shows its text as a plain TextView does.
package io.fruitful.highlightext;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HighLightTextView extends AppCompatTextView {

    private String highLightText;
    private int highLightColor;

    public HighLightTextView(Context context) {
        super(context);
    }

    public HighLightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HighLightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Colours every occurrence of the word, in the current text and in any text set later. Null or
     * empty removes the highlight.
     */
    public void setHighLightText(String word, int color) {
        highLightText = word;
        highLightColor = color;
        setText(getText() == null ? null : getText().toString());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(highLightText)) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        String plain = text.toString();
        for (int start = plain.indexOf(highLightText); start >= 0;
             start = plain.indexOf(highLightText, start + highLightText.length())) {
            spannable.setSpan(new ForegroundColorSpan(highLightColor), start, start + highLightText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        super.setText(spannable, BufferType.SPANNABLE);
    }
}
