package daldadex.kl2.tobias;

/**
 * Représente des entiés qui ont besoin d'avoir des interactions logiques
 * Des interactions avec d'autres entités logiques
 */
public interface InteractionsLogiques extends Mobile {
    /**
     * Update step for entities that act on other entities, in addition to the movement from
     * Mobile.
     */
    void logic();
}
