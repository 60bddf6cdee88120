/*
 * Drives a PerfectAdsorbRotateKnob with touch events and checks its angle listener and final
 * rotation. The knob sits in a 200 by 200 parent that is measured and laid out, so its centre is
 * (100, 100) and touches dispatched to the parent reach it.
 */
package com.weltatra.jiepai.metronome;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.weltatra.jiepai.view.PerfectAdsorbRotateKnob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PerfectAdsorbRotateKnobTest {

    @Test
    public void dragTurnsTheKnobAndReportsTheRunningAngle() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        PerfectAdsorbRotateKnob knob = new PerfectAdsorbRotateKnob(parent.getContext());
        parent.addView(knob, 200, 200);
        int exactly = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
        parent.measure(exactly, exactly);
        parent.layout(0, 0, 200, 200);
        List<Float> angles = new ArrayList<>();
        knob.setOnAngleChangeListener(angles::add);

        // a finger goes clockwise from the right of the centre past the top and on over the start, then back
        int[] path = {0, 30, 60, 90, 120, 150, 180, 210, 240, 270, 300, 330, 360, 390, 360, 330};
        for (int i = 0; i < path.length; i++) {
            double at = Math.toRadians(path[i]);
            // Point i lies 90 px from the centre at path[i] degrees, with y growing downwards, so
            // 90 gives (100, 190). Only the first event is a DOWN, and event time is i.
            MotionEvent event = MotionEvent.obtain(0, i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
                    (float) (100 + 90 * Math.cos(at)), (float) (100 + 90 * Math.sin(at)), 0);
            parent.dispatchTouchEvent(event);
            event.recycle();
        }

        // The DOWN is not reported, so 16 events give 15 angles.
        assertEquals(path.length - 1, angles.size());
        // The 390 step is reported as 390, not 30, so the angle runs on past a full turn and comes
        // back down with the finger.
        for (int i = 1; i < path.length; i++) assertEquals(path[i], angles.get(i - 1), 0.01f);
        assertEquals(330, knob.getRotation(), 0.01f);
    }
}
