/*
 * Runs BatchInstanceGeneratorMain with no arguments, then reads back one file it wrote and checks
 * it against the rules InstanceGenerator keeps: the output column stays empty, each load sits on
 * one storage cell, each job moves a distinct stored load and all fields lie within the
 * Configuration defaults. A second test generates twice from seed 7 and compares the written
 * bytes, then writes, reads and rewrites an instance to check that the reader restores each field
 * the writer emits.
 */
package asrs.generator;

import asrs.generator.io.InstanceReader;
import asrs.generator.io.InstanceWriter;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

class BatchInstanceGeneratorMainTest {

	// surefire runs the tests in target/test-run
	@Test
	void batchWritesAllInstancesWithTheJobsAndLoadOfTheirNames() throws Exception {
		BatchInstanceGeneratorMain.main(new String[0]);

		// The path is relative, so it resolves against the working directory. Every entry in the
		// directory is counted, so files left there by other runs change the result.
		assertEquals(1120, new File("output/dataset-small").list().length);
		Instance instance = InstanceReader.readInstanceFromFile(new File("output/dataset-small/jobs12-load70-3.txt"));
		assertEquals(12, instance.nrOfJobs);
		assertEquals(63, instance.nrOfLoads); // 70% of the 10 x 9 storage cells
		assertEquals(2, instance.nrOfShuttles);

		Set<Integer> loadsInStorage = new HashSet<>();
		for(int r=0;r<instance.nrOfRows;r++) {
			for(int c=0;c<instance.nrOfCols;c++) {
				int load = instance.loadsInCells[r][c];
				assertEquals(c==0 ? 1 : 0, instance.zones[r][c]);
				if(instance.zones[r][c]==1) {
					assertEquals(-1, load);
				} else if(load!=-1) {
					// HashSet.add returns false for an id already seen, so a load standing on two
					// cells fails here.
					assertTrue(loadsInStorage.add(load), "load " + load + " twice");
				}
			}
		}
		// A matching count of distinct ids shows that no load went missing.
		assertEquals(instance.nrOfLoads, loadsInStorage.size());
		Set<Integer> jobLoads = new HashSet<>();
		for(int j=0;j<instance.nrOfJobs;j++) {
			assertTrue(loadsInStorage.contains(instance.jobLoad[j]));
			assertTrue(jobLoads.add(instance.jobLoad[j]), "two jobs move load " + instance.jobLoad[j]);
			// These bounds are the Configuration defaults: two zones, priority 1 to 3 and release
			// 0 to 50.
			assertTrue(instance.jobZone[j]>=0 && instance.jobZone[j]<=1);
			assertTrue(instance.jobPriority[j]>=1 && instance.jobPriority[j]<=3);
			assertTrue(instance.jobRelease[j]>=0 && instance.jobRelease[j]<=50);
		}
	}

	@Test
	void sameSeedGivesSameInstanceAndEveryFieldRoundTrips(@TempDir Path dir) throws Exception {
		Configuration config = new Configuration();
		String first = dir.resolve("first.txt").toString();
		String second = dir.resolve("second.txt").toString();
		String again = dir.resolve("again.txt").toString();
		String twice = dir.resolve("twice.txt").toString();
		InstanceWriter.writeInstance(new InstanceGenerator().generateInstance(config, new Random(7)), first);
		InstanceWriter.writeInstance(new InstanceGenerator().generateInstance(config, new Random(7)), second);
		// fields away from their defaults, so a field the reader skips shows as a change
		Instance read = InstanceReader.readInstanceFromFile(new File(first));
		read.serviceTime = 3;
		read.initialRow = 4;
		read.initialCol = 5;
		InstanceWriter.writeInstance(read, again);
		InstanceWriter.writeInstance(InstanceReader.readInstanceFromFile(new File(again)), twice);

		// Files.mismatch returns -1 only when the two files are equal byte for byte.
		assertEquals(-1, Files.mismatch(Path.of(first), Path.of(second)));
		// The again file holds the changed fields. If the reader dropped one of them, twice would
		// hold the default value for it and differ.
		assertEquals(-1, Files.mismatch(Path.of(again), Path.of(twice)));
	}

}
