package io.fruitful.dorsal.presentation.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import io.fruitful.dorsal.R;

/**
 * Stands in for a list while it has nothing to show: an empty message, a progress indicator, or an
 * error message with a retry button. In MODE_CONTENT the view is gone, so the list shows.
 * <p>
 * Attributes: epv_description (text of the empty message), epv_error_description (text of the
 * error message), epv_empty_view (a layout shown instead of the empty message), epv_mode (initial
 * mode, one of the MODE_ values; MODE_CONTENT when absent).
 */
public class EmptyView extends FrameLayout {

    public static final int MODE_EMPTY = 0;
    public static final int MODE_CONTENT = 1;
    public static final int MODE_LOADING = 2;
    public static final int MODE_ERROR = 3;

    // Bound by EmptyView_ViewBinding.
    View mEmptyView;
    ViewGroup mCustomEmptyViewContainer;
    TextView mTextDescription;
    TextView mTextErrorDescription;
    View mProgress;
    View mErrorView;
    View mBtnRetry;

    private View.OnClickListener mOnRetryClickListener;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_empty_view, this, true);
        ButterKnife.bind(this);

        int mode = MODE_CONTENT;
        int customEmptyLayout = 0;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(
                    attrs, R.styleable.EmptyView, defStyleAttr, 0);
            String description = a.getString(R.styleable.EmptyView_epv_description);
            if (description != null) {
                mTextDescription.setText(description);
            }
            String errorDescription = a.getString(R.styleable.EmptyView_epv_error_description);
            if (errorDescription != null) {
                mTextErrorDescription.setText(errorDescription);
            }
            customEmptyLayout = a.getResourceId(R.styleable.EmptyView_epv_empty_view, 0);
            mode = a.getInt(R.styleable.EmptyView_epv_mode, MODE_CONTENT);
            a.recycle();
        }

        // A custom empty layout replaces the default empty message.
        if (customEmptyLayout != 0) {
            LayoutInflater.from(context)
                    .inflate(customEmptyLayout, mCustomEmptyViewContainer, true);
            mCustomEmptyViewContainer.setVisibility(VISIBLE);
            mTextDescription.setVisibility(GONE);
        } else {
            mCustomEmptyViewContainer.setVisibility(GONE);
            mTextDescription.setVisibility(VISIBLE);
        }

        // The listener is read at click time, so it may be set or replaced later.
        mBtnRetry.setOnClickListener(v -> {
            if (mOnRetryClickListener != null) {
                mOnRetryClickListener.onClick(v);
            }
        });
        setMode(mode);
    }

    /**
     * Shows the part of the view that matches the mode; MODE_CONTENT hides the whole view.
     */
    public void setMode(int mode) {
        setVisibility(mode == MODE_CONTENT ? GONE : VISIBLE);
        mEmptyView.setVisibility(mode == MODE_EMPTY ? VISIBLE : GONE);
        mProgress.setVisibility(mode == MODE_LOADING ? VISIBLE : GONE);
        mErrorView.setVisibility(mode == MODE_ERROR ? VISIBLE : GONE);
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        mOnRetryClickListener = listener;
    }
}
