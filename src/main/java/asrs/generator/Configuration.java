/*
 * Holds the settings that InstanceGenerator reads, with their defaults. A caller overwrites the
 * public fields it wants to change.
 */
package asrs.generator;

public class Configuration {

	public int rows = 10;
	public int cols = 10;
	
	public int jobs = 10;
	
	/**
	 * The fraction of storage cells that hold a load.
	 */
	public double load = 0.5;
	
	public int minPriority = 1;
	public int maxPriority = 3;
	
	public int minRelease = 0;
	public int maxRelease = 50;
	
}
