/*
 * The in-game screen. Each frame it checks for a click on the pause button, runs the current
 * room's logic and then the player's, and draws the room, the player and the button between one
 * Graphisme begin/end pair. show creates the batch, textures and viewport, then spawns enemies in
 * the current room and scales it to the player. The room is looked up through Utils.jeu on every
 * call, so a change of floor or room takes effect on the next frame.
 */
package daldadex.kl2.tobias;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;

public class GameScreen implements Screen {

    private SpriteBatch spriteBatch;
    private FitViewport viewport;
    private Texture bugfix;
    private Texture pauseTexture;
    private Rectangle boutonPause;

    @Override
    public void show() {
        pauseTexture = new Texture("pause.png");
        boutonPause = new Rectangle(1500, 40, 60, 60);
        spriteBatch = new SpriteBatch();
        bugfix = new Texture("rouge.png");
        viewport = new FitViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        Utils.jeu.getEtageActuel().getSalleActuelle().genererEnnemis();
        Utils.jeu.getEtageActuel().getSalleActuelle().scale(Utils.player);
    }

    @Override
    public void resize(int width, int height) {
        viewport.update(width, height, true);
    }

    @Override
    public void render(float delta) {
        input();
        logic();
        draw();
    }

    void input() {
        // justTouched is true only on the frame a press starts, so holding the button does not
        // reopen the pause screen every frame.
        if (Gdx.input.justTouched() && boutonPause.contains(Utils.positionSouris()))
            Ecrans.gestionnaire.pause();
    }

    void logic() {
        Utils.jeu.getEtageActuel().getSalleActuelle().logic();
        Utils.player.logic();
    }

    void draw() {
        ScreenUtils.clear(0.15f, 0.15f, 0.2f, 1f);
        // Graphisme.begin opens both the batch and its shape renderer, so every draw below must
        // come before end.
        Utils.graphisme.begin(spriteBatch);
        Utils.jeu.getEtageActuel().getSalleActuelle().draw(spriteBatch);
        Utils.player.draw(spriteBatch);
        spriteBatch.draw(pauseTexture, boutonPause.x, boutonPause.y, boutonPause.width, boutonPause.height);
        // Drawn with zero width and height, so this call puts nothing visible on screen.
        spriteBatch.draw(bugfix, 10, 10, 0, 0);
        Utils.graphisme.end();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
        spriteBatch.dispose();
        // These are global objects reached through Utils, so disposing here also affects any other
        // code that still uses them.
        Utils.jeu.dispose();
        Utils.graphisme.dispose();
    }
}
