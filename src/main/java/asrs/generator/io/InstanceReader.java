/*
 * Builds an Instance from a text file in the format InstanceWriter writes.
 */
package asrs.generator.io;

import asrs.generator.Instance;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Scanner;

public class InstanceReader {

	/**
	 * Reads the lines in exactly the order InstanceWriter emits them, one call a line, so a
	 * missing or extra line shifts every later field. A missing file throws FileNotFoundException,
	 * a non-number throws NumberFormatException, and a file that ends early makes Scanner throw
	 * NoSuchElementException.
	 */
	public static Instance readInstanceFromFile(File file) throws FileNotFoundException {
		Instance instance = new Instance();
		
		// Try-with-resources closes the scanner even when parsing fails, and in that case the
		// closing message below is never printed.
		try(Scanner scanner = new Scanner(file)) {
			System.out.print("Reading instance from file ...");
			int[] size = readInts(scanner);
			instance.nrOfRows = size[0];
			instance.nrOfCols = size[1];
			instance.nrOfLoads = readInts(scanner)[0];
			instance.nrOfZones = readInts(scanner)[0];
			instance.zoneNames = new String[instance.nrOfZones];
			for(int z=0;z<instance.nrOfZones;z++) {
				// Zone names are taken as whole lines and not parsed, so they may hold commas or
				// spaces.
				instance.zoneNames[z] = scanner.nextLine();
			}
			// Each row array takes its length from its own line, and nothing checks that length
			// against nrOfCols.
			instance.zones = readRows(scanner, instance.nrOfRows);
			instance.loadsInCells = readRows(scanner, instance.nrOfRows);
			
			instance.nrOfJobs = readInts(scanner)[0];
			instance.jobLoad = new int[instance.nrOfJobs];
			instance.jobZone = new int[instance.nrOfJobs];
			instance.jobPriority = new int[instance.nrOfJobs];
			instance.jobRelease = new int[instance.nrOfJobs];
			for(int j=0;j<instance.nrOfJobs;j++) {
				int[] job = readInts(scanner);
				instance.jobLoad[j] = job[0];
				instance.jobZone[j] = job[1];
				instance.jobPriority[j] = job[2];
				instance.jobRelease[j] = job[3];
			}
			instance.nrOfShuttles = readInts(scanner)[0];
			instance.serviceTime = readInts(scanner)[0];
			int[] initial = readInts(scanner);
			instance.initialRow = initial[0];
			instance.initialCol = initial[1];
		}
		System.out.println("Finished reading " + instance.nrOfJobs + " jobs!");
		
		return instance;
	}
	
	private static int[][] readRows(Scanner scanner, int nrOfRows) {
		int[][] rows = new int[nrOfRows][];
		for(int r=0;r<nrOfRows;r++) {
			rows[r] = readInts(scanner);
		}
		return rows;
	}
	
	/**
	 * Splits one line on commas without trimming, so "10,10" gives {10,10}, but "10, 10" or an
	 * empty line makes parseInt throw.
	 */
	private static int[] readInts(Scanner scanner) {
		String[] parts = scanner.nextLine().split(",");
		int[] values = new int[parts.length];
		for(int i=0;i<parts.length;i++) {
			values[i] = Integer.parseInt(parts[i]);
		}
		return values;
	}
	
}
