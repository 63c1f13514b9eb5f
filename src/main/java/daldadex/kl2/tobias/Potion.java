/*
 * Consumable that heals the user by a fixed amount; toString shows it on a new line, like "30 HP".
 */
package daldadex.kl2.tobias;

import com.badlogic.gdx.graphics.Texture;

public class Potion extends Consomable
{
	private final int quantite;

	public Potion(int quantite) {
		super(new Texture("potion.png"));
		this.quantite = quantite;
	}
	
	@Override
	public void utiliser(Vivant vivant) {
		vivant.soigner(quantite);
	}
	
	@Override
	public String toString()
	{
		return "\n" + quantite + " HP";
	}
}
