/*
 * Holds the floors of one run, a random count between nbMin and nbMax inclusive, and tracks which
 * floor is current. Moving past the last floor replaces the global Utils.jeu with a new set and
 * returns to the main menu. regenerer resets the index and rebuilds each floor in place. The
 * constructor arguments are stored so recreer can build a set with the same settings.
 */
package daldadex.kl2.tobias;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

public class Etages {

    private final Array<Etage> etages = new Array<>();
    private int etageActuel = 0;
    private final int nbEtages;
    private final int largeur;
    private final int hauteur;
    private final float worldWidth;
    private final float worldHeight;
    private final int nbMin;
    private final int nbMax;

    public Etages(int largeur, int hauteur, float worldWidth, float worldHeight, int nbMin, int nbMax) {
        nbEtages = MathUtils.random(nbMin, nbMax);
        for (int i = 0; i < nbEtages; i++)
            etages.add(new Etage(largeur, hauteur, worldWidth, worldHeight));
        this.largeur = largeur;
        this.hauteur = hauteur;
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
        this.nbMin = nbMin;
        this.nbMax = nbMax;
    }

    public Etage getEtageActuel() { return etages.get(etageActuel); }

    public void etageSuivant() {
        // Example: with 3 floors the index goes 0, 1, 2, and the third call reaches 3, which
        // triggers recreation. This instance keeps index 3, so calling getEtageActuel on it
        // afterwards would read past the end.
        if (++etageActuel >= nbEtages) {
            recreer();
            Ecrans.gestionnaire.menuPrincipal();
        }
    }

    public void dispose() {
        for (int i = 0; i < etages.size; i++)
            etages.get(i).dispose();
    }

    public void regenerer() {
        etageActuel = 0;
        for (int i = 0; i < etages.size; i++)
            etages.get(i).regenerer();
    }

    public void recreer() {
        // This replaces the global instance instead of resetting this one, so any holder of the
        // old reference keeps the old floors.
        Utils.jeu = new Etages(largeur, hauteur, worldWidth, worldHeight, nbMin, nbMax);
    }
}
