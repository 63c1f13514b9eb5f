/*
 * Door to the next floor. It uses the same overlap test as Porte but calls etageSuivant instead of
 * changing room.
 */
package daldadex.kl2.tobias;

import static daldadex.kl2.tobias.Utils.jeu;

import com.badlogic.gdx.graphics.Texture;

// porte menant à l'étage suivant
public class PorteBoss extends Porte
{
	private Texture texture;
	public PorteBoss(Texture texture, float x, float y, Salle salle)
	{
		// Sized from its texture; the direction is null because getTexture, the only place Porte
		// reads it, is overridden here.
		super(texture, x, y, texture.getWidth(), texture.getHeight(), salle, null);
		this.texture = texture;
	}
	
	@Override
	public boolean ouvrir()
	{
		Player player = Utils.player;
		player.setAttaqueHitbox(this);
		if (player.getOffensif().overlaps(hitbox))
		{
			jeu.etageSuivant();
			return true;
		}
		return false;
	}
	
	@Override
	public Texture getTexture()
	{
		if (texture == null)
			texture = new Texture("porte_boss.png");
		return texture;
	}
}
