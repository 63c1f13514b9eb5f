/*
 * Inventory tests driven through keys and typed characters. X next to a room's chest opens it. The
 * characters '&', 'é', '"' and '\'' select slots one to four. A second identical character uses
 * the selected item, and J drops it. The random seed is forced in one case so a chest's contents
 * are known.
 */
package daldadex.kl2.tobias;

import static daldadex.kl2.tobias.Contexte.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import org.junit.jupiter.api.Test;

class InventaireTest {

    /**
     * Puts the player on the chest's corner, then sends X through the captured processor.
     */
    private static void ouvrirLeCoffreDeLaSalle() {
        Utils.player.setPosition(salle().getCoffre().getX(), salle().getCoffre().getY());
        touche(Input.Keys.X);
    }

    @Test
    void xAcoteDuCoffreMetSonContenuDansLInventaire() {
        jouer();
        Inventaire inventaire = Utils.player.getInventaire();
        ouvrirLeCoffreDeLaSalle();
        assertTrue(salle().getCoffre().estOuvert());
        int objets = inventaire.placesUtilisees();
        // An opened chest gives at least five items.
        assertTrue(objets >= 5);
        // A second X on the opened chest adds nothing.
        touche(Input.Keys.X);
        assertEquals(objets, inventaire.placesUtilisees());
    }

    @Test
    void unCoffreVideDonneUnePotionDe5HpEtUnCoffreResteFermeSansPlace() {
        jouer();
        Player joueur = Utils.player;
        Inventaire inventaire = joueur.getInventaire();
        // Damage taken first, so the 5 hp heal can be seen.
        joueur.reduireHP(20);
        int hp = joueur.getHp();
        // une graine pour laquelle le coffre ne tire ni arme ni potion
        long graine = 0;
        // Seeds start at 1; because of ||, a seed is kept only when both draws of random(1, 100)
        // land above 25.
        do
            MathUtils.random.setSeed(++graine);
        while (MathUtils.random(1, 100) <= 25 || MathUtils.random(1, 100) <= 25);
        // Reseeding makes the draws made inside the new Coffre repeat the ones just checked.
        MathUtils.random.setSeed(graine);
        salle().setCoffre(new Coffre(0, 0));
        ouvrirLeCoffreDeLaSalle();
        assertTrue(salle().getCoffre().estOuvert());
        // The first '&' selects slot one and the second uses it.
        caractere('&');
        caractere('&');
        assertEquals(hp + 5, joueur.getHp());

        // Fills every free slot with potions worth 10 hp.
        while (inventaire.placesVides() > 0)
            inventaire.ramasser(new Potion(10));
        salle().setCoffre(new CoffreSpawn(0, 0));
        ouvrirLeCoffreDeLaSalle();
        // With no free slot, X leaves the chest closed and the inventory stays at TAILLE_MAX.
        assertFalse(salle().getCoffre().estOuvert());
        assertEquals(Inventaire.TAILLE_MAX, inventaire.placesUtilisees());
    }

    @Test
    void uneToucheChoisitUneCaseLaMemeToucheUtiliseLObjetEtJLeJette() {
        jouer();
        Player joueur = Utils.player;
        Inventaire inventaire = joueur.getInventaire();
        Arme lance = new Arme("Lance1.png", new Rectangle(0, 0, 32, 32), 100, 0, 20);
        Arme armure = new Arme("armure.png", new Rectangle(0, 0, 32, 32), 10, 60, 5);
        inventaire.ramasser(new Potion(30));
        inventaire.ramasser(lance);
        inventaire.ramasser(armure);
        inventaire.ramasser(new Potion(30));
        joueur.reduireHP(50);
        int hp = joueur.getHp();

        // The first character only selects the slot, so hp does not change.
        caractere('&');
        assertEquals(hp, joueur.getHp());
        caractere('&');
        assertEquals(hp + 30, joueur.getHp());
        // The fourth slot still holds its potion after slot one was used, so slots keep their
        // positions; hp is expected to end at 100.
        caractere('\'');
        caractere('\'');
        assertEquals(100, joueur.getHp());
        // 'é' equips the lance from slot two as the offensive item, and '"' equips the armour from
        // slot three as the defensive one.
        caractere('\u00e9');
        caractere('\u00e9');
        caractere('"');
        caractere('"');
        assertSame(lance, joueur.getOffensif());
        assertSame(armure, joueur.getDefensif());
        assertEquals(0, inventaire.placesUtilisees());

        inventaire.ramasser(new Potion(30));
        // Selected with '&', then dropped with J, leaving the inventory empty.
        caractere('&');
        touche(Input.Keys.J);
        assertEquals(0, inventaire.placesUtilisees());
    }
}
