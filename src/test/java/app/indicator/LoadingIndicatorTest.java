package app.indicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.wang.avi.AVLoadingIndicatorView;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class LoadingIndicatorTest {
    /** The circles the view draws, as "centre x:radius after the canvas scale". */
    private static String drawn(View view) {
        StringBuilder out = new StringBuilder();
        view.draw(new Canvas() {
            float x;
            float scale;

            @Override
            public void translate(float dx, float dy) {
                x = dx;
            }

            @Override
            public void scale(float sx, float sy) {
                scale = sx;
            }

            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                assertEquals(Color.WHITE, paint.getColor());
                out.append(String.format(Locale.ROOT, "%.0f:%.1f ", x, radius * scale));
            }
        });
        return out.toString().trim();
    }

    /** Moves the clock a frame at a time, so the animators see each frame as on a device. */
    private static void idle(long ms) {
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void shownItPulsesThreeBallsHiddenItStops() {
        // Frames only as the clock moves: unpaused, Robolectric runs animation frames back to back
        // and plays the pulse (it plays an endless animator twice) to its end at once.
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AVLoadingIndicatorView view = new AVLoadingIndicatorView(activity, null);
        activity.addContentView(view, new ViewGroup.LayoutParams(120, 40));
        idle(50); // laid out; the first ball starts pulsing 120 ms after start

        // 120x40: radius (40 - 8) / 6, centres 4 px apart around the middle
        assertEquals("45:5.3 60:5.3 75:5.3", drawn(view));
        idle(400);
        String pulsing = drawn(view);
        assertNotEquals("45:5.3 60:5.3 75:5.3", pulsing);
        idle(100);
        assertNotEquals(pulsing, drawn(view));

        view.setVisibility(View.GONE);
        String stopped = drawn(view);
        idle(500);
        assertEquals("hidden, the pulse stops", stopped, drawn(view));

        view.setVisibility(View.VISIBLE);
        idle(300);
        assertNotEquals("shown again, it pulses again", stopped, drawn(view));
    }
}
