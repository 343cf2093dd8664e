/*
 * Models a blue disc with a random start point and velocity. Moving adds run and rise to the
 * centre, the bounces flip their signs, and the bounding square is used for collision tests; the
 * disc is drawn only while visible.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class Ball {
    private int x = randInt(500, 450);
    private int y = randInt(600, 350);
    private int radius, rise, run;
    private boolean visible;

    public Ball(int radius) {
        this.radius = radius;
        this.rise = randInt(1,8);
        this.run = randInt(-8,8);
        this.setVisable(false);
    }

    /**
     * Yields min up to max minus one, e.g. 1 to 7 for rise; with min above max it counts down, so
     * randInt(500,450) gives 451 to 500.
     */
    public int randInt(int min, int max) {
        return min + (int) ((max - min) * Math.random());
    }

    public void move() {
        x += run;
        y += rise;
    }

    public void bounceVertical() {
        rise *= -1;
    }

    /**
     * Reverses only when the ball is heading toward y: centre 780 with rise 5 against y 800
     * becomes rise -5, while the same ball with rise -5 is left alone.
     */
    public void bounceAwayFrom(int y) {
        if ((this.y < y) == (rise > 0))
            bounceVertical();
    }

    public void bounceHorizontal() {
        run *= -1;
    }

    public void draw(Graphics g) {
        if (visible) {
            Color c = g.getColor();
            g.setColor(Color.BLUE);
            g.fillOval(x - radius, y - radius, 2 * radius, 2 * radius);
            g.setColor(c);
        }
    }

    public void setVisable(boolean b) {
        visible = b;
    }

    public boolean isVisable() {
        return visible;
    }

    public Rectangle getRectangle() {
        return new Rectangle(x - radius, y - radius, 2 * radius, 2 * radius);
    }
}
