/*
 * Adds no behaviour to TexturedHitBox; each constructor forwards its arguments unchanged to the
 * matching superclass constructor.
 */
package daldadex.kl2.tobias;

import com.badlogic.gdx.graphics.Texture;

public class Decor extends TexturedHitBox {
    public Decor(Texture texture, float x, float y) {
        super(texture, x, y);
    }

    public Decor(Texture texture, float x, float y, float width, float height) {
        super(texture, x, y, width, height);
    }
}
