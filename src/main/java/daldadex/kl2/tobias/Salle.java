package daldadex.kl2.tobias;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector4;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// TODO empêcher de mettre un décor ou objet sur les portes
// TODO ajouter une loi de probabilités sur les composants d'une salle
public class Salle
{
	/**
	 * Rows run from top to bottom. A cell equal to 1 becomes a decor block, any other value is a
	 * free spawn cell.
	 */
	private int[][] disposition;
	
	/**
	 * Maps the x of each free cell to the y values free in that column. spawnsX is a list of its
	 * keys, used to draw one at random.
	 */
	private final Map<Float, Array<Float>> spawnsValides = new HashMap<Float, Array<Float>>();
	private List<Float> spawnsX;
	
	public enum Direction {NORD, SUD, EST, OUEST};
	/**
	 * Used to place the player at the door they entered through.
	 */
	public static Direction oppose(Direction dir)
	{
		switch (dir)
		{
			case NORD:
				return Direction.SUD;
			case SUD:
				return Direction.NORD;
			case OUEST:
				return Direction.EST;
			case EST:
				return Direction.OUEST;
			default:
				throw new IllegalArgumentException("Direction inconnue : " + dir);
		}
	}
	
	// pièces à ramasser dans la salle
	protected final Array<Piece> pieces = new Array<Piece>();
	// murs et décors, tout ce qui peut collisionner
	protected final Array<TexturedHitBox> obstacles = new Array<TexturedHitBox>();
	// createur : genererEnnemis()
	protected final Array<Vivant> vivants = new Array<Vivant>();
	// createur : genererDecor()
	protected final Array<Porte> portes = new Array<Porte>();
	// createur : genererDecor()
	protected Coffre coffre;
	/**
	 * Static and shared by all rooms: every getDimensions call overwrites it.
	 */
	private static final Vector4 dimensions = new Vector4();
	
	private Salle nord = null, sud = null, est = null, ouest = null;

	// positions de la salle
	// initialement définissant le rectangle total a remplir de contenu
	// puis réduites aux limites du plancher
	private float xMin, yMin, xMax, yMax;
	// largeur d'une case de la disposition
	private float pasX, pasY;
	
	protected boolean decorsGeneres = false;
	protected boolean ennemisGeneres = false;
	// si la salle est complete
	protected boolean completee = false;
	
	/**
	 * The room starts above the UI band, at UI.yMax.
	 */
	public Salle(float worldWidth, float worldHeight)
	{
		disposition = Disposition.getDisposition();
		xMin = 0;
		yMin = UI.yMax;
		xMax = worldWidth;
		yMax = worldHeight;
	}
	
	public Array<TexturedHitBox> getObstacles() {
		return obstacles;
	}
	
	public Array<Vivant> getVivants()
	{
		return vivants;
	}
	
	public Array<Porte> getPortes()
	{
		return portes;
	}
	
	public Coffre getCoffre()
	{
		return coffre;
	}
	
	public Vector4 getDimensions()
	{
		return dimensions.set(xMin, yMin, xMax, yMax);
	}
	
	/**
	 * Returns the shared Utils.VECTEUR1, so callers must read it before the vector is reused.
	 */
	public Vector2 getPas()
	{
		return getPas(Utils.VECTEUR1);
	}
	
	public Vector2 getPas(Vector2 vecteur)
	{
		return vecteur.set(pasX, pasY);
	}

	public Salle getSalle(Direction direction)
	{
		switch (direction)
		{
			case NORD:
				return nord;
			case SUD:
				return sud;
			case EST:
				return est;
			case OUEST:
				return ouest;
			default:
				throw new IllegalArgumentException("Direction inconnue : " + direction);
		}
	}
	
	public void setSalle(Direction direction, Salle salle)
	{
		switch (direction)
		{
			case NORD:
				nord = salle;
				break;
			case SUD:
				sud = salle;
				break;
			case EST:
				est = salle;
				break;
			case OUEST:
				ouest = salle;
				break;
			default:
				throw new IllegalArgumentException("Direction inconnue : " + direction);
		}
	}
	
	public boolean estCompletee()
	{
		return completee;
	}
	
	// le decor fait partie des elements de la salle, il doit donc etre généré dans la Room
	protected void genererDecor()
	{	
		// textures par défaut
		final Texture decor = new Texture("mur.png");
		final Texture mur = new Texture("mur.png");
		final Texture porte = new Texture("porte.png");
		final int nbMursDirection = 2;
		
		// Plus 2 leaves one cell on each side for the walls. For example, 800 wide with 8 columns
		// gives pasX = 80.
		pasX = (xMax - xMin) / (disposition[0].length + 2);
		pasY = (yMax - yMin) / (disposition.length + 2);
		
		// on genère les murs
		// au sud de la room
		obstacles.add(new Mur(mur, xMin, yMin, xMax, pasY));
		// au nord de la room
		obstacles.add(new Mur(mur, xMin, yMax - pasY, xMax, pasY));
		// a l'est de la room
		obstacles.add(new Mur(mur, xMax - pasX, yMin, pasX, yMax));
		// a l'ouest de la room
		obstacles.add(new Mur(mur, xMin, yMin, pasX, yMax));

		// les limites de planchers (dans l'ordre de l'axe (Ox, Oy))
		xMin += pasX;
		yMin += pasY;
		xMax -= pasX;
		yMax -= pasY;
		
		// ajoute le decor a la salle
		for (int i = 0; i < disposition.length; i++)
			for (int j = 0; j < disposition[i].length; j++)
			{
				float x = xMin + j*pasX;
				// +1 car y désigne le bas de la case
				float y = yMax - (i+1)*pasY;
				if (disposition[i][j] == 1)
					obstacles.add(new Decor(decor, x, y, pasX, pasY));
				else
				{
					if (!spawnsValides.containsKey(x))
						spawnsValides.put(x, new Array<Float>());
					spawnsValides.get(x).add(y);
				}
			}
		
		// ajout des portes
		if (nord != null)	portes.add(new Porte(porte, (xMin+xMax-pasX)/2, yMax, pasX, pasY, this, Direction.NORD));
		if (sud != null)	portes.add(new Porte(porte, (xMin+xMax-pasX)/2, yMin-pasY, pasX, pasY, this, Direction.SUD));
		if (est != null)	portes.add(new Porte(porte, xMax, (yMin+yMax-pasY)/2, pasX, pasY, this, Direction.EST));
		if (ouest != null)	portes.add(new Porte(porte, xMin-pasX, (yMin+yMax-pasY)/2, pasX, pasY, this, Direction.OUEST));
		
		//ajout du coffre
		setCoffre(new Coffre((xMin+xMax-pasX)/2, (yMin+yMax-pasY)/2));
		
		// Taken after the grid loop so every free column is in the list.
		spawnsX = new ArrayList<>(spawnsValides.keySet());
		
		decorsGeneres = true;
	}

	/**
	 * Runs only once. Decor comes first because the spawn cells come from it. A completed room
	 * gets no enemies, otherwise 1 to 5 inclusive.
	 */
	public void genererEnnemis()
	{
		if (!ennemisGeneres)
		{
			if (!decorsGeneres)
				genererDecor();
			if (!completee)
			{
				Ennemi ennemi;
				final int maxEnnemis = 5;
				int nbEnnemis = MathUtils.random(1, maxEnnemis);
				for (int i = 0; i < nbEnnemis; i++)
				{
					ennemi = new Ennemi("Ennemi", "mob2.png", Utils.VECTEUR2, 100);
					ajouter(ennemi);
					// MathUtils.random(int) is inclusive, so size-1 stays a valid index. Several
					// enemies may land on the same cell.
					float x = spawnsX.get(MathUtils.random(spawnsX.size()-1));
					float y = spawnsValides.get(x).get(MathUtils.random(spawnsValides.get(x).size-1));
					ennemi.setPosition(x, y);
				}
			}
			ennemisGeneres = true;
		}
	}

	// met à jour tous les vivants de la salle et la récolte des pièces
	public void logic()
	{
		if (!ennemisGeneres)
			genererEnnemis();

		for (int i = 0; i < vivants.size; i++)
			vivants.get(i).logic();
		// ordre décroissant pour pouvoir supprimer pendant le parcours
		for (int i = pieces.size - 1; i >= 0; i--)
			if (pieces.get(i).collecte(Utils.player))
				pieces.removeIndex(i);
	}
	
	// dessine tout ce qui est affichable
	public void draw(Batch batch)
	{
		// tous les obstacles, puis le coffre et les portes si la salle est finie
		for (int i = 0; i < obstacles.size; i++)
			obstacles.get(i).draw(batch);
		
		// completee is only set by setCompletee, after generation, so the chest exists here.
		if (completee)
		{
			coffre.draw(batch);
			for (int i = 0; i < portes.size; i++)
				portes.get(i).draw(batch);
		}
		
		// tout les vivants de la piece
		for (int i = 0; i < vivants.size; i++)
			vivants.get(i).draw(batch);
		
		for (int i = 0; i < pieces.size; i++)
			pieces.get(i).draw(batch);
	}
	
	/**
	 * Scaling uses the cell size, which stays 0 until genererDecor has run.
	 */
	public void ajouter(Vivant vivant)
	{
		if (vivant != null)
		{
			vivants.add(vivant);
			scale(vivant);
		}
	}
	
	public void scale(TexturedHitBox autre)
	{
		if (autre != null)
			autre.setScale(pasX, pasY);
	}
	
	/**
	 * Generating first keeps a room that was never visited, and so has zero enemies, from counting
	 * as completed.
	 */
	public void setCompletee()
	{
		if (!ennemisGeneres)
			genererEnnemis();
		completee = vivants.size == 0;
	}

	public void spawnPiece(Piece p) {
		pieces.add(p);
	}
	
	public void dispose()
	{
		for (int i = 0; i < obstacles.size; i++)
			obstacles.get(i).dispose();
		
		for (int i = 0; i < vivants.size; i++)
			vivants.get(i).dispose();
		
		for (int i = 0; i < portes.size; i++)
			portes.get(i).dispose();
		
		for (int i = 0; i < pieces.size; i++)
			pieces.get(i).dispose();
	}
	
	public void setDisposition(int[][] disposition)
	{
		this.disposition = disposition;
	}

	public void setCoffre(Coffre coffre) {
		this.coffre = coffre;
		scale(coffre);
	}
	
	/**
	 * Bounds are restored only if they were shrunk, so repeated calls never widen the room.
	 * Neighbours are cleared, so they must be linked again before genererDecor.
	 */
	public Salle regenerer()
	{
		// on rend a la salle son rectangle total
		if (decorsGeneres)
		{
			xMin -= pasX;
			yMin -= pasY;
			xMax += pasX;
			yMax += pasY;
		}
		decorsGeneres = false;
		ennemisGeneres = false;
		completee = false;
		nord = null;
		sud = null;
		est = null;
		ouest = null;
		
		obstacles.clear();
		vivants.clear();
		portes.clear();
		pieces.clear();
		coffre = null;
		spawnsValides.clear();
		spawnsX = null;
		
		return this;
	}
	
	public void ajouter(Porte porte) {
		portes.add(porte);
		scale(porte);
	}

	public Vector2 coordonneesSpawn(Direction direction)
	{
		return coordonneesSpawn(direction, Utils.VECTEUR2);
	}
	
	/**
	 * The floor cell next to the door on that side. NORD gives the top row, centred.
	 */
	public Vector2 coordonneesSpawn(Direction direction, Vector2 coordonnees)
	{
		float x = 0, y = 0;
		switch(direction)
		{
			case NORD:
				x = (xMin + xMax - pasX) / 2;
				y = yMax - pasY;
				break;
			case SUD:
				x = (xMin + xMax - pasX) / 2;
				y = yMin;
				break;
			case EST:
				x = xMax - pasX;
				y = (yMin + yMax - pasY) / 2;
				break;
			case OUEST:
				x = xMin;
				y = (yMin + yMax - pasY) / 2;
				break;
			default:
		}

		return coordonnees.set(x, y);
	}
}
