package com.synnapps.carouselview;

import android.widget.ImageView;

/**
 * Stand-in for the carousel library's listener (not served here): fills the image of a page.
 */
public interface ImageListener {
    void setImageForPosition(int position, ImageView imageView);
}
