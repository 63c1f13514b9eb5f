/*
 * Contract for objects that move themselves through deplacements.
 */
package daldadex.kl2.tobias;

public interface Mobile
{
	public void deplacements();
}
