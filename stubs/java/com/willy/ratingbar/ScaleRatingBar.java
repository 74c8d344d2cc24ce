// Stand-in for SimpleRatingBar (com.willy.ratingbar, com.github.ome450901:SimpleRatingBar), not served by
// any registry. Written from the callers in this repo (getRating / setRating): the platform RatingBar
// does the work.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/** A star rating the user can set by touch. */
public class ScaleRatingBar extends RatingBar {
    public ScaleRatingBar(Context context) { super(context); }
    public ScaleRatingBar(Context context, AttributeSet attrs) { super(context, attrs); }
    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
