/*
 * Coin of size 16 by 16. The first time it overlaps the player it adds one coin to their count,
 * and after that it is no longer drawn.
 */
package daldadex.kl2.tobias;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;

public class Piece extends TexturedHitBox
{
	private boolean collectee = false;
	
	public Piece(float x, float y)
	{
		super(new Texture("piece.png"), x, y, 16, 16);
	}
	
	public boolean collecte(Player joueur)
	{
		if (!collectee && overlaps(joueur))
		{
			collectee = true;
			joueur.addPieces(1);
		}
		// Stays true once collected, so the caller can remove the coin.
		return collectee;
	}
	
	@Override
	public void draw(Batch batch)
	{
		if (!collectee)
			super.draw(batch);
	}
}
