/*
 * Builds the starting room. It generates decor and a spawn chest when the decor flag is false,
 * never creates enemies, and marks the room completed on every call.
 */
package daldadex.kl2.tobias;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector4;

public class SalleSpawn extends Salle {
    public SalleSpawn(float largeur, float hauteur) {
        super(largeur, hauteur);
        setDisposition(Disposition.getDispositionSpawn());
    }

    @Override
    public void genererEnnemis() {
        Vector2 pas = getPas();
        Vector4 dimensions = getDimensions();
        float xMin = dimensions.x;
        float yMin = dimensions.y;
        float xMax = dimensions.z;
        float yMax = dimensions.w;

        if (!decorsGeneres) {
            genererDecor();
            getPas(pas);
            setCoffre(new CoffreSpawn((xMin + xMax - pas.x) / 2f, (yMin + yMax - pas.y) / 2f));
        }
        // No enemy is ever added, so the room counts as cleared straight away.
        ennemisGeneres = true;
        setCompletee();
    }
}
