/*
 * Draws health bars with a filled ShapeRenderer, and text with a BitmapFont, onto the batch
 * remembered by begin. begin must come before any drawing call that relies on the stored batch,
 * and end closes the shape renderer and then the batch. Text size scales with the screen height
 * through FONT_MULT. Each ecrire overload fills in a default batch, size or colour and passes on
 * until the last one does the drawing.
 */
package daldadex.kl2.tobias;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;

public class Graphisme {

    private static final int FONT_SIZE = 15;
    /**
     * Computed once when the class loads, so Gdx.graphics must exist by then, and a later resize
     * does not change it. Example: a 900 pixel tall window gives 900 * 2 / 1800 = 1.0.
     */
    private static final float FONT_MULT = Gdx.graphics.getHeight() * 2 / 1800f;
    public static final float OFFSET = 10f;
    private final ShapeRenderer shapeRenderer = new ShapeRenderer();
    private final BitmapFont font = new BitmapFont();

    private float x;
    private float y;
    private float longueur;
    private float hauteur;

    public Graphisme() {
        this(60, 1000, 400, 60);
    }

    public Graphisme(float x, float y, float longueur, float hauteur) {
        this.x = x;
        this.y = y;
        this.longueur = longueur;
        this.hauteur = hauteur;
    }

    public void setX(float x) { this.x = x; }
    public void setY(float y) { this.y = y; }
    public void setLongueur(float longueur) { this.longueur = longueur; }
    public void setHauteur(float hauteur) { this.hauteur = hauteur; }

    public void begin(Batch batch) {
        batch.begin();
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        this.batch = batch;
    }

    public void end() {
        shapeRenderer.end();
        batch.end();
    }

    public void dessinerBarreDeVie(int currentHp, int maxHp, float x, float y, float longueur, float hauteur) {
        // Negative HP is clamped to an empty bar, but a maxHp of zero gives an infinite or NaN
        // fraction. Example: 30 of 120 HP on a 400 long bar draws 100 units of green.
        float pourcentageVie = Math.max(currentHp, 0) / (float) maxHp;
        float longueurVie = longueur * pourcentageVie;

        // Red is drawn first at full length so the green drawn after it shows the remaining health
        // on top.
        shapeRenderer.setColor(Color.RED);
        shapeRenderer.rect(x, y, longueur, hauteur);

        shapeRenderer.setColor(Color.GREEN);
        shapeRenderer.rect(x, y, longueurVie, hauteur);
    }

    public void dessinerBarreDeVie(Vivant vivant) {
        // A null Vivant draws nothing.
        if (vivant != null) {
            // The bar is widened by a tenth of the sprite width on each side and sits OFFSET above
            // the sprite's top, OFFSET tall. Example: a 50 wide sprite gets a 60 long bar that
            // starts 5 to its left.
            float xOffset = vivant.getWidth() / 10;
            dessinerBarreDeVie(vivant.getHp(), vivant.getMaxHp(), vivant.getX() - xOffset, vivant.getY() + vivant.getHeight() + OFFSET,  vivant.getWidth() + xOffset * 2, OFFSET);
        }
    }
    private Batch batch;

    /**
     * Uses the batch stored by begin, which is null until begin is first called.
     */
    public void ecrire(String texte, float x, float y) { ecrire(batch, texte, x, y); }

    public void ecrire(String texte, float x, float y, Color color) {
        ecrire(batch, texte, x, y, FONT_SIZE * FONT_MULT, color);
    }

    public void ecrire(Batch batch, String texte, float x, float y) {
        ecrire(batch, texte, x, y, FONT_SIZE * FONT_MULT);
    }

    public void ecrire(Batch batch, String texte, float x, float y, Color color) {
        ecrire(batch, texte, x, y, FONT_SIZE * FONT_MULT, color);
    }

    public void ecrire(Batch batch, String texte, float x, float y, float size) {
        ecrire(batch, texte, x, y, size, Color.WHITE);
    }

    public void ecrire(Batch batch, String texte, float x, float y, float size, Color color) {
        font.setColor(color);
        // The scale is relative to FONT_SIZE, so a size of 15 keeps the font at scale 1.
        font.getData().setScale(size / FONT_SIZE);
        // BitmapFont.draw treats y as the top of the text, so adding size makes the y argument act
        // roughly as the bottom of the line.
        float yWrite = y + size;
        font.draw(batch, texte, x, yWrite);
    }

    public static int getFontSize() { return getFontSize(FONT_MULT); }

    /**
     * Rounds up. Example: a multiplier of 1.1 gives ceil(16.5) = 17.
     */
    public static int getFontSize(float fontMult) { return MathUtils.ceil(FONT_SIZE * fontMult); }

    public void dispose() {
        shapeRenderer.dispose();
        font.dispose();
    }

}
