/*
 * Every public method ends in the five-argument loadImage, which builds a Glide request on the
 * image view's context for the URL, sets placeholder and error pictures, picks cross-fade or no
 * animation, and starts loading into the view. The three shorter methods behave identically: each
 * reuses the placeholder as the error picture and turns animation off. One stateless shared
 * instance serves all callers.
 */
package com.lorriro.tiku.custom.image;

import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

/**
 * Loads pictures from the server into image views through Glide, showing a placeholder until
 * the picture arrives and an error picture when it can't be had.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void load(String url, int placeholderRes, ImageView imageView) {
        loadImage(url, placeholderRes, imageView, placeholderRes, 0);
    }

    public void displayImage(String url, int placeholderRes, ImageView imageView) {
        loadImage(url, placeholderRes, imageView, placeholderRes, 0);
    }

    public void loadImage(String url, int placeholderRes, ImageView imageView) {
        loadImage(url, placeholderRes, imageView, placeholderRes, 0);
    }

    /**
     * crossFadeMillis of 0 shows the picture at once.
     */
    public void loadImage(String url, int placeholderRes, ImageView imageView, int errorRes, int crossFadeMillis) {
        DrawableRequestBuilder<String> request = Glide.with(imageView.getContext()).load(url)
                .placeholder(placeholderRes).error(errorRes);
        // Negative values are treated like 0.
        if (crossFadeMillis > 0) {
            request.crossFade(crossFadeMillis);
        } else {
            request.dontAnimate();
        }
        request.into(imageView);
    }
}
