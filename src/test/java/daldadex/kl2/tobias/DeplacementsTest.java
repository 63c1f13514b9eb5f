/*
 * Movement tests on a running headless game. Keys are held for a number of frames through the
 * input mock, and the right mouse button sends the player toward the cursor. The checks are that
 * movement stops exactly at the floor bounds and flush against a decor block.
 */
package daldadex.kl2.tobias;

import static daldadex.kl2.tobias.Contexte.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector4;
import org.junit.jupiter.api.Test;

class DeplacementsTest {

    /**
     * The key reads as pressed for exactly this many frames, then is released so later frames do
     * not move the player.
     */
    private static void maintenir(int touche, int images) {
        when(input.isKeyPressed(touche)).thenReturn(true);
        for (int i = 0; i < images; i++)
            image();
        when(input.isKeyPressed(touche)).thenReturn(false);
    }

    @Test
    void lesTouchesEtLaSourisDeplacentLeJoueurJusquAuxBordsDeLaSalle() {
        jouer();
        Player joueur = Utils.player;
        Vector4 plancher = salle().getDimensions();
        float x = joueur.getX();
        maintenir(Input.Keys.D, 10);
        assertTrue(joueur.getX() > x);
        float y = joueur.getY();
        maintenir(Input.Keys.Z, 10);
        assertTrue(joueur.getY() > y);

        // Right button held with the cursor at x 1900, level with the player; 300 frames give five
        // seconds to reach the edge.
        when(input.isButtonPressed(Input.Buttons.RIGHT)).thenReturn(true);
        when(input.getX()).thenReturn(1900);
        when(input.getY()).thenReturn(1080 - (int) joueur.getY());
        for (int i = 0; i < 300; i++)
            image();
        // getDimensions gives left and bottom in x and y and right and top in z and w, so the
        // player stops with its right side on the floor's right edge, within 1.
        assertEquals(plancher.z - joueur.getWidth(), joueur.getX(), 1);
        when(input.isButtonPressed(Input.Buttons.RIGHT)).thenReturn(false);

        maintenir(Input.Keys.LEFT, 300);
        // The left edge is asserted exactly, with no tolerance.
        assertEquals(plancher.x, joueur.getX());
    }

    @Test
    void unBlocDeDecorArreteLeJoueur() {
        jouer();
        // F1 makes the player invulnerable, so enemies in the next room cannot end the game during
        // the test.
        touche(Input.Keys.F1);
        Utils.player.entrerSalle(directionVoisine());
        TexturedHitBox bloc = null;
        // Takes the first obstacle that is not a wall, which is a decor block.
        for (TexturedHitBox obstacle : salle().getObstacles())
            if (bloc == null && !(obstacle instanceof Mur))
                bloc = obstacle;

        Player joueur = Utils.player;
        // Five units left of the block, at the same height.
        joueur.setPosition(bloc.getX() - joueur.getWidth() - 5, bloc.getY());
        maintenir(Input.Keys.RIGHT, 20);
        assertFalse(joueur.getHitbox().overlaps(bloc.getHitbox()));
        // The player ends flush against the block's left side, within 1.
        assertEquals(bloc.getX() - joueur.getWidth(), joueur.getX(), 1);
    }
}
