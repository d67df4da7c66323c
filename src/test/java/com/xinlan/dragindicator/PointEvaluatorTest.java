/*
 * Checks linear interpolation: at 0.25 from (2, 10) to (6, 2), x = 2 + 0.25 × 4 = 3 and y = 10 −
 * 0.25 × 8 = 8.
 */
package com.xinlan.dragindicator;

import com.lansatix.housekeeper.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PointEvaluatorTest extends AppTest {

    @Test
    public void movesThePointAlongTheLine() {
        Point p = new PointEvaluator().evaluate(0.25f, new Point(2, 10), new Point(6, 2));
        assertEquals(3f, p.getX(), 0.001f);
        assertEquals(8f, p.getY(), 0.001f);
    }
}
