/*
 * Linearly interpolates Points for animators, for example t=0.5 between (0,0) and (10,4) gives
 * (5,2).
 */
package com.xinlan.dragindicator;

import android.animation.TypeEvaluator;

public class PointEvaluator implements TypeEvaluator<Point> {

    @Override
    public Point evaluate(float t, Point p1, Point p2) {

        float x = p1.getX()  + (p2.getX() - p1.getX()) * t;
        float y = p1.getY() + t*(p2.getY() - p1.getY());
        return new Point(x,y);
    }
}
