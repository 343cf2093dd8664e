/*
 * Holds a horizontal bar 20 px tall whose left edge moves in steps and is clamped to 0 through
 * MAX.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class Paddle {
    private int x, y, length;
    public static final int MAX = 900;

    public Paddle(int x, int y, int length) {
        this.x = x;
        this.y = y;
        this.length = length;
    }

    public void moveLeft(int n) {
        x -= n;
        if (x < 0)
            x = 0;
    }

    public void moveRight(int n) {
        x += n;
        // With the length of 100, MAX 900 keeps the right edge at 1000; x 870 moved by 75 clamps
        // from 945 to 900.
        if (x > MAX)
            x = MAX; // can't move beyond bounds
    }
    
    public void draw(Graphics g) {
        g.setColor(Color.BLACK);
        g.fillRect(x, y, length, 20);
    }
    
    public boolean intersects(Rectangle rect){
		return rect.intersects(new Rectangle(x, y, length, 20));
	}
}
