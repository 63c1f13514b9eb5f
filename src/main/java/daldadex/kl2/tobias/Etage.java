package daldadex.kl2.tobias;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;

public class Etage {

    private Salle[][] salles;
    private Salle actuelle;

    public Etage(int largeur, int hauteur, float worldWidth, float worldHeight) {
        regenerer(largeur, hauteur, worldWidth, worldHeight);
    }

    public Salle getSalleActuelle() {
        return actuelle;
    }

    /**
     * The current room can be left only once completed; the new room gets its enemies on entry.
     */
    public void setSalleActuelle(Salle.Direction direction) {
        if (actuelle.estCompletee()) {
            actuelle = actuelle.getSalle(direction);
            actuelle.genererEnnemis();
            actuelle.setCompletee();
        }
    }

    public void dispose() {
        for (Salle[] salles : this.salles)
            for (Salle salle : salles)
                salle.dispose();
    }

    public void regenerer() {
        // Reuses the current size: row length is the width, row count the height.
        regenerer(salles[0].length, salles.length, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }

    public void regenerer(int largeur, int hauteur, float worldWidth, float worldHeight) {
        // A fresh spawn room is placed at a random cell and becomes the current room.
        actuelle = new SalleSpawn(worldWidth, worldHeight);
        salles = new Salle[hauteur][largeur];
        int iSpawn = MathUtils.random(salles.length - 1);
        int jSpawn = MathUtils.random(salles[iSpawn].length - 1);
        for (int i = 0; i < salles.length; i++)
            for (int j = 0; j < salles[i].length; j++)
                if (i == iSpawn && j == jSpawn)
                    salles[i][j] = actuelle;
                else
                    salles[i][j] = salles[i][j] == null ?
                            new Salle(worldWidth, worldHeight) :
                            salles[i][j].regenerer();
        int k;
        int l;
        // Picks a boss cell other than the spawn; the grid needs at least two cells or this never
        // ends.
        do {
            k = MathUtils.random(salles.length - 1);
            l = MathUtils.random(salles[k].length - 1);
        } while (k == iSpawn && l == jSpawn);
        // The boss room replaces the ordinary room at that cell.
        salles[k][l] = new SalleBoss(worldWidth, worldHeight);
        // Row i grows southward and column j eastward; rooms on an edge get no link on the outer
        // side.
        for (int i = 0; i < hauteur; i++)
            for (int j = 0; j < largeur; j++) {
                Salle actuelle = salles[i][j];
                if (i > 0) // salle au nord
                    actuelle.setSalle(Salle.Direction.NORD, salles[i - 1][j]);
                if (i < hauteur - 1) // salle au sud
                    actuelle.setSalle(Salle.Direction.SUD, salles[i + 1][j]);
                if (j < largeur - 1) // salle à l'est
                    actuelle.setSalle(Salle.Direction.EST, salles[i][j + 1]);
                if (j > 0)  // salle à l'ouest
                    actuelle.setSalle(Salle.Direction.OUEST, salles[i][j - 1]);
            }
    }

}
