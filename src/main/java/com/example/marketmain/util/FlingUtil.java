package com.example.marketmain.util;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.ViewConfiguration;

/**
 * Converts between a fling's start velocity and the distance it travels, with the spline model
 * of the platform scrollers, so a fling can be split between a scroll view and a nested list.
 */
public final class FlingUtil {

    private static final float INFLEXION = 0.35f;
    private static final double DECELERATION_RATE = Math.log(0.78) / Math.log(0.9);
    private static final float FLING_FRICTION = ViewConfiguration.getScrollFriction();

    private FlingUtil() {
    }

    private static double physicalCoeff(Context context) {
        float ppi = context.getResources().getDisplayMetrics().density * 160.0f;
        return SensorManager.GRAVITY_EARTH * 39.37f * ppi * 0.84f;
    }

    private static double splineDeceleration(Context context, int velocity) {
        return Math.log(INFLEXION * Math.abs(velocity) / (FLING_FRICTION * physicalCoeff(context)));
    }

    /** Distance in pixels a fling of this start velocity covers. */
    public static double getDistanceByVelocity(Context context, int velocity) {
        double l = splineDeceleration(context, velocity);
        double decelMinusOne = DECELERATION_RATE - 1.0;
        return FLING_FRICTION * physicalCoeff(context) * Math.exp(DECELERATION_RATE / decelMinusOne * l);
    }

    /** Start velocity of a fling that covers this distance in pixels. */
    public static int getVelocityByDistance(Context context, double distance) {
        double coeff = physicalCoeff(context);
        double l = Math.log(distance / (FLING_FRICTION * coeff)) * (DECELERATION_RATE - 1.0) / DECELERATION_RATE;
        return Math.abs((int) (Math.exp(l) * FLING_FRICTION * coeff / INFLEXION));
    }
}
