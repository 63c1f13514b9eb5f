/*
 * Main menu screen. Each frame it clears to a dark blue-grey, writes the title and the "Jouer"
 * label, and polls the mouse. A click inside the button rectangle hands control to
 * Ecrans.gestionnaire.game().
 */
package daldadex.kl2.tobias;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.ScreenUtils;

public class MainMenuScreen extends ScreenAdapter {

    /**
     * The rectangle's height is also the font size given to ecrire, so the clickable area follows
     * the label's size.
     */
    final Rectangle boutonJouer = new Rectangle(860, 500, 400, Graphisme.getFontSize(3));
    private SpriteBatch spriteBatch;

    @Override
    public void show() {
        // A null processor stops key events from reaching the previous screen's processor; this
        // screen only polls input.
        Gdx.input.setInputProcessor(null);
        // A new batch is made on every show and disposed in hide, so the two calls must stay
        // paired.
        spriteBatch = new SpriteBatch();
    }

    @Override
    public void render(float delta) {
        ScreenUtils.clear(0.15f, 0.15f, 0.2f, 1f);
        Utils.graphisme.begin(spriteBatch);
        Utils.graphisme.ecrire(spriteBatch, "TOBias", 860, 700, Graphisme.getFontSize(5));
        Utils.graphisme.ecrire(spriteBatch, "Jouer", boutonJouer.x, boutonJouer.y, boutonJouer.height);
        Utils.graphisme.end();

        // justTouched is true only on the frame of the press, so holding the button starts the
        // game once.
        if (Gdx.input.justTouched() && boutonJouer.contains(Utils.positionSouris()))
            Ecrans.gestionnaire.game();
    }

    @Override
    public void hide() {
        spriteBatch.dispose();
    }
}
