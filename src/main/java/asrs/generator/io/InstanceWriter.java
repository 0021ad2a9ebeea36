/*
 * Writes an instance as plain text, one group of comma-separated integers a line, in the order
 * InstanceReader reads it: rows,cols; number of loads; number of zones, then one zone name a line;
 * the zone of each cell, a line a row; the load of each cell (-1 when empty), a line a row; number
 * of jobs, then load,zone,priority,release a line a job; number of shuttles; service time;
 * initialRow,initialCol.
 */
package asrs.generator.io;

import asrs.generator.Instance;

import java.io.FileNotFoundException;
import java.io.PrintWriter;

public class InstanceWriter {

	public static void writeInstance(Instance instance, String filePath) throws FileNotFoundException {
		PrintWriter pw = new PrintWriter(filePath);
		
		pw.println(instance.nrOfRows + "," + instance.nrOfCols);
		pw.println(instance.nrOfLoads);
		pw.println(instance.nrOfZones);
		for(String zoneName : instance.zoneNames) {
			pw.println(zoneName);
		}
		writeRows(pw, instance.zones);
		writeRows(pw, instance.loadsInCells);
		
		pw.println(instance.nrOfJobs);
		for(int j=0;j<instance.nrOfJobs;j++) {
			pw.println(instance.jobLoad[j] + "," + instance.jobZone[j] + "," + instance.jobPriority[j] + "," + instance.jobRelease[j]);
		}
		pw.println(instance.nrOfShuttles);
		pw.println(instance.serviceTime);
		pw.println(instance.initialRow + "," + instance.initialCol);
		
		pw.close();
	}
	
	private static void writeRows(PrintWriter pw, int[][] cells) {
		for(int[] row : cells) {
			StringBuilder line = new StringBuilder();
			for(int c=0;c<row.length;c++) {
				line.append(c==0 ? "" : ",").append(row[c]);
			}
			pw.println(line);
		}
	}
	
}
