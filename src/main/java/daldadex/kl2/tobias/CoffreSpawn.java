/*
 * A starting chest. On top of the base roll it always adds an item with zero protection, an item
 * with 10 damage and 0 to 90 protection, and three potions of 50 to 100 in steps of 10.
 */
package daldadex.kl2.tobias;

import com.badlogic.gdx.math.MathUtils;

public class CoffreSpawn extends Coffre {

    public CoffreSpawn(float x, float y) {
        super(x, y);
        ajouter(Arme.aleatoire(20, 0, 250, 0));
        ajouter(Arme.aleatoire(10, 0, 10, 90));
        ajouter(new Potion(MathUtils.random(5, 10) * 10));
        ajouter(new Potion(MathUtils.random(5, 10) * 10));
        ajouter(new Potion(MathUtils.random(5, 10) * 10));
    }
}
