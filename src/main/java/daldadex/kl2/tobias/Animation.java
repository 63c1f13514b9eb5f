/*
 * Keeps a list of frame textures and picks the current frame from the wall clock, so no per-frame
 * update call is needed and all instances with the same settings show the same frame at the same
 * moment. An empty list falls back to a placeholder texture. dispose releases the frames that were
 * added.
 */
package daldadex.kl2.tobias;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;

public class Animation {
    private final Array<Texture> textures = new Array<>();

    private final Texture notFound = new Texture("rouge.png");
    private int frequence = 100;

    public void setFrequence(int freq) { frequence = freq; }

    public Texture getTexture() {
        if (textures.size == 0)
            return notFound;

        // Example: with frequence 100 and three frames, a clock of 12345 ms gives 123, and 123 % 3
        // = 0 selects frame 0. frequence must not be zero, because long division by zero throws.
        long time = System.currentTimeMillis() / frequence;
        long i = time % textures.size;
        return textures.get((int) i);
    }

    public void ajouterTexture(Texture texture) {
        textures.add(texture);
    }

    public void ajouterTextures(String... paths) {
        for (String path : paths)
            ajouterTexture(new Texture(path));
    }

    public int getNombreTextures() {
        return textures.size;
    }

    public void dispose() {
        for (int i = 0; i < textures.size; i++)
            textures.get(i).dispose();
    }
}
