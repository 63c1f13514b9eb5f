/*
 * Models a living game entity with health, a level, an inventory and two weapons, one offensive
 * and one defensive, moving at a screen-scaled speed along a normalized direction. Damage passes
 * through the defensive weapon. The defensive weapon's hitbox also stands in for this entity's
 * overlaps, so translate keeps it copied from the entity's own hitbox. Each logic tick moves the
 * entity and then resolves collisions, and dying removes it from the current room and marks that
 * room completed.
 */
package daldadex.kl2.tobias;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public abstract class Vivant extends TexturedHitBox implements InteractionsLogiques {
    /**
     * Scales speed with screen width: 5 at 1080 pixels wide, about 8.9 at 1920.
     */
    public static final float SPEED_FACTOR = 5f * Gdx.graphics.getWidth()/1080f;

    private final String nom;
    private final Vector2 direction;

    private final Inventaire inventaire = new Inventaire();

    private Arme offensif;
    private Arme defensif;

    private int hp;
    private final int maxHp;

    private float vitesse;
    private boolean mort = false;
    private boolean godMode = false;
    private int niveau = 1;

    public Vivant(String nom, String texture, Vector2 direction, int baseHP) {
        this(nom, texture, 0, 0, direction, Arme.aleatoire(), Arme.aleatoire(), baseHP, 20f);
    }

    public Vivant(String nom, String texture, float x, float y, Vector2 direction, Arme offensif, Arme defensif, int baseHP, float vitesse) {
        // A blank texture path gives no texture.
        super(texture.isBlank() ? null : new Texture(texture), x, y);

        this.nom = nom;

        // Keeps the given vector itself, so later direction changes write into the caller's
        // vector.
        this.direction = direction;

        this.offensif = offensif.setProprietaire(this);
        this.defensif = defensif.setProprietaire(this);

        this.hp = baseHP;
        maxHp = baseHP;

        setVitesse(vitesse);

    }

    public Inventaire getInventaire() {
        return inventaire;
    }

    public void ramasser(Inventaire inventaire) {
        this.inventaire.ramasser(inventaire);
    }

    public int getMaxHp() {
        return maxHp;
    }

    public int getHp() {
        return hp;
    }

    public float reduireHP(float degats) {
        float degatsEffectifs = 0f;
        if (!godMode) {
            degatsEffectifs = defensif.parer(degats);
            // Effective damage is floored before it is subtracted, so 7.8 removes 7 HP; in god
            // mode nothing is parried or removed and 0 is returned.
            hp -= MathUtils.floor(degatsEffectifs);
            if (hp <= 0) {
                mourir();
            }
        }
        return degatsEffectifs;
    }

    public void soigner(int soins) {
        if (this.mort) {
            return;
        }
        // Healing is capped at the missing HP: at 90 of 100, healing 25 adds 10.
        int soinsEffectifs = Math.min(soins, maxHp - hp);
        hp += soinsEffectifs;
    }

    @Override
    public boolean overlaps(Rectangle autre) {
        return defensif.overlaps(autre);
    }


    public Arme getOffensif() { return offensif; }

    public Arme getDefensif() { return defensif; }

    public void setOffensif(Arme offensif) { this.offensif = offensif; }

    public void setDefensif(Arme defensif) { this.defensif = defensif; }


    public boolean getGodMode() { return godMode; }

    public void setGodMode(boolean godMode) { this.godMode = godMode; }

    public void setDirection(float x, float y) {
        direction.set(x, y).nor();
    }

    public void setVitesse(float vitesse) {
        this.vitesse = vitesse * SPEED_FACTOR;
    }

    public int getNiveau() {
        return niveau;
    }

    public void niveauSuperieur() {
        niveau++;
        // Both modifiers equal the new level.
        this.offensif.setModificateurDegats(getModificateurDegats());
        this.defensif.setModificateurProtection(getModificateurProtection());
    }

    public float getModificateurDegats() { return niveau; }

    public float getModificateurProtection() {
        return this.niveau;
    }

    @Override
    public void translate(float x, float y) {
        super.translate(x, y);
        defensif.setHitbox(hitbox);
    }

    public void avancer() {
        // Normalized again because setAttaqueHitbox scales direction to the weapon's range and the
        // constructor's vector may not be unit length.
        direction.nor();
        float delta = Gdx.graphics.getDeltaTime();
        // Multiplying by the frame delta makes vitesse a distance in pixels per second.
        translate(direction.x * this.vitesse * delta, direction.y * this.vitesse * delta);
    }

    public void avancer(float x, float y) {
        setDirection(x, y);
        avancer();
    }

    public void avancerVers(float x, float y) {
        // Aims from this entity's centre, not its corner, toward the point.
        avancer(x - getX() - getWidth() / 2, y - getY() - getHeight() / 2);
    }

    public void avancerVers(Vector2 coordonnees) {
        avancerVers(coordonnees.x, coordonnees.y);
    }

    public void avancerVers(TexturedHitBox autre) {
        avancerVers(autre.getX(), autre.getY());
    }

    public void setAttaqueHitbox(float x, float y) {
        // The direction runs from this entity's lower-left corner to the target.
        setDirection(x - getX(), y - getY());
        offensif.setHitbox(hitbox);
        // scl changes direction itself to length portee; with centre (50, 50), direction (1, 0)
        // and range 30, the attack box is centred at (80, 50).
        offensif.setHitboxCenter(hitbox.getCenter(Utils.VECTEUR1).add(direction.scl(offensif.getPortee())));
    }

    public void setAttaqueHitbox(Vector2 direction) {
        setAttaqueHitbox(direction.x, direction.y);
    }

    public void setAttaqueHitbox(TexturedHitBox autre) {
        setAttaqueHitbox(autre.getX(), autre.getY());
    }

    public float attaquer(Vivant autre) {
        return offensif.attaquer(autre);
    }

    @Override
    public void logic() {
        deplacements();
        collisions();
    }

    @Override
    public void draw(Batch batch) {
        draw(batch, true);
    }

    protected void draw(Batch batch, boolean afficherHP) {
        if (!mort) {
            super.draw(batch);
            if (afficherHP) {
                Utils.graphisme.dessinerBarreDeVie(this);
            }
        }
    }

    protected void mourir() {
        this.mort = true;
        // removeValue with false compares by identity rather than equals.
        Utils.jeu.getEtageActuel().getSalleActuelle().getVivants().removeValue(this, false);
        Utils.jeu.getEtageActuel().getSalleActuelle().setCompletee();
    }
}
