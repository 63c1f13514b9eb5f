/*
 * Door and floor tests. A door is used by standing on the room's spawn point for that direction
 * and pressing X. A breadth-first search over getSalle finds the door path to the boss room. One
 * test walks floor after floor, clearing each room, until the game returns to the main menu.
 */
package daldadex.kl2.tobias;

import static daldadex.kl2.tobias.Contexte.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Queue;
import org.junit.jupiter.api.Test;

class PortesTest {

    // X devant la porte de la salle actuelle dans cette direction
    private static void franchir(Salle.Direction direction) {
        Utils.player.setPosition(salle().coordonneesSpawn(direction));
        touche(Input.Keys.X);
    }

    // les directions qui mènent de la salle actuelle à celle du boss
    private static Array<Salle.Direction> cheminDuBoss() {
        ObjectMap<Salle, Array<Salle.Direction>> chemins = new ObjectMap<>();
        Queue<Salle> file = new Queue<>();
        chemins.put(salle(), new Array<>());
        file.addLast(salle());
        // The loop ends once the boss room reaches the front of the queue; the starting room
        // counts too.
        while (!(file.first() instanceof SalleBoss)) {
            Salle salle = file.removeFirst();
            for (Salle.Direction direction : Salle.Direction.values()) {
                Salle voisine = salle.getSalle(direction);
                if (voisine != null && !chemins.containsKey(voisine)) {
                    // Copies the parent's path before adding the step, so paths never share a
                    // list.
                    Array<Salle.Direction> chemin = new Array<>(chemins.get(salle));
                    chemin.add(direction);
                    chemins.put(voisine, chemin);
                    file.addLast(voisine);
                }
            }
        }
        return chemins.get(file.first());
    }

    @Test
    void xALaPorteDUneSalleCompleteMeneALaSalleVoisine() {
        jouer();
        Salle depart = salle();
        Salle.Direction direction = directionVoisine();
        // The starting room has no enemies, so its door works straight away.
        franchir(direction);
        Salle voisine = salle();
        assertSame(depart.getSalle(direction), voisine);
        assertTrue(voisine.getVivants().size > 0);
        // The player arrives on the spawn point in front of the door leading back.
        assertEquals(voisine.coordonneesSpawn(Salle.oppose(direction), new Vector2()), new Vector2(Utils.player.getX(), Utils.player.getY()));
        int ouvertes = 0;
        for (Porte porte : voisine.getPortes())
            if (porte.getTexture() == Porte.textures[1])
                ouvertes++;
        // Exactly one door uses textures[1] while the room still has enemies.
        assertEquals(1, ouvertes);

        // Going back through the door just used works even though the room is not cleared.
        franchir(Salle.oppose(direction));
        assertSame(voisine, salle());
    }

    @Test
    void leCoffreDuBossMeneALEtageSuivantEtLeDernierEtageAuMenu() {
        Main main = jouer();
        Etages etages = Utils.jeu;
        for (int etage = 0; main.getScreen() instanceof GameScreen; etage++) {
            // The game must end within five floors.
            assertTrue(etage < 5);
            Etage actuel = etages.getEtageActuel();
            // One frame first, so the new floor has run on the game screen before the search.
            image();
            for (Salle.Direction direction : cheminDuBoss()) {
                // Each room is emptied before leaving so its door can be used.
                tuerTous();
                franchir(direction);
            }
            Salle boss = salle();
            assertEquals(1, boss.getVivants().size);
            touche(Input.Keys.ESCAPE);
            clic(((PauseScreen) main.getScreen()).boutonReprendre.getCenter(new Vector2()));
            // Pausing and resuming leaves the boss alone in its room.
            assertEquals(1, boss.getVivants().size);

            tuerTous();
            Utils.player.setPosition(boss.getCoffre().getX(), boss.getCoffre().getY());
            // The first X opens the boss chest and makes the last door a PorteBoss, and the second
            // X uses it.
            touche(Input.Keys.X);
            assertInstanceOf(PorteBoss.class, boss.getPortes().peek());
            touche(Input.Keys.X);
            assertNotSame(actuel, Utils.jeu.getEtageActuel());
        }
        assertInstanceOf(MainMenuScreen.class, main.getScreen());
        // After the last floor the game returns to the menu with a new Etages in Utils.jeu.
        assertNotSame(etages, Utils.jeu);
    }
}
