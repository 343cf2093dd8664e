/*
 * Runs a brick-breaker window in which a timer in the inner listener moves the ball and reflects
 * it off the walls every 10 ms. Each paint draws the scene and also resolves brick and paddle
 * collisions. Arrow keys, heard on the frame, shift the paddle. The ball, walls and paddle are
 * fields shared by the timer callback, paint and the key handler, all on the Swing event thread.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

public class BriccBreaker extends JPanel implements KeyListener{

	public static final int WIDTH = 1010, HEIGHT = 990;

	private int keyCode;
	private Paddle paddle;
	private Wall top, bottom, left, right;
	private Ball ball;
	private Score score;
	private Brick[][] bricks;
	private Bounce bounce;

	public BriccBreaker() {
		top = new Wall(0, 50, 1000, 10);
		bottom = new Wall(0, 900, 1000, 10); 
		left = new Wall(0, 50, 10, 850);
		right = new Wall(1000, 50, 10, 860);
		keyCode = 0;
		paddle = new Paddle(450, 790, 100);
		ball = new Ball(10);
		ball.setVisable(true);
		score = new Score();
		
		bounce = new Bounce();

		bricks = new Brick[5][10];
		// Bricks sit 90 px apart across and 50 px apart down, starting at (50,100); row 2, column
		// 3 lands at (320,200).
		int brickX = 50, brickY = 100, brickWidth = 80, brickHeight = 40;
		for (int row = 0; row < 5; row++) {
			for (int col = 0; col < 10; col++) {
				bricks[row][col] = new Brick(brickX, brickY, brickWidth, brickHeight);
				brickX += brickWidth + 10;
			}
			brickX = 50;
			brickY += brickHeight + 10;

		}
	}

	public static void main(String[] args) {
		BriccBreaker app = new BriccBreaker();
		JFrame window = new JFrame("");
		window.setSize(WIDTH, HEIGHT);
		window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		window.getContentPane().add( app );
		window.addKeyListener(app);
		window.setVisible(true);
		// Until the timer starts, the ball stays still and only the keys change the scene.
		app.startAnimation();
	}
	
	public void startAnimation(){
		bounce.init();
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());
		g.setColor(Color.BLUE);

		g.setColor(Color.BLACK);


		paddle.draw(g);

		top.draw(g);
		bottom.draw(g);
		left.draw(g);
		right.draw(g);

		ball.draw(g);
		score.draw(g);
		// Collisions are checked during painting, so bricks are hit only when a repaint runs. The
		// hit flag gives one reversal per paint even if several bricks overlap the ball.
		boolean hit = false;
		for(int row =0; row<5; row++){
			for(int col=0; col<10; col++){
				Brick b = bricks[row][col];
				if(b.isVisible()){
					b.draw(g);
					if(b.intersects(ball.getRectangle())){
					b.setVisible(false);
					hit = true;
					score.increment();
					}
				}
			}
		}
		if(hit)
			ball.bounceVertical();
		// The paddle spans y 790 to 810. Turning away from the line, rather than always reversing,
		// keeps the ball from flipping back while it still overlaps.
		if(paddle.intersects(ball.getRectangle())){
			ball.bounceAwayFrom(800); // the paddle's middle
		}


	}

	public void update(Graphics g){
		paint(g);
	}


	public void keyTyped(KeyEvent e) {}

	public void keyPressed(KeyEvent e) {
		keyCode = e.getKeyCode();
		if(keyCode == KeyEvent.VK_LEFT) 
			paddle.moveLeft(75);
		if(keyCode == KeyEvent.VK_RIGHT) 
			paddle.moveRight(75);
		
		repaint();
	}

	public void keyReleased(KeyEvent e) {}
	
	/**
	 * Shadows the top-level Bounce; getWidth and repaint here act on the enclosing panel.
	 */
	class Bounce implements ActionListener{
		Timer timer;
		int appletWidth, appletHeight, frame, lastFrame;

		public void init(){
			appletWidth = getWidth();
			appletHeight = getHeight();
			frame = 0;
			timer = new Timer(10, this);
			lastFrame = appletWidth;
			timer.start();
		}
		
		@Override
		public void actionPerformed(ActionEvent e) {
			frame++;
			frame %=100;
			ball.move();
				if(top.touches(ball)||bottom.touches(ball)){
					ball.bounceVertical();
				}
				if(left.touches(ball)||right.touches(ball)){
					ball.bounceHorizontal();
				}
			repaint();
		}
		
	}

}
