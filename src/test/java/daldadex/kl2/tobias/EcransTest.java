/*
 * Screen flow tests. They check the start on the main menu, the layout of the starting room, and
 * switches between game, pause and menu. The pause cases also show that keys are ignored there and
 * that resuming keeps the same GameScreen and Player objects.
 */
package daldadex.kl2.tobias;

import static daldadex.kl2.tobias.Contexte.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector4;
import org.junit.jupiter.api.Test;

class EcransTest {

    @Test
    void leJeuDemarreSurLeMenuPrincipal() {
        assertInstanceOf(MainMenuScreen.class, demarrer().getScreen());
    }

    @Test
    void jouerOuvreLaSalleDeDepartAvecSesMursSonCoffreEtSesPortes() {
        Main main = jouer();
        assertInstanceOf(GameScreen.class, main.getScreen());
        Salle salle = salle();
        assertInstanceOf(SalleSpawn.class, salle);
        int murs = 0;
        // Exactly four Mur obstacles, one per side of the room.
        for (TexturedHitBox obstacle : salle.getObstacles())
            if (obstacle instanceof Mur)
                murs++;
        assertEquals(4, murs);
        Vector4 plancher = salle.getDimensions();
        assertInstanceOf(CoffreSpawn.class, salle.getCoffre());
        // The chest's centre must lie on the floor's centre, within 1 on each axis.
        assertTrue(salle.getCoffre().getHitbox().getCenter(new Vector2()).epsilonEquals((plancher.x + plancher.z) / 2, (plancher.y + plancher.w) / 2, 1));
        int voisines = 0;
        for (Salle.Direction direction : Salle.Direction.values())
            if (salle.getSalle(direction) != null)
                voisines++;
        // One door per existing neighbour.
        assertEquals(voisines, salle.getPortes().size);
        // The player starts on the floor's bottom-left corner.
        assertEquals(plancher.x, Utils.player.getX());
        assertEquals(plancher.y, Utils.player.getY());
        Vector4 avant = new Vector4(plancher);
        // Regenerating and repopulating the room must leave its floor bounds unchanged.
        salle.regenerer().genererEnnemis();
        assertEquals(avant, salle.getDimensions());
    }

    @Test
    void laPauseReprendLaMemePartieOuRevientAuMenu() {
        Main main = jouer();
        GameScreen partie = (GameScreen) main.getScreen();
        Player joueur = Utils.player;

        // ESCAPE reaches the game's processor and opens the pause screen.
        touche(Input.Keys.ESCAPE);
        PauseScreen pause = (PauseScreen) main.getScreen();
        // The pause screen cleared the processor, so this F1 is lost and god mode stays off.
        touche(Input.Keys.F1);
        assertFalse(joueur.getGodMode());
        clic(pause.boutonReprendre.getCenter(new Vector2()));
        assertSame(partie, main.getScreen());
        assertSame(joueur, Utils.player);

        // This point on the game screen opens the pause again, as the cast on the next line
        // requires.
        clic(new Vector2(1530, 70));
        pause = (PauseScreen) main.getScreen();
        clic(pause.boutonMenu.getCenter(new Vector2()));
        assertInstanceOf(MainMenuScreen.class, main.getScreen());
        // The menu has no processor, so ESCAPE keeps the menu on screen.
        touche(Input.Keys.ESCAPE);
        assertInstanceOf(MainMenuScreen.class, main.getScreen());
    }
}
