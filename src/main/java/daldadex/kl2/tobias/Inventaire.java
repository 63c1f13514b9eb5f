/*
 * Ten-slot inventory of consumables that also draws the slot bar. A null entry in the array is an
 * empty slot, and indiceVide tracks the lowest free slot so that picking up fills from the left. A
 * cursor selects a slot. Selecting the same slot a second time consumes its item through utiliser,
 * which then empties the slot. The inner Vide object draws each slot frame and highlights the one
 * under the cursor.
 */
package daldadex.kl2.tobias;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Arrays;

public class Inventaire
{
	public static final  int       TAILLE_MAX = 10;
	
	/**
	 * One shared instance draws every slot frame; setIndice retargets it before each draw so
	 * getTexture knows which slot it stands for.
	 */
	private class Vide extends Consomable
	{
		private int indice;
		private final Texture[] textures =
		{
			new Texture("case_inventaire.png"),
			new Texture("case_inventaire_select.png")
		};

		public Vide()
		{
			super(new Texture("case_inventaire.png"));
		}

		@Override
		public void utiliser(Vivant vivant)
		{}
		
		public Consomable setIndice(int indice)
		{
			this.indice = indice;
			return this;
		}
		
		@Override
		public Texture getTexture()
		{
			// Reads the enclosing curseur: texture 1 is the highlighted frame, drawn only for the
			// selected slot.
			return textures[curseur == indice ? 1 : 0];
		}
	}
	
	private final Consomable[] contenu   = new Consomable[Inventaire.TAILLE_MAX];
	private final float        xMin      = UI.xMinInv;
	private final float        xMax      = UI.xMaxInv;
	private final float        yMin      = UI.yMinInv;
	private final float        height;
	private final Vide         vide      = new Vide();
	/**
	 * -1 means no slot is selected; jeter then calls supprimer(-1), which ignores it.
	 */
	private int                curseur   = -1;
	private int                indiceVide = 0;
	
	public Inventaire()
	{
		Arrays.fill(contenu, null);
		// Ten slot widths plus 10-unit gaps; e.g. 64-wide slots give 740, and a 370-wide strip
		// gives ratio 0.5, halving the frame height unless heightInv is smaller.
		float xOptimal = Inventaire.TAILLE_MAX * (vide.getWidth() + 10);
		float ratio = (xMax - xMin) / xOptimal;
		height = Math.min(UI.heightInv, vide.getHeight() * ratio);
		final float diffHeight = (UI.heightInv - height)/2;
		if (diffHeight < 0)
			UI.updateHeight(diffHeight);
	}
	
	public void supprimer(int i)
	{
		if (0 <= i && i < contenu.length)
		{
			contenu[i] = null;
			// Keeps indiceVide at the lowest empty index, so the next pickup refills the freed
			// slot first.
			indiceVide = Math.min(indiceVide, i);
		}
	}
	
	public void ramasser(Consomable item)
	{
		if (item == null || placesVides() == 0)
			return;
		
		// The earlier full check guarantees this slot is null; the downward scan then leaves
		// indiceVide on the lowest null index.
		contenu[indiceVide++] = item;
		// On cherche la première place vide
		for (int i = contenu.length - 1; i >= 0; i--)
			if (contenu[i] == null)
				indiceVide = i;
	}
	
	// renvoie false si l'inventaire n'a pas assez de place vide pour accueillir tous les items de l'autre
	public boolean ramasser(Inventaire inventaire)
	{
		// Capacity is checked up front, so either every item fits or none is added.
		if (inventaire == null || placesVides() < inventaire.placesUtilisees())
			return false;
		
		for (Consomable item : inventaire.contenu)
			if (item != null)
				ramasser(item);
				
		return true;
	}

	public boolean positionnerCurseur(int indice)
	{
		// An out-of-range index leaves the cursor unchanged and returns false.
		if (0 <= indice && indice < contenu.length)
		{
			// True only when this slot was already selected: the first press selects it, the
			// second confirms it.
			if (curseur == indice)
				return true;
			curseur = indice;
		}
		
		return false;
	}

	public boolean utiliser(int position, Vivant vivant)
	{
		if (positionnerCurseur(position) && contenu[position] != null)
		{
			contenu[position].utiliser(vivant);
			supprimer(position);
			return true;
		}
		
		return false;
	}
	
	public void jeter()
	{
		supprimer(curseur);
	}
	
	public void draw(Batch batch)
	{
		float x = xMin;
		for (int i = 0; i < contenu.length; i++)
		{
			Consomable item = contenu[i];
			
			draw(vide.setIndice(i), x, yMin, height, batch);
			if (item != null)
			{
				// Centres the item in its slot; item.getWidth() is the size set by the previous
				// draw call below.
				float xItem = x + (vide.getWidth() - item.getWidth())/2;
				float yItem = 20;
				float heightItem = height - 20;
				draw(item, xItem, yItem, heightItem, batch);
			}
			
			// Labels read 1 to 9, then 0 for the tenth slot, matching the keyboard number row.
			Utils.graphisme.ecrire("" + (i+1)%10, x + vide.getWidth()/2, yMin + height - 10);
			x += vide.getWidth() + 10;
		}
		
		x = xMin;
		// A second pass writes the item texts only after every slot is drawn, so the text sits
		// above the textures.
		for(Consomable item : contenu)
		{
			if (item != null)
				Utils.graphisme.ecrire(item.affichageInventaire(), x, yMin + Graphisme.getFontSize());
			x += vide.getWidth() + 10;
		}
	}
	
	public void draw(Consomable item, float x, float y, float height, Batch batch)
	{
		if (item != null)
		{
			final Texture texture = item.getTexture();
			// Width is derived from height to keep the texture's aspect ratio; setSize also
			// updates the item's own bounds.
			final float ratio = (float) texture.getWidth()/texture.getHeight();
			final float width = height*ratio;
			item.setSize(width, height);
			item.setPosition(x, y);
			batch.draw(texture, x, y, width, height);
		}
	}
	
	public int placesVides()
	{
		int count = 0;
		for (Consomable item : contenu)
			if (item == null)
				count++;
		return count;
	}
	
	public int placesUtilisees()
	{
		return contenu.length - placesVides();
	}
}
