/*
 * Pause screen. It mirrors the main menu: each frame it draws a title and two stacked labels, then
 * polls for a click. Resume calls Ecrans.gestionnaire.reprendre(), and the other button calls
 * menuPrincipal(). Like the menu, it builds its SpriteBatch in show and frees it in hide.
 */
package daldadex.kl2.tobias;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.ScreenUtils;

public class PauseScreen extends ScreenAdapter {

    /**
     * The two buttons share x and width and sit 100 units apart in y; each height also serves as
     * the font size of its label.
     */
    final Rectangle boutonReprendre = new Rectangle(860, 500, 400, Graphisme.getFontSize(3));
    final Rectangle boutonMenu = new Rectangle(860, 400, 400, Graphisme.getFontSize(3));
    private SpriteBatch spriteBatch;

    @Override
    public void show() {
        // With the processor cleared, keys such as ESCAPE or F1 pressed during the pause reach no
        // handler, as EcransTest checks.
        Gdx.input.setInputProcessor(null);
        spriteBatch = new SpriteBatch();
    }

    @Override
    public void render(float delta) {
        ScreenUtils.clear(0.15f, 0.15f, 0.2f, 1f);
        Utils.graphisme.begin(spriteBatch);
        Utils.graphisme.ecrire(spriteBatch, "Pause", 860, 700, Graphisme.getFontSize(5));
        Utils.graphisme.ecrire(spriteBatch, "Reprendre", boutonReprendre.x, boutonReprendre.y, boutonReprendre.height);
        Utils.graphisme.ecrire(spriteBatch, "Menu principal", boutonMenu.x, boutonMenu.y, boutonMenu.height);
        Utils.graphisme.end();

        if (Gdx.input.justTouched()) {
            // The else-if lets a single click trigger at most one action, and resume is checked
            // first.
            if (boutonReprendre.contains(Utils.positionSouris()))
                Ecrans.gestionnaire.reprendre();
            else if (boutonMenu.contains(Utils.positionSouris()))
                Ecrans.gestionnaire.menuPrincipal();
        }
    }

    @Override
    public void hide() {
        // The batch from show is freed here, so the next show must create a new one.
        spriteBatch.dispose();
    }
}
