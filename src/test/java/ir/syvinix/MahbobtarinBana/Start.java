/*
 * Launches one dashboard inside Robolectric with native graphics. The dashboard is chosen by the
 * dashboard system property and loaded by class name from the dashboards package. The test then
 * draws its decor view into an ARGB bitmap, saves it as a PNG under target, and prints whether the
 * activity is finishing and whether the music service still runs.
 */
package ir.syvinix.MahbobtarinBana;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs one dashboard as a phone would, with Robolectric as the phone.
 * mvn -q test -Dtest=Start -Ddashboard=GridDashboardActivity
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		String name = System.getProperty("dashboard", "TazhibDashboardActivity");
		Host.prepare();
		@SuppressWarnings("unchecked")
		Class<? extends Activity> dashboard = (Class<? extends Activity>) Class.forName("ir.syvinix.MahbobtarinBana.dashboards." + name);
		Activity activity = Host.launch(dashboard);
		View screen = activity.getWindow().getDecorView();
		// The decor view's laid-out size sets the picture size, and drawing real pixels needs the
		// native graphics mode above.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		String file = "target/" + name + ".png";
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// runServices first runs any starts queued since launch, and returns null once the service
		// has stopped itself.
		System.out.println("Screen up: " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : "")
				+ ", music " + (Host.runServices() != null ? "playing" : "off") + "; picture: " + file);
	}
}
