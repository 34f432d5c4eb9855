/*
 * A compound button view that inflates its own layout holding a progress indicator and a label,
 * binds both through ButterKnife, and swaps between them with showProgress. The three-argument
 * constructor is the one the others chain to. It reads the text, the text appearance and the
 * progress flag from XML attributes, falling back to the ProgressButton style for values not set
 * there.
 */
package io.fruitful.dorsal.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.OSUtils;

public class ProgressButton extends FrameLayout {

    @BindView(R.id.progress_bar) View mProgressView;

    @BindView(R.id.text) TextView mText;

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflation must come before ButterKnife.bind, since binding looks up progress_bar and
        // text among the children attached here.
        LayoutInflater.from(context).inflate(R.layout.view_progress_button, this, true);
        ButterKnife.bind(this);
        // Without XML attributes no text or appearance is applied; only the label is made visible.
        if (attrs != null) {
            TypedArray a =
                    context.obtainStyledAttributes(attrs, R.styleable.ProgressButton, defStyle, R.style.ProgressButton);
            // styleable indices: 0 = text appearance, 1 = button text, 2 = show progress
            setText(a.getString(1));
            setTextAppearance(
                    a.getResourceId(0, R.style.TextAppearance_TextMedium_Light));
            showProgress(a.getBoolean(2, false));
            a.recycle();
        } else {
            showProgress(false);
        }
    }

    public void setText(CharSequence text) {
        mText.setText(text);
    }

    public void setTextAppearance(int resId) {
        // When OSUtils.hasMarshmallow() is true the single-argument TextView overload is used;
        // otherwise the older overload that also takes a Context.
        if (OSUtils.hasMarshmallow()) {
            mText.setTextAppearance(resId);
        } else {
            mText.setTextAppearance(getContext(), resId);
        }
    }

    public void showProgress(boolean show) {
        // INVISIBLE rather than GONE keeps both children in the layout, so swapping between
        // progress and text does not change the button's measured size.
        if (show) {
            mProgressView.setVisibility(View.VISIBLE);
            mText.setVisibility(View.INVISIBLE);
        } else {
            mProgressView.setVisibility(View.INVISIBLE);
            mText.setVisibility(View.VISIBLE);
        }
    }
}
