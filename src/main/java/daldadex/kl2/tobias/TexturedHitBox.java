/*
 * Gives a sprite a Rectangle hitbox that follows its position and size, and pushes it out of the
 * current room's walls and obstacles. Every position setter and translate writes through to the
 * hitbox, and getWidth and getHeight read from it. The scale fields hold the drawn width and
 * height in pixels, raised to at least the texture's size when set. Collision handling clamps the
 * corner into the room, then adds up one push-out vector per overlapping obstacle and moves by
 * that sum.
 */
package daldadex.kl2.tobias;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector4;
import com.badlogic.gdx.utils.Array;

public abstract class TexturedHitBox extends Sprite {
    public static final float CORRECTION_FACTOR = 1f;

    protected final Rectangle hitbox;
    private final Animation animation = new Animation();
    private float scaleX;
    private float scaleY;

    public TexturedHitBox(Texture texture, float x, float y) {
        this(texture, x, y, 0, 0);
    }

    /**
     * A width or height of 0, as the shorter constructor passes, is raised to the texture's size
     * by setScaleX and setScaleY.
     */
    public TexturedHitBox(Texture texture, float x, float y, float width, float height) {
        if (texture != null) {
            animation.ajouterTexture(texture);
        }
        hitbox = new Rectangle(x, y, width, height);
        setPosition(x, y);
        setScale(width, height);
    }

    @Override
    public float getWidth() {
        return hitbox.width;
    }

    @Override
    public float getHeight() {
        return hitbox.height;
    }

    @Override
    public Texture getTexture() {
        return animation.getTexture();
    }

    public Rectangle getHitbox() {
        return hitbox;
    }

    @Override
    public void setScale(float scaleX, float scaleY) {
        setScaleX(scaleX);
        setScaleY(scaleY);
    }

    @Override
    public void setScale(float scaleXY) {
        setScale(scaleXY, scaleXY);
    }

    /**
     * Treats the value as a pixel width, not as a Sprite scale factor; for example 10 with a
     * 32-pixel texture becomes 32.
     */
    public void setScaleX(float scaleX) {
        scaleX = Math.max(scaleX, getTexture().getWidth());
        this.scaleX = scaleX;
        hitbox.setWidth(scaleX);
    }

    public void setScaleY(float scaleY) {
        scaleY = Math.max(scaleY, getTexture().getHeight());
        this.scaleY = scaleY;
        hitbox.setHeight(scaleY);
    }

    public boolean overlaps(Rectangle other) {
        return hitbox.overlaps(other);
    }

    public boolean overlaps(TexturedHitBox other) {
        return overlaps(other.getHitbox());
    }

    public void collisions() {
        collisions(CORRECTION_FACTOR);
    }
    public void collisions(float facteurCorrection) {
        //collisions bords de la salle
        Vector4 dimensions = Utils.jeu.getEtageActuel().getSalleActuelle().getDimensions();
        float xMin = dimensions.x;
        float yMin = dimensions.y;
        float xMax = dimensions.z;
        float yMax = dimensions.w;
        // Only the lower-left corner is clamped, so a sprite can still reach past xMax or yMax by
        // its own size.
        setX(MathUtils.clamp(getX(), xMin, xMax));
        setY(MathUtils.clamp(getY(), yMin, yMax));

        //collisions obstacles
        Array<TexturedHitBox> obstacles = Utils.jeu.getEtageActuel().getSalleActuelle().getObstacles();
        // VECTEUR1 holds the running sum while each obstacle's push is written into VECTEUR2, so
        // overlaps with several obstacles add up before one move.
        Vector2 collisionsResultantes = Utils.VECTEUR1.set(0f, 0f);
        for (int i = 0; i < obstacles.size; ++i) {
            TexturedHitBox obstacle = obstacles.get(i);
            collisionsResultantes.add(eviter(obstacle, Utils.VECTEUR2));
        }
        appliquerCorrectif(collisionsResultantes.x, collisionsResultantes.y, facteurCorrection);
    }

    public void eviter(TexturedHitBox autre, float facteurCorrection) {
        Vector2 collisions = eviter(autre, Utils.VECTEUR1);
        appliquerCorrectif(collisions.x, collisions.y, facteurCorrection);
    }

    public Vector2 eviter(TexturedHitBox autre, Vector2 collisions) {
        if (overlaps(autre)) {
            // Overlap on an axis is the smaller of the two edge gaps: this box at x 0 with width
            // 10 and the other at x 6 with width 10 give min(4, 16) = 4.
            float overlapX = Math.min(getX() + getWidth() - autre.getX(), autre.getX() + autre.getWidth() - getX());
            float overlapY = Math.min(getY() + getHeight() - autre.getY(), autre.getY() + autre.getHeight() - getY());

            //évitement calculé en se basant sur la quantité de chevauchement X ou Y minimum
            float collisionX = 0;
            float collisionY = 0;
            // Only the axis with less overlap is corrected. With overlapX 4 and overlapY 8, this
            // box moves -4 in x and ends edge to edge, and ties go to y.
            if (overlapX < overlapY) {
                collisionX = getX() < autre.getX() ? -overlapX : overlapX;
            } else {
                collisionY = getY() < autre.getY() ? -overlapY : overlapY;
            }
            return collisions.set(collisionX, collisionY);
        }
        // The returned vector is the caller's own vector, reset to zero when the boxes don't
        // overlap.
        return collisions.setZero();
    }

    private void appliquerCorrectif(float collisionX, float collisionY, float facteurCorrection) {
        translate(facteurCorrection * collisionX, facteurCorrection * collisionY);
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        hitbox.setPosition(x, y);
    }

    public void setPosition(Vector2 position) {
        setPosition(position.x, position.y);
    }

    @Override
    public void setX(float x) {
        super.setX(x);
        hitbox.setX(x);
    }

    @Override
    public void setY(float y) {
        super.setY(y);
        hitbox.setY(y);
    }

    @Override
    public void translate(float x, float y) {
        super.translate(x, y);
        // The hitbox is re-synced from the sprite's new position after the move.
        hitbox.setPosition(getX(), getY());
    }

    @Override
    public void draw(Batch batch) {
        // Draws at scaleX by scaleY pixels instead of using Sprite's own scale.
        batch.draw(getTexture(), getX(), getY(), scaleX, scaleY);
    }

    public void dispose() {
        animation.dispose();
    }

    public void setAnimationFrequence(int frequence) {
        animation.setFrequence(frequence);
    }

    public void ajouterTextures(String... paths) {
        // Only the first textures added resize the box to their size; later frames keep the size
        // already set.
        boolean scale = animation.getNombreTextures() == 0;
        animation.ajouterTextures(paths);
        if (scale) {
            Texture texture = animation.getTexture();
            setScale(texture.getWidth(), texture.getHeight());
        }
    }
}
