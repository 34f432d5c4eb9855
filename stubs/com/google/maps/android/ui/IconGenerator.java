// Stand-in for android-maps-utils (Google Maps, not available here): draws a view into a Bitmap for a
// marker icon. The content is a TextView until setContentView replaces it. Only the members this app
// and the clustering stand-in call.
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class IconGenerator {

    private View mContentView;
    private TextView mTextView;

    public IconGenerator(Context context) {
        mTextView = new TextView(context);
        setContentView(mTextView);
    }

    /** The content is laid out at its own size, as in the real generator's wrap_content container. */
    public void setContentView(View contentView) {
        if (contentView.getLayoutParams() == null) {
            contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mContentView = contentView;
        mTextView = contentView instanceof TextView ? (TextView) contentView : null;
    }

    /** Sets the text when the content is a TextView, then draws it. */
    public Bitmap makeIcon(CharSequence text) {
        if (mTextView != null) {
            mTextView.setText(text);
        }
        return makeIcon();
    }

    /** Draws the content at its unconstrained measured size (at least 1 x 1 px). */
    public Bitmap makeIcon() {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mContentView.measure(unspecified, unspecified);
        int width = Math.max(1, mContentView.getMeasuredWidth());
        int height = Math.max(1, mContentView.getMeasuredHeight());
        mContentView.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mContentView.draw(new Canvas(bitmap));
        return bitmap;
    }
}
