/*
 * The base for items that can be drawn as sprites and applied to a Vivant through utiliser. The
 * inventory text falls back to toString unless a subclass overrides it.
 */
package daldadex.kl2.tobias;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public abstract class Consomable extends Sprite {
    public Consomable(Texture texture) {
        super(texture);
    }

    public abstract void utiliser(Vivant vivant);

    public String affichageInventaire() {
        return this.toString();
    }
}
