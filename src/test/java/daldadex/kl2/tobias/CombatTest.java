/*
 * Headless tests of combat, built on the Contexte helpers. They start a game, put armed enemies
 * against the player, and drive frames and clicks. They check hit damage after armour, the
 * once-per-click attack rate, the protection cap, one coin per kill, death returning to the menu,
 * the F1 toggle and levels from coins.
 */
package daldadex.kl2.tobias;

import static daldadex.kl2.tobias.Contexte.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import org.junit.jupiter.api.Test;

class CombatTest {

    /**
     * Builds a test weapon with the given damage and protection; the texture, the 32 by 32
     * rectangle and the last argument are fixed.
     */
    private static Arme arme(int degats, int protection) {
        return new Arme("Lance1.png", new Rectangle(0, 0, 32, 32), degats, protection, 20);
    }

    // un ennemi du jeu, à droite du joueur, contre lui
    private static Ennemi ennemiContreLeJoueur() {
        Ennemi ennemi = new Ennemi("Ennemi", "mob2.png", Utils.VECTEUR2, 100);
        salle().ajouter(ennemi);
        // Touching the player's right edge at the same height, so the enemy is within reach
        // without moving.
        ennemi.setPosition(Utils.player.getX() + Utils.player.getWidth(), Utils.player.getY());
        return ennemi;
    }

    @Test
    void unClicBlesseLEnnemiAPorteeMoinsLaPartDeSonArmureUneFoisParSeconde() {
        jouer();
        Utils.player.setOffensif(arme(50, 0));
        Ennemi ennemi = ennemiContreLeJoueur();
        ennemi.setDefensif(arme(10, 50));
        clic(ennemi.getHitbox().getCenter(new Vector2()));
        // 50 degats au niveau 1 : 50.5, moins 51 % (50 % et le niveau de l'ennemi)
        assertEquals(100 - 24, ennemi.getHp());
        // The second click lands on the very next frame, too soon for another hit, so hp stays at
        // 76 (50.5 × 0.49 = 24.7, kept as 24).
        clic(ennemi.getHitbox().getCenter(new Vector2()));
        assertEquals(100 - 24, ennemi.getHp());
    }

    @Test
    void laProtectionPlafonneA99PourCent() {
        jouer();
        Ennemi ennemi = ennemiContreLeJoueur();
        ennemi.setDefensif(arme(10, 99));
        // With protection capped at 99 %, only 1 % of 200 gets through, so reduireHP reports 2.
        assertEquals(2, ennemi.reduireHP(200), 0.01);
    }

    @Test
    void chaqueEnnemiMortLaisseUnePieceEtLaSalleEstCompleteApresLeDernier() {
        jouer();
        // The neighbouring room holds enemies, as the assertion below requires.
        Utils.player.entrerSalle(directionVoisine());
        Salle salle = salle();
        int ennemis = salle.getVivants().size;
        assertTrue(ennemis > 0);
        for (int i = 0; i < ennemis; i++) {
            assertFalse(salle.estCompletee());
            // Killing the first living one each time works because the dead leave getVivants;
            // completion is checked before every kill, so the last death alone completes the room.
            salle.getVivants().first().reduireHP(100000);
        }
        assertTrue(salle.estCompletee());
        // One coin per dead enemy.
        assertEquals(ennemis, salle.pieces.size);
    }

    @Test
    void lesEnnemisFrappentLeJoueurQuiRevientAuMenuAZeroHp() {
        Main main = jouer();
        Ennemi ennemi = ennemiContreLeJoueur();
        // Moved two widths further right, so the enemy is out of contact until the player walks
        // into it with RIGHT held.
        ennemi.translate(2 * ennemi.getWidth(), 0);
        ennemi.setOffensif(arme(120, 0));
        when(input.isKeyPressed(Input.Keys.RIGHT)).thenReturn(true);
        // At most 60 frames, one second at the mocked 1/60 s delta, and the loop stops as soon as
        // the screen stops being the game.
        for (int i = 0; i < 60 && main.getScreen() instanceof GameScreen; i++)
            image();
        assertTrue(Utils.player.getHp() <= 0);
        assertInstanceOf(MainMenuScreen.class, main.getScreen());
    }

    @Test
    void f1RendLeJoueurInvulnerableEtLeRetablit() {
        jouer();
        // Key events go through the processor that Contexte captured; a second F1 turns
        // invulnerability off again.
        touche(Input.Keys.F1);
        Utils.player.reduireHP(50);
        assertEquals(100, Utils.player.getHp());
        touche(Input.Keys.F1);
        Utils.player.reduireHP(50);
        assertTrue(Utils.player.getHp() < 100);
    }

    @Test
    void chaqueTroisiemePieceRamasseeMonteLeNiveau() {
        jouer();
        Player joueur = Utils.player;
        for (int piece = 1; piece <= 3; piece++) {
            assertEquals(1, joueur.getNiveau());
            // The coin is placed on the player, so the next frame picks it up and it leaves the
            // room.
            salle().spawnPiece(new Piece(joueur.getX(), joueur.getY()));
            image();
            assertEquals(0, salle().pieces.size);
        }
        assertEquals(2, joueur.getNiveau());
        // 3 coins already gave level 2; 10 in all give 1 + 10 / 3 = 4 with integer division.
        joueur.addPieces(7);
        assertEquals(4, joueur.getNiveau());
    }
}
