/*
 * Builds the boss room. On the first call it generates the decor and places a boss chest near the
 * room centre, then spawns one boss with random weapons and extra animation frames, and flags keep
 * each part from being repeated.
 */
package daldadex.kl2.tobias;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector4;

public class SalleBoss extends Salle {
    public SalleBoss(float largeur, float hauteur) {
        super(largeur, hauteur);
        setDisposition(Disposition.getDispositionBoss());
    }

    @Override
    public void genererEnnemis() {
        Vector2 pas = getPas();
        Vector4 dimensions = getDimensions();
        float xMin = dimensions.x;
        float yMin = dimensions.y;
        float xMax = dimensions.z;
        float yMax = dimensions.w;

        // With xMin 0, xMax 800 and pas.x 50, the chest x is 375, which is half a step left of the
        // centre.
        if (!decorsGeneres) {
            genererDecor();
            getPas(pas);
            setCoffre(new CoffreBoss((xMin + xMax - pas.x) / 2f, (yMin + yMax - pas.y) / 2f));
        }

        if (!completee && !ennemisGeneres) {
            Ennemi boss = new Ennemi("Boss", "boss_f1.png", (xMax - xMin) / 2f, (yMax - yMin) / 2f, Utils.VECTEUR2, Arme.aleatoire(), Arme.aleatoire(), 100, 20);
            ajouter(boss);
            boss.setScale(2 * boss.getWidth(), 2 * boss.getHeight());
            boss.ajouterTextures("boss_f2.png", "boss_f3.png");
        }

        // The flag is set even when no boss was spawned, so later calls never add one.
        ennemisGeneres = true;
    }
}
