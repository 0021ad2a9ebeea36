/*
 * Builds a Solution from a text file with one stop per line, in file order.
 */
package asrs.validator.io;

import asrs.validator.Solution;
import asrs.validator.Stop;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Scanner;

public class SolutionReader {

	public static Solution readSolutionFromFile(File file) throws FileNotFoundException {
		Solution solution = new Solution();
		
		try(Scanner scanner = new Scanner(file)) {
			System.out.print("Reading solution from file ...");
			while(scanner.hasNextLine()) {
				String line = scanner.nextLine();
				// Each line must be row,col,load,action,shuttle as plain integers. Fields after the
				// fifth are ignored, but a blank line or a field with spaces throws.
				String[] parts = line.split(",");
			
				int row = Integer.parseInt(parts[0]);
				int col = Integer.parseInt(parts[1]);
				int load = Integer.parseInt(parts[2]);
				int action = Integer.parseInt(parts[3]);
				int shuttle = Integer.parseInt(parts[4]);
			
				solution.addStop(new Stop(row,col,load,action,shuttle));			
			}
		}
		System.out.println("Finished reading " + solution.stops.size() + " stops!");
		
		return solution;
	}
	
}
