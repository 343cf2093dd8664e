/*
 * Runs an applet that animates a ball between four walls through a back buffer. One listener
 * serves both the timer, which moves the ball, reverses it on wall contact and counts bounces, and
 * the button, which toggles the timer. Each event ends in repaint, and paint redraws the whole
 * buffer before copying it to the screen.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

@SuppressWarnings("serial")
public class Bounce extends Applet implements ActionListener{
	Timer timer;
	Image virtualMem; // The back buffered image
	Graphics gBuffer; // the backbuffered graphics
	Ball ball;
	Wall top,bottom,left,right;
	int appletWidth, appletHeight, frame, lastFrame;
	Button myButton;
	int count;
	
	public void init(){
		ball = new Ball(20);
		top = new Wall(0,50,1000,10);
		bottom = new Wall(0,900,1000,10); 
		left = new Wall(0,50,10,850);
		right = new Wall(1000,50,10,860);
		
		appletWidth = getWidth();
		appletHeight = getHeight();
		
		frame = 0;
		// Fires every 1 ms once started, but nothing starts it until the button is pressed.
		timer = new Timer(1, this);
		lastFrame = appletWidth;
		// The buffer is sized once from the applet size read just above.
		virtualMem = createImage(appletWidth, appletHeight);
		gBuffer = virtualMem.getGraphics();
		gBuffer.setColor(Color.white);
		gBuffer.fillRect(0, 0, appletWidth, appletHeight);
		count = 0;
		
		myButton = new Button("Do It Again");
		myButton.addActionListener(this);
		add(myButton);
	}
	
	public void paint(Graphics g){
		gBuffer.setColor(Color.white);
		gBuffer.fillRect(0, 0, appletWidth, appletHeight);
		gBuffer.setColor(Color.black);

		gBuffer.setColor(Color.black);
		gBuffer.drawString("Frame " + frame, 20, 20);
		gBuffer.drawString(count+" bounces", 20, 35);

		ball.draw(gBuffer);
		top.draw(gBuffer);
		bottom.draw(gBuffer);
		left.draw(gBuffer);
		right.draw(gBuffer);

		g.drawImage(virtualMem, 0, 0, this);
	}
	
	/**
	 * Calling paint directly skips AWT's default clear in update; paint already fills the whole
	 * buffer, so the clear would only add flicker.
	 */
	public void update(Graphics g){
		paint(g);
	}
	
	public void actionPerformed(ActionEvent e){
		Object source = e.getSource();
		if (source == timer) {
			frame++;
			// The frame counter wraps through 0 to 99.
			frame %=100;
			
			ball.move();
			if(top.touches(ball)||bottom.touches(ball)){
				ball.bounceVertical();
				count++;
			}
			if(left.touches(ball)||right.touches(ball)){
				ball.bounceHorizontal();
				count++;
			}
		} else {
			// Button press: stopping hides the ball and resets the bounce count, while starting
			// swaps in a new radius-10 ball with a fresh random position and velocity.
			frame = 0;
			if (timer.isRunning()) {
                timer.stop();
                myButton.setLabel("Start");
                ball.setVisable(false);
                count = 0;
            } else {
                timer.start();
                myButton.setLabel("Stop");
                ball = new Ball(10);
				ball.setVisable(true);
            }
		}
		repaint();
	
	}

}
