/*
 * An enemy that walks toward the player, keeps its distance from every other Vivant in the current
 * room and from the player, and tries to hit the player on each logic tick. Its default items are
 * rolled with zero protection for attack and a fixed 10 damage for defence. On death it gives its
 * inventory to the player and spawns a coin at its centre.
 */
package daldadex.kl2.tobias;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class Ennemi extends Vivant {
    /**
     * The short constructor places the enemy at the origin with a speed of 20.
     */
    public Ennemi(String nom, String texture, Vector2 direction, int baseHP) {
        this(nom, texture, 0, 0, direction,
                Arme.aleatoire(1, 0, 25, 0),
                Arme.aleatoire(10, 0, 10, 45),
                baseHP, 20);
    }

    public Ennemi(String nom, String texture, float x, float y, Vector2 direction, Arme offensif, Arme defensif,
                  int baseHP, float vitesse) {
        super(nom, texture, x, y, direction, offensif, defensif, baseHP, vitesse);
    }

    @Override
    public void deplacements() {
        avancerVers(Utils.player);
    }

    @Override
    public void collisions(float facteurCorrection) {
        super.collisions(facteurCorrection);
        Array<Vivant> vivants = Utils.jeu.getEtageActuel().getSalleActuelle().getVivants();
        for (int i = 0; i < vivants.size; i++) {
            Vivant vivant = vivants.get(i);
            // Skipping itself keeps the enemy from pushing away from its own position.
            if (!this.equals(vivant))
                eviter(vivant, facteurCorrection);
        }
        eviter(Utils.player, facteurCorrection);
    }

    @Override
    public void logic() {
        super.logic();
        // The attack hitbox is aimed at the player first; Arme.attaquer then applies its own
        // cooldown and overlap test.
        setAttaqueHitbox(Utils.player);
        attaquer(Utils.player);
    }

    @Override
    public void mourir() {
        super.mourir();
        Utils.player.ramasser(getInventaire());
        Salle salle = Utils.jeu.getEtageActuel().getSalleActuelle();
        // The coin is placed at the middle of the sprite, computed from its corner plus half its
        // size.
        salle.spawnPiece(new Piece(this.getX() + this.getWidth() / 2, this.getY() + this.getHeight() / 2));
    }
}
