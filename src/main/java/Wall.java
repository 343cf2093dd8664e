/*
 * A fixed black rectangle that paints itself and reports whether a ball's bounding rectangle
 * overlaps it.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class Wall {
    private int x, y, width, height;

    public Wall(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void draw(Graphics g) {
        g.setColor(Color.BLACK);
        g.fillRect(x, y, width, height);
    }

    /**
     * Uses Ball.getRectangle for the ball's bounds. A ball that only touches an edge gives false.
     */
    public boolean touches(Ball ball) {
        return ball.getRectangle().intersects(new Rectangle(x, y, width, height));
    }
}
