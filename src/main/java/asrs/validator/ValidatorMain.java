/*
 * Runs from the command line. It reads an instance file and a solution file, validates the
 * solution, and prints both scores only when the solution is feasible.
 */
package asrs.validator;

import asrs.generator.Instance;
import asrs.generator.io.InstanceReader;
import asrs.validator.io.SolutionReader;

import java.io.File;
import java.io.FileNotFoundException;

public class ValidatorMain {

	public static void main(String[] args) throws FileNotFoundException {
		if(args.length!=2) {
			System.err.println("Usage: java -jar validator.jar INSTANCEFILEPATH SOLUTIONFILEPATH");
			// Without exactly two arguments, the program stops here with exit code 1.
			System.exit(1);
		}
				
		String instanceFilePath = args[0];
		String solutionFilePath = args[1];
		
		Instance instance = InstanceReader.readInstanceFromFile(new File(instanceFilePath));
		Solution solution = SolutionReader.readSolutionFromFile(new File(solutionFilePath));
		
		
		// Scoring waits until validation passes. The waiting-time method unboxes its load lookup,
		// so a load outside the instance would throw there.
		boolean feasible = SolutionValidator.validate(instance,solution);
		if(feasible) {
			System.out.println("Solution is feasible!");			
			System.out.println("Total travel time:" + "	" +  SolutionValidator.calculateTotalTravelTime(instance, solution));
			System.out.println("Total prioritized waiting time:" + "	" +  SolutionValidator.calculateTotalPrioritizedWaitingTime(instance,solution));
		}
		
	}

}
