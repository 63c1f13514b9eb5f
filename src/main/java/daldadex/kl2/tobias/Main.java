/*
 * Game entry point: registers with the screen manager, then opens the main menu.
 */
package daldadex.kl2.tobias;

import com.badlogic.gdx.Game;

public class Main extends Game
{
	@Override
	public void create()
	{
		Ecrans.gestionnaire.register(this);
		Ecrans.gestionnaire.menuPrincipal();
	}
}
