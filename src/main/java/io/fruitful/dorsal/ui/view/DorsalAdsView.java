/*
 * Shows an advertisement as two stacked images, a background and a clickable content image,
 * inflated from view_dorsal_ads by every constructor. configure copies the click address from a
 * DorsalAdvertising and loads each non-empty image address through Glide. A click on the content
 * image passes the stored address to the registered listener, or a fixed fallback address when
 * none was configured. setContentImageAlpha lets a caller fade the content image out.
 */
package io.fruitful.dorsal.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.entity.DorsalAdvertising;

public class DorsalAdsView extends FrameLayout {

    /**
     * Set by configure, possibly to null, and read only when a click happens, so a later configure
     * changes where the next click goes.
     */
    private String clickUrl;
    private OnAdsClickListener listener;
    private ImageView ivBackground, ivContent;

    public DorsalAdsView(Context context) {
        super(context);
        init();
    }

    public DorsalAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DorsalAdsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_dorsal_ads, this, true);

        ivBackground = findViewById(R.id.iv_background);
        ivContent = findViewById(R.id.iv_content);
        // The listener is looked up at click time, so setOnAdsClickListener may be called before
        // or after configure; with no listener the click is ignored.
        ivContent.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdsClicked(clickUrl == null ? "https://www.sample-site.example/form/" : clickUrl);
            }
        });
    }

    public void configure(DorsalAdvertising configuration) {
        if (configuration == null) {
            return;
        }
        clickUrl = configuration.getUrl();
        String backgroundImageUrl = configuration.getBackgroundImageUrl();
        // A null or empty address skips the load, so the ImageView keeps whatever image it already
        // showed.
        if (backgroundImageUrl != null && !backgroundImageUrl.isEmpty()) {
            Glide.with(getContext()).load(backgroundImageUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivBackground);
        }
        String contentImageUrl = configuration.getContentImageUrl();
        if (contentImageUrl != null && !contentImageUrl.isEmpty()) {
            Glide.with(getContext()).load(contentImageUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivContent);
        }
    }

    public void setOnAdsClickListener(OnAdsClickListener listener) {
        this.listener = listener;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setContentImageAlpha(float alpha) {
        if (ivContent != null) {
            ivContent.setAlpha(alpha);
            // At alpha 0 or below the image is made INVISIBLE, which keeps its space but stops it
            // taking clicks; for example 0.5f leaves it visible at half opacity.
            ivContent.setVisibility(alpha <= 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public interface OnAdsClickListener {
        void onAdsClicked(String redirectUrl);
    }
}
