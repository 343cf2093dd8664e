// Stands in for an applet viewer, which the JDK no longer has: it does the host's part for the Bounce applet.
// Run after the build: java -cp target/classes examples/BounceViewer.java
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class BounceViewer {
	public static void main(String[] args) {
		Bounce applet = new Bounce();
		applet.setPreferredSize(new Dimension(1010, 910));
		Frame frame = new Frame("Bounce");
		frame.add(applet);
		frame.pack(); // displayable before init, which calls createImage
		// Called by hand in the order a host would, init before start.
		applet.init();
		applet.start();
		// An AWT Frame ignores its close box unless a listener handles it.
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		frame.setVisible(true);
	}
}
