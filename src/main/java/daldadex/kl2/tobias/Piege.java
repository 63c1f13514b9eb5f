/*
 * Trap type whose static timer, room, graphics helper and scratch vectors hide those of Utils. It
 * provides mouse-position helpers and an attack method that holds a two-second cooldown value.
 */
package daldadex.kl2.tobias;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.TimeUtils;

// redéfinit les membres statiques de Utils
public class Piege extends Utils
{
	public static  long                startTime         = TimeUtils.millis();
	public static  Salle               salleActuelle;
	public static  final Graphisme     graphisme         = new Graphisme();
	public static  final Vector2       VECTEUR1          = new Vector2();
	public static  final Vector2       VECTEUR2          = new Vector2();
	
	public static Vector2 positionSouris()
	{
		// Writes into the shared VECTEUR1, so the next call overwrites the result.
		return positionSouris(VECTEUR1);
	}
	
	public static Vector2 positionSouris(Vector2 v)
	{
		v.set(Gdx.input.getX(), Gdx.input.getY());
		// The input y is measured from the top of the window; subtracting it from the window
		// height gives a bottom-up y.
		v.y = Gdx.graphics.getHeight() - v.y;
		return v;
	}
	
	private float attaqueCooldown = 2000; // millisecondes
	
	public int attaquer(Vivant joueur) {
		if (null == joueur)
			return 0;
		
		long derniereAttaque = 100;
		float degats = 50;
		long ecoule = TimeUtils.timeSinceMillis(derniereAttaque);
		if (ecoule > attaqueCooldown)
		{
			derniereAttaque += ecoule;
		}
		return 0;
	}
}
