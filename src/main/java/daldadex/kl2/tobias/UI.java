/*
 * Holds fixed pixel layout for the bottom HUD band: a health box on the left, an info box on the
 * right and the inventory between them, with three heights that grow together.
 */
package daldadex.kl2.tobias;

import com.badlogic.gdx.Gdx;

public class UI {

    public static final float OFFSET = 10f;
    public static final float xMin = 0;
    /**
     * Read from Gdx.graphics when the class loads. At 1080 pixels wide, widthHP is 108, xMinInfos
     * is 870, xMinInv is 168 and xMaxInv is 860.
     */
    public static final float xMax = Gdx.graphics.getWidth();

    public static final float yMin = 0;
    public static final float yMax = 120;

    public static final float xMinHP = OFFSET;
    public static final float yMinHP = OFFSET;
    public static final float widthHP = (xMax - xMin)/10;
    public static float heightHP = 100f;

    public static final float widthInfos = 200f;
    public static final float xMinInfos = xMax - OFFSET - widthInfos;
    public static final float yMinInfos = OFFSET;
    public static float heightInfos = 100f;

    public static final float xMinInv = xMinHP + widthHP + 50f;
    public static final float yMinInv = OFFSET;
    public static final float xMaxInv = xMinInfos - OFFSET;
    public static float heightInv = 100f;

    public static void updateHeight(float diffHeight) {
        heightInv += diffHeight;
        heightInfos += diffHeight;
        heightHP += diffHeight;
    }
}
