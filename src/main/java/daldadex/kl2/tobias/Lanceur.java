/*
 * Desktop entry point: it starts the LWJGL3 backend in a 1920 by 1080 window titled TOBias and
 * runs Main as the application.
 */
package daldadex.kl2.tobias;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class Lanceur
{
	public static void main(String[] args)
	{
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("TOBias");
		config.setWindowedMode(1920, 1080);
		new Lwjgl3Application(new Main(), config);
	}
}
