/*
 * Tests the validator on a hand-built 2 x 3 instance in two ways. One test runs end to end through
 * ValidatorMain, using files written by InstanceWriter and SolutionWriter. The other calls
 * SolutionValidator.validate directly on solutions that each break one rule. In the stop strings,
 * action 0 picks a load up and action 1 delivers it, as the cases show. captureOut swaps
 * System.out so the printed verdict and reasons can be checked as text.
 */
package asrs.validator;

import asrs.generator.Instance;
import asrs.generator.io.InstanceWriter;
import asrs.validator.io.SolutionWriter;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class ValidatorTest {

	// The README's example: a 2 x 3 rack, column 0 is output; job 0 moves load 0, job 1 load 2.
	static Instance instance() {
		Instance instance = new Instance();
		instance.nrOfRows = 2;
		instance.nrOfCols = 3;
		instance.nrOfLoads = 3;
		instance.nrOfZones = 2;
		instance.zoneNames = new String[]{"storage","output"};
		instance.zones = new int[][]{{1,0,0},{1,0,0}};
		// Load 0 sits at 0,1, load 1 at 0,2 and load 2 at 1,1. Column 0 holds no load because it
		// is the output zone.
		instance.loadsInCells = new int[][]{{-1,0,1},{-1,2,-1}};
		instance.nrOfJobs = 2;
		instance.jobLoad = new int[]{0,2};
		// Job 0 ends in the output zone and job 1 goes back into storage.
		instance.jobZone = new int[]{1,0};
		instance.jobPriority = new int[]{2,1};
		instance.jobRelease = new int[]{0,3};
		instance.nrOfShuttles = 2;
		return instance;
	}

	// Stops as "row,col,load,action,shuttle" separated by spaces.
	static Solution solution(String stops) {
		Solution solution = new Solution();
		// Stops are split on single spaces, so a double space gives an empty stop and parseInt
		// throws.
		for(String stop : stops.split(" ")) {
			String[] p = stop.split(",");
			solution.addStop(new Stop(Integer.parseInt(p[0]),Integer.parseInt(p[1]),Integer.parseInt(p[2]),Integer.parseInt(p[3]),Integer.parseInt(p[4])));
		}
		return solution;
	}

	static String captureOut(Runnable run) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			run.run();
		} finally {
			// Restoring in finally puts later output back on the console even when the runnable
			// throws, for example on a failing assertion.
			System.setOut(out);
		}
		return buffer.toString();
	}

	@Test
	void validatorPrintsVerdictAndScoresOfFeasibleSolution(@TempDir Path dir) throws Exception {
		String instancePath = dir.resolve("instance.txt").toString();
		File solutionFile = dir.resolve("solution.txt").toFile();
		InstanceWriter.writeInstance(instance(), instancePath);
		// Shuttle 0 takes load 0 from 0,1 to output cell 0,0, and shuttle 1 takes load 2 from 1,1
		// to the empty storage cell 1,2.
		SolutionWriter.writeSolutionToFile(solution("0,1,0,0,0 1,1,2,0,1 0,0,0,1,0 1,2,2,1,1"), solutionFile);

		String out = captureOut(() -> {
			try {
				ValidatorMain.main(new String[]{instancePath, solutionFile.getPath()});
			} catch(Exception e) {
				// Runnable cannot throw checked exceptions, so they are wrapped.
				throw new RuntimeException(e);
			}
		});

		assertTrue(out.contains("Solution is feasible!"), out);
		// travel 1+1+1+2; deliveries end at 6 (2 x 6) and 9 (1 x (9-3))
		assertTrue(out.contains("Total travel time:\t5"), out);
		assertTrue(out.contains("Total prioritized waiting time:\t18"), out);
	}

	@Test
	void validateRejectsEachInfeasibleSolutionWithItsReason() {
		// Each case changes the feasible solution above so that it breaks one rule, and pairs it
		// with text the printed reason must contain. The first case has three stops where two jobs
		// need four.
		String[][] cases = {
			{"0,1,0,0,0 0,0,0,1,0 1,1,2,0,1", "not enough stops"},
			{"0,1,0,0,0 0,0,0,1,0 1,1,9,0,1 1,2,2,1,1", "not part of the instance"},
			{"0,1,0,0,0 0,0,0,1,0 1,1,2,2,1 1,2,2,1,1", "Invalid action [2]"},
			{"0,0,0,1,0 0,0,0,1,0 1,1,2,0,1 1,2,2,1,1", "No pickup for job 0"},
			{"0,1,0,0,0 0,1,0,0,0 1,1,2,0,1 1,2,2,1,1", "No delivery for job 0"},
			{"0,0,0,1,0 0,1,0,0,0 1,1,2,0,1 1,2,2,1,1", "Pickup of job 0 with load 0 not before its delivery"},
			{"0,1,0,0,0 0,0,0,1,1 1,1,2,0,1 1,2,2,1,1", "does not have the same shuttle"},
			{"0,1,0,0,0 1,1,2,0,0 0,0,0,1,0 1,2,2,1,0", "Shuttle 0 not empty for pickup of load 2"},
			{"0,2,0,0,0 0,0,0,1,0 1,1,2,0,1 1,2,2,1,1", "Load 0 not in rack for pickup"},
			{"0,1,0,0,0 0,0,0,1,0 1,1,2,0,1 0,2,2,1,1", "Position 0,2 not empty for delivery of load 2"},
			{"0,1,0,0,0 0,0,0,1,0 1,1,2,0,1 0,0,2,1,1", "Position 0,0 not in zone 0 for delivery of load 2"},
		};
		for(String[] c : cases) {
			String out = captureOut(() -> assertFalse(SolutionValidator.validate(instance(), solution(c[0])), c[0]));
			assertTrue(out.contains("INFEASIBLE!") && out.contains(c[1]), c[0] + " -> " + out);
		}
		// a load delivered to an output cell leaves the rack, so the cell takes the next delivery,
		// and a storage cell emptied by a pickup takes a delivery too
		Instance bothToOutput = instance();
		bothToOutput.jobZone = new int[]{1,1};
		assertTrue(SolutionValidator.validate(bothToOutput, solution("0,1,0,0,0 0,0,0,1,0 1,1,2,0,1 0,0,2,1,1")));
		// Load 2 leaves 1,1 first, then load 0 goes to output cell 1,0, and load 2 is delivered to
		// 0,1, the cell that load 0 emptied.
		assertTrue(SolutionValidator.validate(instance(), solution("1,1,2,0,1 0,1,0,0,0 1,0,0,1,0 0,1,2,1,1")));
	}

}
