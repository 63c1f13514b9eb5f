/*
 * Door in a room wall leading one way. ouvrir places the player's attack hitbox on the door; if
 * the offensive weapon then overlaps the door, the player moves into the adjacent room. The door
 * is drawn open when that room is completed and barred otherwise.
 */
package daldadex.kl2.tobias;

import com.badlogic.gdx.graphics.Texture;

public class Porte extends Decor
{
	private final Salle     salle;
	private final Salle.Direction direction;
	
	protected static final Texture[] textures =
	{
		//barrée
		new Texture("porte.png"),
		//ouverte
		new Texture("porte_ouverte.png")
	};
	
	public Porte(Texture texture, float x, float y, float width, float height, Salle salle, Salle.Direction direction)
	{
		super(texture, x, y, width, height);
		this.salle = salle;
		this.direction = direction;
	}
	
	public boolean ouvrir()
	{
		Player player = Utils.player;
		player.setAttaqueHitbox(this);
		if (player.getOffensif().overlaps(hitbox))
		{
			player.entrerSalle(direction);
			return true;
		}
		return false;
	}
	
	@Override
	public Texture getTexture()
	{
		if (salle != null) {
			final Salle adjacente = salle.getSalle(direction);
			if (adjacente != null)
				return textures[adjacente.estCompletee() ? 1 : 0];
		}
		return textures[0];
	}
}
