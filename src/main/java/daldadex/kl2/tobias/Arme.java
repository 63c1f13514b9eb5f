/*
 * An Arme is an item that acts as a weapon or as armour, depending on how its damage and
 * protection compare to their maxima, and utiliser equips it in the matching slot of a Vivant.
 * Damage and protection are read through the owner: each getter fetches the owner's modifier
 * before scaling the base value. Attacks and parries are gated by cooldowns measured from
 * per-instance timestamps, and an attack also needs the hitbox to overlap the victim's defensive
 * item. aleatoire rolls random stats and then picks a texture from the weapon or armour list
 * according to those stats.
 */
package daldadex.kl2.tobias;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;

public class Arme extends Consomable {

    /**
     * These bounds are the defaults for aleatoire. Range is always drawn between PORTEE_MIN and
     * PORTEE_MAX, whatever the caller passes.
     */
    public static final int DEGATS_MIN = 10;
    public static final int DEGATS_MAX = 250;
    public static final int PROTECTION_MIN = 0;
    public static final int PROTECTION_MAX = 90;

    public static final int PORTEE_MIN = 5;
    public static final int PORTEE_MAX = 20;

    private static final Array<String> texturesArmes = new Array<>();
    private static final Array<String> texturesArmures = new Array<>();
    static {
        texturesArmes.add("Lance1.png");
        texturesArmures.add("armure.png");
    }

    private final int degats;
    private final int protection;
    private final Rectangle hitbox;
    private final float portee;

    private float modificateurDegats = 0;
    private float modificateurProtection = 0;

    /**
     * Both cooldown timestamps start at Utils.startTime, so whether the first attack or parry is
     * allowed depends on how long ago that was.
     */
    private long derniereAttaque = Utils.startTime;
    private long derniereDefense = Utils.startTime;

    /**
     * The owner defaults to whatever Utils.player holds when the instance is created. Items held
     * by anyone else need setProprietaire, or the getters read that player's modifiers.
     */
    private Vivant proprietaire = Utils.player;

    /**
     * A shared placeholder with minimum stats and empty display text, built through the private
     * constructor.
     */
    public static Arme aucune = new Arme() {
        @Override
        protected String toStr() { return ""; }
    };

    private Arme() {
        this("rouge.png", new Rectangle(0, 0, 32, 32), DEGATS_MIN, PROTECTION_MIN, DEGATS_MIN);
    }

    public Arme(String texture, Rectangle hitbox, int degats, int protection, float portee) {
        super(new Texture(texture));
        this.hitbox = hitbox;
        this.degats = degats;
        this.protection = protection;
        this.portee = portee;
    }

    public static Arme aleatoire() {
        return aleatoire(DEGATS_MIN, PROTECTION_MIN);
    }

    public static Arme aleatoire(int degatsMin, int protectionMin) {
        return aleatoire(degatsMin, protectionMin, DEGATS_MAX, PROTECTION_MAX);
    }

    /**
     * MathUtils.random bounds are inclusive. The texture is chosen after the stats because
     * estOffensif decides which list is used. Each call makes a new 32 by 32 hitbox at the origin.
     */
    public static Arme aleatoire(int degatsMin, int protectionMin, int degatsMax, int protectionMax) {
        Rectangle hitbox = new Rectangle(0, 0, 32, 32);
        int degats = MathUtils.random(degatsMin, degatsMax);
        int protection = MathUtils.random(protectionMin, protectionMax);
        float portee = MathUtils.random(PORTEE_MIN, PORTEE_MAX);
        String texture = estOffensif(degats, protection) ?
                texturesArmes.random() :
                texturesArmures.random();
        return new Arme(texture, hitbox, degats, protection, portee);
    }

    public void setHitbox(Rectangle hitbox) { this.hitbox.set(hitbox); }

    public float getPortee() {
        return portee;
    }

    public void setHitboxCenter(Vector2 vector) {
        hitbox.setCenter(vector);
    }

    public void setModificateurDegats(float multiplier) {
        this.modificateurDegats = multiplier;
    }

    public void setModificateurProtection(float multiplier) {
        this.modificateurProtection = multiplier;
    }

    public Arme setProprietaire(Vivant vivant) {
        this.proprietaire = vivant;
        return this;
    }

    /**
     * Example: base 100 with an owner modifier of 20 gives 100 * 120 / 100 = 120. The result is a
     * float because the modifier is a float.
     */
    public float getDegats() {
        setModificateurDegats(proprietaire.getModificateurDegats());
        return degats * (100 + modificateurDegats) / 100;
    }

    /**
     * Protection is the percentage that parer removes, and the cap at 99 always lets at least 1
     * percent of the damage through. Example: base 80 plus a modifier of 30 returns 99.
     */
    public float getProtection() {
        setModificateurProtection(proprietaire.getModificateurProtection());
        return Math.min(99, protection + modificateurProtection);
    }

    public boolean overlaps(Rectangle other) {
        return hitbox.overlaps(other);
    }

    public boolean overlaps(Arme other) {
        return overlaps(other.hitbox);
    }

    public boolean overlaps(Vivant other) {
        return overlaps(other.getDefensif());
    }

    /**
     * Attaque un autre vivant, si le cooldown est ecoule et que la hitbox touche sa defense.
     * @param victime (ennemi) a toucher
     * @return les degats infliges si touche, 0 sinon
     */
    public float attaquer(Vivant victime) {
        // A null victim deals no damage and does not touch the cooldown.
        if (null == victime)
            return 0;
        long ecoule = TimeUtils.timeSinceMillis(derniereAttaque);
        float attaqueCooldown = 1000;
        // The timestamp is refreshed only on a hit, so a miss does not restart the 1000 ms
        // cooldown.
        if (ecoule > attaqueCooldown && overlaps(victime)) {
            derniereAttaque = TimeUtils.millis();
            return victime.reduireHP(getDegats());
        }
        return 0;
    }

    /**
     * Once more than 10 ms have passed since the last parry, the incoming damage is cut by the
     * protection percentage; otherwise the full amount passes. Example: 50 damage with 40
     * protection returns 50 * 60 / 100 = 30.
     */
    public float parer(float degats) {
        long ecoule = TimeUtils.timeSinceMillis(derniereDefense);
        float defenseCooldown = 10;
        if (ecoule > defenseCooldown) {
            // Adding the elapsed time moves the timestamp to the present, which starts the next
            // cooldown.
            derniereDefense += ecoule;
            return degats * (100 - getProtection()) / 100;
        } else {
            return degats;
        }
    }

    @Override
    public void utiliser(Vivant vivant) {
        if (estOffensif())
            vivant.setOffensif(this);
        else
            vivant.setDefensif(this);
    }

    /**
     * The '_' is a separator that toString turns into a space and affichageInventaire turns into a
     * line break. Weapons show damage and range, armour shows protection as a percentage.
     */
    protected String toStr() {
        return estOffensif() ?
                "+" + getDegats() + "_<> " + getPortee() :
                "-" + getProtection() + "%";
    }

    @Override
    public String toString() {
        return toStr().replace('_', ' ');
    }

    @Override
    public String affichageInventaire() {
        return toStr().replace('_', '\n');
    }

    private boolean estOffensif() {
        return estOffensif(degats, protection);
    }

    /**
     * Each stat is compared as a fraction of its maximum, in float so the division is not
     * truncated. Example: 100 damage and 30 protection give 0.4 against 0.33, so the item is
     * offensive. A tie counts as defensive.
     */
    private static boolean estOffensif(float degats, float protection) {
        return degats / DEGATS_MAX > protection / PROTECTION_MAX;
    }
}
