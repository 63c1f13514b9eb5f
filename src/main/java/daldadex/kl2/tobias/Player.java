/*
 * Player-controlled Vivant. The constructor installs an input processor for item use, dropping
 * items, god mode, pause and opening doors and chests. Each logic tick runs the Vivant logic first
 * and then attacks, on a left click, every other Vivant in the current room. Collected coins raise
 * the player's level once per three coins.
 */
package daldadex.kl2.tobias;

import static daldadex.kl2.tobias.Utils.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class Player extends Vivant
{
	/**
	 * Event-driven keys; continuous movement is polled separately in deplacements.
	 */
	private final InputProcessor inputs = new InputAdapter()
	{
		@Override
		public boolean keyTyped(char character)
		{
			// Each character's position in this string is a slot index (AZERTY number row,
			// unshifted); any other character gives -1, which utiliser rejects and so returns
			// false.
			return getInventaire().utiliser("&\u00e9\"'(-\u00e8_\u00e7\u00e0".indexOf(character), Player.this);
		}
	
		@Override
		public boolean keyDown(int keycode)
		{
			switch(keycode)
			{
				case Input.Keys.J:
					getInventaire().jeter();
					return true;
				case Input.Keys.F1:
					setGodMode(!getGodMode());
					return true;
				case Input.Keys.ESCAPE:
					Ecrans.gestionnaire.pause();
					return true;
				case Input.Keys.X:
					// Chest and doors are read before the loop, so the chest tried is the one in
					// the room the player stood in before any door opened.
					Coffre coffre = jeu.getEtageActuel().getSalleActuelle().getCoffre();
					Array<Porte> portes = jeu.getEtageActuel().getSalleActuelle().getPortes();
					boolean finBoucle = false;
					// Stops at the first door that opens, since that call already moved the player
					// to another room.
					for (int i = 0; i < portes.size && !finBoucle; i++)
						finBoucle = portes.get(i).ouvrir();
					
					if (coffre != null)
						coffre.ouvrir(Player.this);
					return true;
				default:
					return false;
			}
		}
		
	};
	
	private int pieces = 0;
	
	public Player()
	{
		super("TOBias", "", 0, 0, new Vector2(), Arme.aucune, Arme.aucune, 100, 40);
		
		// initialisation du gestionnaire d'input
		Gdx.input.setInputProcessor(inputs);
		
		// frequence animation
		setAnimationFrequence(100);
		
		// textures et animations
		// dans l'ordre de l'animation
		ajouterTextures("TOBias_idle1.png", "TOBias_walk1.png", "TOBias_walk3.png");
	}
	
	public InputProcessor getInputs()
	{
		return inputs;
	}
	
	@Override
	public void deplacements()
	{
		// Holding the right mouse button overrides the keyboard and walks toward the cursor.
		if (Gdx.input.isButtonPressed(Input.Buttons.RIGHT))
		{
			avancerVers(positionSouris());
		}
		else
		{
			float x = 0;
			float y = 0;
			
			// deplacements gauche/droite avec QWERTY et AZERTY
			if (Gdx.input.isKeyPressed(Input.Keys.LEFT) || Gdx.input.isKeyPressed(Input.Keys.Q) || Gdx.input.isKeyPressed(Input.Keys.A))
				x -= 1;
			if (Gdx.input.isKeyPressed(Input.Keys.RIGHT) || Gdx.input.isKeyPressed(Input.Keys.D))
				x += 1;
			// deplacements haut/bas avec QWERTY et AZERTY
			if (Gdx.input.isKeyPressed(Input.Keys.UP) || Gdx.input.isKeyPressed(Input.Keys.Z) || Gdx.input.isKeyPressed(Input.Keys.W))
				y += 1;
			if (Gdx.input.isKeyPressed(Input.Keys.DOWN) || Gdx.input.isKeyPressed(Input.Keys.S))
				y -= 1;
			
			// Opposite keys cancel to zero, so holding both leaves the player still.
			if (x != 0 || y != 0)
				avancer(x, y);
		}
	}
	
	public int attaquer()
	{
		float degatsTotaux = 0;
		// Fires only on the frame the button goes down, not while it is held.
		if (Gdx.input.isButtonJustPressed(Input.Buttons.LEFT))
		{
			setAttaqueHitbox(positionSouris());
			
			Array<Vivant> vivants = jeu.getEtageActuel().getSalleActuelle().getVivants();
			// TODO remplacer par une sorte de tri au cas ou la liste de Vivants serait juste énorme
			// on attaque chaque Vivant de la liste
			for (int i = 0; i < vivants.size; i++)
			{
				Vivant vivant = vivants.get(i);
				// Skips the player itself if it is in the room's list.
				if (!this.equals(vivant))
					degatsTotaux += attaquer(vivant);
			}
		}
		
		return MathUtils.floor(degatsTotaux);
	}
	
	@Override
	public void logic()
	{
		super.logic();
		attaquer();
	}
	
	@Override
	protected void mourir()
	{
		super.mourir();
		// Death returns to the main menu after the base handling.
		Ecrans.gestionnaire.menuPrincipal();
	}
	
	public void entrerSalle(Salle.Direction direction)
	{
		Etage etage = jeu.getEtageActuel();
		etage.setSalleActuelle(direction);
		Salle salle = etage.getSalleActuelle();
		
		// Rescales to the new room's grid, then spawns at the side opposite the travel direction,
		// e.g. going NORD puts the player at the SUD spawn.
		salle.scale(this);
		setPosition(salle.coordonneesSpawn(Salle.oppose(direction)));
	}
	
	@Override
	public void draw(Batch batch)
	{
		super.draw(batch, false);
		getInventaire().draw(batch);
		// affichage points de vie du joueur
		graphisme.dessinerBarreDeVie(getHp(), getMaxHp(), UI.xMinHP, UI.yMinHP, UI.widthHP, UI.heightHP);
		graphisme.ecrire(batch, getHp() + " / " + getMaxHp(), UI.xMinHP, UI.yMinHP + UI.heightHP, Graphisme.getFontSize(3), Color.RED);
		// affichage des pièces, du niveau et des armes du joueur
		graphisme.ecrire(batch, pieces + " pi\u00e8ces\nNiveau " + getNiveau() + "\n" + getOffensif() + "\n" + getDefensif(), UI.xMinInfos, UI.yMin + UI.heightInfos);
	}

	public void addPieces(int nb)
	{
		// Levels once per completed group of three: with 2 coins held and 2 added, ancien=2 and
		// (2+2)/3 = 1 level.
		int palier = 3;
		int ancien = pieces%palier;
		pieces += nb;
		for (int i = 0; i < (nb+ancien)/palier; i++)
			niveauSuperieur();
	}

}
