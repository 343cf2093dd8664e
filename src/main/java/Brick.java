/*
 * A plain rectangle that fills itself red and tests overlap with another rectangle. Its visibility
 * flag is only stored and read back here.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class Brick {
    private int x, y, width, height;
    private boolean visible = true;

    public Brick(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void draw(Graphics g) {
        g.setColor(Color.RED);
        g.fillRect(x, y, width, height);
    }

    public void setVisible(boolean b) {
        visible = b;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * A fresh Rectangle is built from the current bounds on each call. AWT's intersects needs a
     * non-empty overlap, so bricks that only share an edge return false.
     */
    public boolean intersects(Rectangle rect) {
        return rect.intersects(new Rectangle(x, y, width, height));
    }
}
