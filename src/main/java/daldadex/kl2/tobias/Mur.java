/*
 * Wall decor drawn as the texture tiled over its rectangle, with the current room's grid step as
 * the tile size.
 */
package daldadex.kl2.tobias;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;

public class Mur extends Decor
{

	public Mur(Texture texture, float x, float y, float width, float height)
	{
		super(texture, x, y, width, height);
	}

	@Override
	public void draw(Batch batch)
	{
		final Vector2 pas = Utils.jeu.getEtageActuel().getSalleActuelle().getPas();
		// Tiles can overhang the right or top edge when the size is not a multiple of the step.
		for (float i = getX(); i < getX() + getWidth(); i += pas.x)
			for (float j = getY(); j < getY() + getHeight(); j += pas.y)
				batch.draw(getTexture(), i, j, pas.x, pas.y);
	}

}
