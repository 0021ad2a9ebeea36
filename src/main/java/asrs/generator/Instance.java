/*
 * Holds one problem as public data. It has a rows-by-columns rack with a zone id and a load id for
 * each cell, plus job arrays indexed by job number.
 */
package asrs.generator;

public class Instance {

	public int nrOfRows;
	public int nrOfCols;
	
	public int nrOfLoads;
	
	public int nrOfZones;
	
	public String[] zoneNames;
	public int[][] zones;
	
	public int[][] loadsInCells;
	
	public int nrOfJobs;
	public int[] jobLoad;
	public int[] jobZone;
	public int[] jobPriority;
	public int[] jobRelease;

	public int nrOfShuttles;
	
	/**
	 * The validator adds this to every stop's travel time.
	 */
	public int serviceTime = 1;
	public int initialRow=0, initialCol=0;
	
}
