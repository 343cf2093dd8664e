/*
 * Keeps a count that starts at zero and draws it as black text with its baseline at (20, 35).
 */
import java.awt.Color;
import java.awt.Graphics;

public class Score {
    private int score;

    public void increment() {
        score++;
    }

    public void draw(Graphics g) {
        g.setColor(Color.BLACK);
        g.drawString("Score: " + score, 20, 35);
    }
}
