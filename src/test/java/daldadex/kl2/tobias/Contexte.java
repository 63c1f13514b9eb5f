/*
 * Runs the game without a window for the tests. A static block starts a headless application, then
 * replaces GL and graphics with mocks whose answers let shaders and batches be created. demarrer
 * and jouer build a fresh Main on a fresh input mock. image, clic, touche and caractere simulate
 * frames and input, while the other helpers reach the current room. Tests must call demarrer or
 * jouer first, because input and the screen manager come from there.
 */
package daldadex.kl2.tobias;

import static org.mockito.Mockito.*;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import java.nio.IntBuffer;

// Le jeu sans écran : natives et fichiers du backend headless, GL, écran et entrées simulés
final class Contexte {

    static Input input;
    private static InputProcessor processeur;

    static {
        // Gdx.gl, Gdx.gl20 and Gdx.graphics are overwritten just below, so only the rest of the
        // headless setup is kept.
        new HeadlessApplication(new ApplicationAdapter() {});
        // glGetShaderiv writes 1 so every compile check passes, and glGetProgramiv writes 1 only
        // for GL_LINK_STATUS, so other queries such as active attribute or uniform counts read 0.
        // Every other int-returning call answers 1, giving non-zero handles.
        GL20 gl = mock(GL20.class, i -> {
            switch (i.getMethod().getName()) {
                case "glGetShaderiv":
                    i.<IntBuffer>getArgument(2).put(0, 1);
                    return null;
                case "glGetProgramiv":
                    i.<IntBuffer>getArgument(2).put(0, i.<Integer>getArgument(1) == GL20.GL_LINK_STATUS ? 1 : 0);
                    return null;
                default:
                    return i.getMethod().getReturnType() == int.class ? 1 : RETURNS_DEFAULTS.answer(i);
            }
        });
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        Gdx.graphics = mock(Graphics.class);
        // Matches the 1920 by 1080 window, and clic flips y against this 1080.
        when(Gdx.graphics.getWidth()).thenReturn(1920);
        when(Gdx.graphics.getHeight()).thenReturn(1080);
        // Each image() advances the game by 1/60 s, so 60 frames make one second.
        when(Gdx.graphics.getDeltaTime()).thenReturn(1 / 60f);
        // les armes sont prêtes dès le début de la partie, sans attendre une seconde
        Utils.startTime = 0;
    }

    // le jeu lancé, sur le menu principal
    static Main demarrer() {
        // A fresh input mock per start, so stubs set by an earlier test do not carry over.
        Gdx.input = input = mock(Input.class);
        // Records the latest processor; screens that pass null clear it, which turns touche and
        // caractere into no-ops there.
        doAnswer(i -> processeur = i.getArgument(0)).when(input).setInputProcessor(any());
        Main main = new Main();
        main.create();
        return main;
    }

    // une nouvelle partie, lancée par "Jouer"
    static Main jouer() {
        Main main = demarrer();
        // After the click, one more frame runs so the game screen has rendered once before the
        // test goes on.
        clic(((MainMenuScreen) main.getScreen()).boutonJouer.getCenter(Utils.VECTEUR1));
        image();
        return main;
    }

    static void image() {
        Ecrans.gestionnaire.getGame().render();
    }

    static void clic(Vector2 position) {
        when(input.getX()).thenReturn((int) position.x);
        // Input y counts down from the top, so a world y of 500 is reported as 580.
        when(input.getY()).thenReturn(1080 - (int) position.y);
        // Both click flags are true for one frame only, then reset so later frames see no click.
        when(input.justTouched()).thenReturn(true);
        when(input.isButtonJustPressed(Input.Buttons.LEFT)).thenReturn(true);
        image();
        when(input.justTouched()).thenReturn(false);
        when(input.isButtonJustPressed(Input.Buttons.LEFT)).thenReturn(false);
    }

    static void touche(int keycode) {
        // Null before any screen sets a processor, or after a menu clears it.
        if (processeur != null)
            processeur.keyDown(keycode);
    }

    static void caractere(char c) {
        if (processeur != null)
            processeur.keyTyped(c);
    }

    static Salle salle() {
        return Utils.jeu.getEtageActuel().getSalleActuelle();
    }

    // la première direction où la salle actuelle a une voisine
    static Salle.Direction directionVoisine() {
        for (Salle.Direction direction : Salle.Direction.values())
            if (salle().getSalle(direction) != null)
                return direction;
        // Null when the current room has no neighbour.
        return null;
    }

    static void tuerTous() {
        // Iterates over a copy because each death removes the enemy from getVivants.
        for (Vivant vivant : new Array<>(salle().getVivants()))
            vivant.reduireHP(100000);
    }
}
