/*
 * A Coffre is a chest whose contents are rolled when it is built. It has a 25 percent chance of
 * holding a random Arme, and a potion chance of 75 percent if that roll succeeded or 25 percent if
 * not. Opening hands the whole inventory to the Vivant, but only when the player's offensive item
 * overlaps the chest, and the texture switches once ouvert is set.
 */
package daldadex.kl2.tobias;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;

public class Coffre extends Decor {

    private final Inventaire inventaire = new Inventaire();
    protected boolean ouvert = false;
    private static final  Texture[] textures = {
            new Texture("coffre.png"),
            new Texture("coffre_ouvert.png")
    };

    public Coffre(float x, float y) {
        super(textures[0], x, y);
        this.setPosition(x, y);
        boolean stuff = MathUtils.random(1, 100) <= 25;
        boolean potion = MathUtils.random(1, 100) <= (stuff ? 75 : 25);
        if (potion)
            inventaire.ramasser(new Potion(MathUtils.random(1, 10) * 10));
        if (stuff)
            inventaire.ramasser(Arme.aleatoire());
    }

    public void ouvrir(Vivant vivant) {
        if (!ouvert) {
            // An empty chest gets a small potion so it never opens with nothing inside. ajouter
            // still works here because ouvert is still false.
            if (inventaire.placesUtilisees() == 0)
                ajouter(new Potion(5));
            Player player = Utils.player;
            player.setAttaqueHitbox(this);
            if (player.getOffensif().overlaps(hitbox)) {
                // ouvert takes the result of the transfer, so if ramasser reports false the chest
                // stays closed and can be opened again later.
                ouvert = vivant.getInventaire().ramasser(inventaire);
            }
        }
    }

    @Override
    public Texture getTexture() {
        return textures[ouvert ? 1 : 0];
    }

    public void ajouter(Consomable c) {
        if (!ouvert)
            inventaire.ramasser(c);
    }

    public boolean estOuvert() { return ouvert; }
}
