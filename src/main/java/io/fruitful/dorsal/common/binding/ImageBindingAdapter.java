/*
 * Loads images into ImageViews with Glide; every overload ends in the seven-argument loadImage
 * except the local video path. A size mode appends "/" plus a pixel width derived from the screen
 * width to the url. With a second size mode, the second size loads first, and ImageRequestListener
 * then loads the first size into the same view. The shape is a circle, top-rounded corners or a
 * center crop.
 */
package io.fruitful.dorsal.common.binding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.StringSignature;

import io.fruitful.dorsal.common.utils.DimensionCalculator;
import io.fruitful.dorsal.common.utils.MediaHelper;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageBindingAdapter {

    /**
     * With no size, placeholder or shape, the url is loaded as is with center crop and cross-fade.
     */
    public static void loadImage(ImageView imageView, String url) {
        loadImage(imageView, url, null, false, null, null, 0);
    }

    /**
     * Unlike the placeholder overloads, this one applies the size mode without checking for an
     * http or https scheme.
     */
    public static void loadImage(ImageView imageView, String url, @DimensionCalculator.ImageSizeMode String imageSizeMode) {
        loadImage(imageView, url, null, false, imageSizeMode, null, 0);
    }


    /**
     * When true, Glide is skipped and the bitmap from MediaHelper.localVideoThumb is set directly,
     * with no placeholder or crop.
     */
    public static void loadImage(ImageView imageView, String url, boolean isLocalVideo) {
        if (isLocalVideo == false) {
            loadImage(imageView, url, null, false, null, null, 0);
        } else {
            Bitmap bitmap = MediaHelper.localVideoThumb(imageView.getContext(), Uri.parse(url), MediaStore.Images.Thumbnails.MICRO_KIND);
            imageView.setImageBitmap(bitmap);
        }
    }

    public static void loadImage(ImageView imageView, String url, Drawable placeholder) {
        loadImage(imageView, url, placeholder, false, null, null, 0);
    }

    public static void loadImage(ImageView imageView, String url, Drawable placeholder, int radius) {
        loadImage(imageView, url, placeholder, false, null, null, radius);
    }

    public static void loadImage(ImageView imageView, String url, Drawable placeholder, @DimensionCalculator.ImageSizeMode String imageSizeMode) {
        // The non-short-circuit | only runs once the empty check has passed, so a null url never
        // reaches contains. Urls without a scheme lose their size mode and load unchanged.
        if (!TextUtils.isEmpty(url) && (url.contains("http://") | url.contains("https://"))) {
            loadImage(imageView, url, placeholder, false, imageSizeMode, null, 0);
        } else {
            loadImage(imageView, url, placeholder, false, null, null, 0);
        }
    }

    public static void loadImage(ImageView imageView, String url, Drawable placeholder, @DimensionCalculator.ImageSizeMode String imageSizeMode, int radius) {
        if (!TextUtils.isEmpty(url) && (url.contains("http://") | url.contains("https://"))) {
            loadImage(imageView, url, placeholder, false, imageSizeMode, null, radius);
        } else {
            loadImage(imageView, url, placeholder, false, null, null, radius);
        }
    }

    /**
     * Two-step load: a url carrying both size modes is shown at secondImageSizeMode first, then
     * replaced by the imageSizeMode version.
     */
    public static void loadImage(ImageView imageView, String url, Drawable placeholder, @DimensionCalculator.ImageSizeMode String imageSizeMode, @DimensionCalculator.ImageSizeMode String secondImageSizeMode) {
        if (!TextUtils.isEmpty(url) && (url.contains("http://") | url.contains("https://"))) {
            loadImage(imageView, url, placeholder, false, imageSizeMode, secondImageSizeMode, 0);
        } else {
            loadImage(imageView, url, placeholder, false, null, null, 0);
        }
    }

    public static void loadImage(ImageView imageView, String url, Drawable placeholder, @DimensionCalculator.ImageSizeMode String imageSizeMode, @DimensionCalculator.ImageSizeMode String secondImageSizeMode, int radius) {
        if (!TextUtils.isEmpty(url) && (url.contains("http://") | url.contains("https://"))) {
            loadImage(imageView, url, placeholder, false, imageSizeMode, secondImageSizeMode, radius);
        } else {
            loadImage(imageView, url, placeholder, false, null, null, radius);
        }
    }

    public static void loadImage(ImageView imageView, String url, Drawable placeholder, boolean fitCircle) {
        loadImage(imageView, url, placeholder, fitCircle, null, null, 0);
    }

    public static void loadImage(ImageView imageView, String url, Drawable placeholder, boolean fitCircle, @DimensionCalculator.ImageSizeMode String imageSizeMode) {
        // This overload needs the scheme at the start of the url, while the others accept it
        // anywhere. Since | binds tighter than &&, the empty check still guards both startsWith
        // calls.
        if (!TextUtils.isEmpty(url) && url.startsWith("http://") | url.startsWith("https://")) {
            loadImage(imageView, url, placeholder, fitCircle, imageSizeMode, null, 0);
        } else {
            loadImage(imageView, url, placeholder, fitCircle, null, null, 0);
        }
    }

    public static void loadImage(ImageView imageView, String url, Drawable placeholder, boolean fitCircle, @DimensionCalculator.ImageSizeMode String imageSizeMode, @DimensionCalculator.ImageSizeMode String secondImageSizeMode, int radius) {
        // A null or empty url returns without touching the view, which keeps whatever it showed
        // before.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Context context = imageView.getContext();
        String finalUrl = url;
        String secondUrl = null;
        RequestListener requestListener = null;
        if (!TextUtils.isEmpty(imageSizeMode)) {
            finalUrl = url + "/" + getSizeForMode(context, imageSizeMode);
            if (!TextUtils.isEmpty(secondImageSizeMode)) {
                secondUrl = url + "/" + getSizeForMode(context, secondImageSizeMode);
                // The listener is created only for the two-step case and carries the first-size
                // url for the follow-up load.
                requestListener = new ImageRequestListener(context, imageView, placeholder, finalUrl);
            }
        }

        // The second size is loaded first; the listener then loads the first size
        boolean hasSecondUrl = !TextUtils.isEmpty(secondUrl);
        // The second-size url replaces finalUrl, so Glide fetches it first.
        if (hasSecondUrl) {
            finalUrl = secondUrl;
        }

        // The full url, including its size suffix, also serves as the cache signature. SOURCE
        // caches the downloaded data.
        DrawableRequestBuilder<String> glide = Glide.with(context)
                .load(finalUrl)
                .signature(new StringSignature(finalUrl))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(requestListener)
                .placeholder(placeholder);
        // fitCircle takes precedence, and radius is ignored when it is set.
        if (fitCircle) {
            glide.bitmapTransform(new CropCircleTransformation(context));
        } else if (radius > 0) {
            // radius is in dp and is scaled by density, so 8 at density 2.0 gives 16 pixels. Only
            // the top corners are rounded, after the center crop.
            glide.bitmapTransform(
                    new CenterCrop(context),
                    new RoundedCornersTransformation(
                            imageView.getContext(),
                            (int) (radius * imageView.getContext().getResources().getDisplayMetrics().density),
                            0,
                            RoundedCornersTransformation.CornerType.TOP));
        } else {
            glide.centerCrop();
        }
        // The first load of a two-step pair is not animated; a single load cross-fades.
        if (hasSecondUrl) {
            glide.dontAnimate();
        } else {
            glide.crossFade();
        }
        glide.into(imageView);
    }

    /**
     * "small", "medium" and "large" give a quarter, a half and all of the screen width, so a
     * 1080-pixel screen gives 270, 540 and 1080. Any other string gives 0. A null mode would
     * throw, which loadImage avoids by checking the mode first.
     */
    public static int getSizeForMode(Context context, @DimensionCalculator.ImageSizeMode String imageSizeMode) {
        int size = 0;
        if (imageSizeMode.equals("small")) {
            size = DimensionCalculator.getInstance(context).getScreenWidth() / 4;
        }
        if (imageSizeMode.equals("medium")) {
            size = DimensionCalculator.getInstance(context).getScreenWidth() / 2;
        }
        if (imageSizeMode.equals("large")) {
            size = DimensionCalculator.getInstance(context).getScreenWidth();
        }
        return size;
    }

    /**
     * Used only in the two-step load. Returning false from both callbacks leaves Glide's default
     * handling in place, so the second-size image is still set. Once that image is ready, the
     * first-size url is loaded into the same view with center crop and no animation. That
     * follow-up does not apply fitCircle or radius.
     */
    private static class ImageRequestListener implements RequestListener {

        private Context context;
        private ImageView imageView;
        private Drawable placeHolder;
        private String finalUrl;

        public ImageRequestListener(Context context, ImageView imageView, Drawable placeHolder, String finalUrl) {
            this.context = context;
            this.imageView = imageView;
            this.placeHolder = placeHolder;
            this.finalUrl = finalUrl;
        }

        @Override
        public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
            Glide.with(context)
                    .load(finalUrl)
                    .placeholder(placeHolder)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .centerCrop()
                    .dontAnimate()
                    .into(imageView);
            return false;
        }
    }
}
