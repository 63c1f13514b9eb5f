/*
 * Supplies room layouts as grids of 7 rows by 13 columns. Ordinary rooms get one of three fixed
 * layouts chosen at random, the spawn room gets a grid with no blocks, and the boss room gets four
 * blocks, each one cell in from a corner. Every getter returns the shared static array itself, so
 * a caller that writes into it changes the layout for all later rooms.
 */
package daldadex.kl2.tobias;

import com.badlogic.gdx.math.MathUtils;

// dispositions des salles : 1 pour un bloc de décor, 0 pour le plancher
public class Disposition
{
	private static final int[][][] dispositions =
	{
		{
			{0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,1,1,0,0,0,0,0,1,1,0,0},
			{0,0,1,1,0,0,0,0,0,1,1,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,1,1,0,0,0,0,0,1,1,0,0},
			{0,0,1,1,0,0,0,0,0,1,1,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0}
		},
		{
			{0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,1,0,0,1,0,0,0,1,0,0,1,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,1,0,0,1,0,0,0,1,0,0,1,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0}
		},
		{
			{0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,1,1,1,0,0,0,1,1,1,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,1,1,1,0,0,0,1,1,1,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0}
		}
	};
	
	/**
	 * Java fills a new int array with zeros, so every cell of the spawn layout is floor.
	 */
	private static final int[][] spawn = new int[7][13];
	
	private static final int[][] boss =
	{
		{0,0,0,0,0,0,0,0,0,0,0,0,0},
		{0,1,0,0,0,0,0,0,0,0,0,1,0},
		{0,0,0,0,0,0,0,0,0,0,0,0,0},
		{0,0,0,0,0,0,0,0,0,0,0,0,0},
		{0,0,0,0,0,0,0,0,0,0,0,0,0},
		{0,1,0,0,0,0,0,0,0,0,0,1,0},
		{0,0,0,0,0,0,0,0,0,0,0,0,0}
	};
	
	public static int[][] getDisposition()
	{
		// MathUtils.random(int) includes its bound, so passing length - 1 (here 2) picks index 0,
		// 1 or 2.
		return dispositions[MathUtils.random(dispositions.length - 1)];
	}
	
	public static int[][] getDispositionSpawn()
	{
		return spawn;
	}
	
	public static int[][] getDispositionBoss()
	{
		return boss;
	}
}
