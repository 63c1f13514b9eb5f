/*
 * A chest that, the first time it is found open after ouvrir, adds a PorteBoss at its own position
 * to the current room; once open it is no longer drawn.
 */
package daldadex.kl2.tobias;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;

public class CoffreBoss extends Coffre {

    private boolean porteCree = false;
    public CoffreBoss(float x, float y) {
        super(x, y);
    }

    @Override
    public void ouvrir(Vivant vivant) {
        super.ouvrir(vivant);
        if (ouvert && !porteCree) {
            Salle salle = Utils.jeu.getEtageActuel().getSalleActuelle();
            PorteBoss porte = new PorteBoss(new Texture("porte_boss.png"), this.getX(), this.getY(), salle);
            // The flag is set before the door is added, so repeated calls on an open chest never
            // create a second door.
            porteCree = true;
            salle.ajouter(porte);
        }
    }

    @Override
    public void draw(Batch batch) {
        if (!ouvert)
            super.draw(batch);
    }
}
