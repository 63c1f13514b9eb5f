/*
 * Keeps game-wide shared state: two scratch vectors, the graphics helper, the player, the floors
 * and a start time, plus the mouse position in y-up screen coordinates.
 */
package daldadex.kl2.tobias;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.TimeUtils;

public class Utils {
    public static long startTime = TimeUtils.millis();
    public static final Graphisme graphisme = new Graphisme();
    public static final Vector2 VECTEUR1 = new Vector2();
    public static final Vector2 VECTEUR2 = new Vector2();
    public static Player player;

    public static Vector2 positionSouris() {
        // Returns VECTEUR1 itself, so the next user of that vector overwrites the result.
        return positionSouris(Utils.VECTEUR1);
    }
    public static Vector2 positionSouris(Vector2 v) {
        v.set(Gdx.input.getX(), Gdx.input.getY());
        // Input y grows downward; on a 720-pixel-high screen a mouse y of 100 becomes 620.
        v.y = Gdx.graphics.getHeight() - v.y;
        return v;
    }

    public static Etages jeu = new Etages(5, 5, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), 3, 5);
}
