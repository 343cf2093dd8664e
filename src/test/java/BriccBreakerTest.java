/*
 * Tests BriccBreaker by painting it into an offscreen ARGB image and reading the pixels. Walls,
 * bricks, the paddle and the ball are found by their exact colour, and the paddle is searched for
 * only in a band near the bottom. The game is stepped by calling its Bounce listener directly
 * rather than waiting on a timer. Key presses go straight to keyPressed.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.util.Arrays;

import org.junit.Test;

public class BriccBreakerTest {
    /**
     * Colours are compared as packed opaque ARGB ints, the same form that getRGB and the
     * TYPE_INT_ARGB buffer hold. Pixels that were never painted stay 0, so they match none of
     * these.
     */
    private static final int BLACK = Color.BLACK.getRGB(), RED = Color.RED.getRGB(), BLUE = Color.BLUE.getRGB();
    private static final Rectangle ALL = new Rectangle(0, 0, BriccBreaker.WIDTH, BriccBreaker.HEIGHT);
    /**
     * The band from x 10 to 999 and y 700 to 899 leaves out the wall pixels sampled at x 5, x 1005
     * and y 905, so the black found there is the paddle.
     */
    private static final Rectangle PADDLE_ROWS = new Rectangle(10, 700, 990, 200);
    /**
     * JUnit 4 makes a new test instance for each test method, so every test starts with a fresh
     * game.
     */
    private final BriccBreaker app = new BriccBreaker();

    {
        app.setSize(BriccBreaker.WIDTH, BriccBreaker.HEIGHT);
    }

    @Test
    public void startsWithWallsPaddleBricksScoreAndAMovingBall() throws Exception {
        BufferedImage image = paint();
        for (int[] p : new int[][] {{500, 55}, {500, 905}, {5, 500}, {1005, 500}})
            assertEquals(BLACK, image.getRGB(p[0], p[1]));
        // The paddle starts 100 by 20 with its left edge at 450, which puts its centre at x 500.
        assertEquals(new Rectangle(450, 790, 100, 20), find(image, BLACK, PADDLE_ROWS));
        // Samples one pixel per brick in a 5 by 10 grid, spaced 90 across and 50 down from (90,
        // 120).
        for (int row = 0; row < 5; row++)
            for (int col = 0; col < 10; col++)
                assertEquals(RED, image.getRGB(90 + 90 * col, 120 + 50 * row));
        assertNotNull(find(image, BLACK, new Rectangle(0, 0, 1010, 50)));
        Rectangle ball = find(image, BLUE, ALL);
        // Only checks that the real timer moved the ball within 300 ms, not where it went.
        app.startAnimation();
        Thread.sleep(300);
        assertNotEquals(ball, find(paint(), BLUE, ALL));
    }

    @Test
    public void ballStaysInsideTheWalls() {
        // The inner listener is bound to this app, so each actionPerformed(null) advances the game
        // one step.
        BriccBreaker.Bounce timer = app.new Bounce();
        for (int i = 0; i < 3000; i++) {
            timer.actionPerformed(null);
            // After every step the ball's blue box must lie within x 0 to 1009 and y 50 to 909.
            assertTrue(new Rectangle(0, 50, 1010, 860).contains(find(paint(), BLUE, ALL)));
        }
    }

    @Test
    public void arrowsMoveThePaddle75() {
        press(KeyEvent.VK_LEFT);
        // Each press moves the paddle 75: 450 minus 75 gives 375, and two rights then give 525.
        assertEquals(375, paddle().x);
        press(KeyEvent.VK_RIGHT);
        press(KeyEvent.VK_RIGHT);
        assertEquals(525, paddle().x);
    }

    @Test
    public void paddleStaysBetween0And900() {
        for (int i = 0; i < 7; i++)
            press(KeyEvent.VK_LEFT);
        // Seven lefts from 450 would reach -75. A right edge at 100 shows x was clamped at 0.
        assertEquals(100, (int) paddle().getMaxX());
        for (int i = 0; i < 13; i++)
            press(KeyEvent.VK_RIGHT);
        // Thirteen rights from 0 would reach 975, but the paddle stops at 900.
        assertEquals(900, paddle().x);
    }

    @Test
    public void ballBouncesOffThePaddleThenHidesABrickAndScores() {
        BriccBreaker.Bounce timer = app.new Bounce();
        BufferedImage image = paint();
        Rectangle before = null, ball = null;
        // All 50 bricks show 80 by 40 red pixels, 160000 in total, and the loop ends at the first
        // step that lowers that count.
        for (int i = 0; count(image, RED) == 50 * 80 * 40; i++) {
            assertTrue("no brick hit", i < 5000);
            before = ball;
            ball = find(image, BLUE, ALL);
            Rectangle paddle = find(image, BLACK, PADDLE_ROWS);
            assertTrue("passed the paddle", ball.y < 790);
            // Steers the paddle whenever the ball's centre lies outside its span, so the ball
            // keeps coming back up.
            if (ball.getCenterX() < paddle.x)
                press(KeyEvent.VK_LEFT);
            if (ball.getCenterX() > paddle.getMaxX())
                press(KeyEvent.VK_RIGHT);
            paint(); // the key press's repaint before the next move
            timer.actionPerformed(null);
            image = paint();
        }
        // Each hidden brick removes 3200 red pixels, so the quotient counts every brick hidden,
        // even several in one step.
        int hidden = (50 * 80 * 40 - count(image, RED)) / (80 * 40);
        // before holds the ball two steps back. At a constant vertical speed, reversing on the
        // hitting step returns the ball to that y.
        assertEquals("bounced off the brick", before.y, find(image, BLUE, ALL).y);
        // Draws the expected score line with the app's font on white, then compares it pixel for
        // pixel with the game's top 50 rows.
        BufferedImage shown = new BufferedImage(BriccBreaker.WIDTH, 50, BufferedImage.TYPE_INT_ARGB);
        Graphics g = shown.getGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, BriccBreaker.WIDTH, 50);
        g.setColor(Color.BLACK);
        g.setFont(app.getFont());
        g.drawString("Score: " + hidden, 20, 35);
        assertArrayEquals(pixels(shown), Arrays.copyOf(pixels(image), BriccBreaker.WIDTH * 50));
    }

    private void press(int keyCode) {
        app.keyPressed(new KeyEvent(app, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
    }

    private BufferedImage paint() {
        BufferedImage image = new BufferedImage(BriccBreaker.WIDTH, BriccBreaker.HEIGHT, BufferedImage.TYPE_INT_ARGB);
        Graphics g = image.getGraphics();
        app.paint(g);
        g.dispose();
        return image;
    }

    private Rectangle paddle() {
        return find(paint(), BLACK, PADDLE_ROWS);
    }

    private static int[] pixels(BufferedImage image) {
        // getData returns the image's backing array, with rows laid out one after another, each as
        // many ints long as the image is wide.
        return ((DataBufferInt) image.getRaster().getDataBuffer()).getData();
    }

    private static int count(BufferedImage image, int rgb) {
        int n = 0;
        for (int p : pixels(image))
            if (p == rgb)
                n++;
        return n;
    }

    /**
     * Returns the smallest rectangle that covers every pixel of exactly rgb within area, or null
     * if there is none.
     */
    private static Rectangle find(BufferedImage image, int rgb, Rectangle area) {
        int[] pixels = pixels(image);
        Rectangle found = null;
        for (int y = area.y; y < area.getMaxY(); y++)
            for (int x = area.x; x < area.getMaxX(); x++)
                if (pixels[y * image.getWidth() + x] == rgb)
                    found = found == null ? new Rectangle(x, y, 1, 1) : found.union(new Rectangle(x, y, 1, 1));
        return found;
    }
}
