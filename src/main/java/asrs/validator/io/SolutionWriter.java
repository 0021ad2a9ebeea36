/*
 * Writes each stop as a row,col,load,action,shuttle line, the same format SolutionReader parses.
 */
package asrs.validator.io;

import asrs.validator.Solution;
import asrs.validator.Stop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;

public class SolutionWriter {

	public static void writeSolutionToFile(Solution sol, File file) throws FileNotFoundException {
		PrintWriter pw = new PrintWriter(file);
		
		for(Stop stop : sol.stops) {
			pw.println(stop.row + "," + stop.col + "," + stop.load + "," + stop.action + "," + stop.shuttle);
		}
		
		// Closing the writer flushes the buffered lines to the file.
		pw.close();		
		
	}
	
}
