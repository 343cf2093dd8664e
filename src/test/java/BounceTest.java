/*
 * Drives the Bounce applet through one start, stop and restart cycle inside a packed frame that is
 * never shown. Each button press runs on the AWT event thread, and after each press the test
 * checks the label, timer, ball visibility and bounce count.
 */
import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import org.junit.Test;

public class BounceTest {
    @Test
    public void buttonStartsStopsAndRestartsTheBall() throws Exception {
        Bounce applet = new Bounce();
        applet.setPreferredSize(new Dimension(1010, 910));
        Frame frame = new Frame();
        frame.add(applet);
        frame.pack();
        applet.init();
        applet.start();
        assertEquals("Do It Again", applet.myButton.getLabel());
        press(applet);
        Ball first = applet.ball;
        assertEquals("Stop", applet.myButton.getLabel());
        assertTrue(first.isVisable());
        // Polls every 100 ms until count turns nonzero, and fails after 100 polls, about 10
        // seconds.
        for (int i = 0; applet.count == 0; i++) {
            assertTrue("no bounce", i < 100);
            Thread.sleep(100);
        }
        press(applet);
        assertEquals("Start", applet.myButton.getLabel());
        assertFalse(applet.timer.isRunning());
        // Stopping must hide the old ball and reset the bounce count to zero.
        assertFalse(first.isVisable());
        assertEquals(0, applet.count);
        press(applet);
        assertTrue(applet.timer.isRunning());
        assertNotSame(first, applet.ball);
        assertTrue(applet.ball.isVisable());
        frame.dispose();
    }

    private static void press(Bounce applet) throws Exception {
        // invokeAndWait blocks until the handler has run on the event thread, so the assertions
        // after each press see its effects.
        EventQueue.invokeAndWait(() -> applet.actionPerformed(new ActionEvent(applet.myButton, ActionEvent.ACTION_PERFORMED, null)));
    }
}
