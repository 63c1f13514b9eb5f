/*
 * A single shared instance that switches the Main game between screens and creates a Main lazily
 * if none was registered. game(true) builds a new player, regenerates the floors and makes a new
 * GameScreen. reprendre reuses the saved GameScreen and rebuilds only when none exists yet. Every
 * entry into the game points input at the current player.
 */
package daldadex.kl2.tobias;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

/**
 * Centralise toutes les initialisations des écrans
 */
public class Ecrans {

    public static final Ecrans gestionnaire = new Ecrans();
    private Main game;
    private Screen gameScreen;

    public Main getGame() {
        if (game == null)
            game = new Main();
        return game;
    }

    public void updateScreen(Screen newScreen) {
        // A null screen is ignored, so the screen currently shown stays in place.
        if (newScreen != null)
            getGame().setScreen(newScreen);
    }

    public void reprendre() {
        game(gameScreen == null);
    }

    public void pause() {
        updateScreen(new PauseScreen());
    }

    public void menuPrincipal() {
        updateScreen(new MainMenuScreen());
    }

    public void game() {
        game(true);
    }

    public void game(boolean nouveau) {
        if (nouveau) {
            Utils.player = new Player();
            Utils.jeu.regenerer();
            gameScreen = new GameScreen();
        }
        // Input is rebound on every entry, resume included, so the current player's inputs receive
        // the events.
        Gdx.input.setInputProcessor(Utils.player.getInputs());
        updateScreen(gameScreen);
    }

    public void register(Main game) { this.game = game; }
}
