/*
 * Generates a random instance from a Configuration. Column 0 is the output zone (1), where
 * delivered loads leave the rack; every other cell is storage (zone 0). Loads stand on distinct
 * random storage cells, and each job moves a distinct load. It draws only from the given Random,
 * so the same configuration and seed give the same instance.
 */
package asrs.generator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class InstanceGenerator {

	public Instance generateInstance(Configuration config, Random random) {
		Instance instance = new Instance();
		
		instance.nrOfRows = config.rows;
		instance.nrOfCols = config.cols;
		instance.nrOfZones = 2;
		instance.zoneNames = new String[]{"storage","output"};
		instance.zones = new int[config.rows][config.cols];
		instance.loadsInCells = new int[config.rows][config.cols];
		
		List<int[]> storageCells = new ArrayList<>();
		for(int r=0;r<config.rows;r++) {
			for(int c=0;c<config.cols;c++) {
				instance.zones[r][c] = c==0 ? 1 : 0;
				instance.loadsInCells[r][c] = -1;
				if(c!=0) {
					storageCells.add(new int[]{r,c});
				}
			}
		}
		
		instance.nrOfLoads = (int) Math.round(config.load * storageCells.size());
		Collections.shuffle(storageCells, random);
		List<Integer> loads = new ArrayList<>();
		for(int l=0;l<instance.nrOfLoads;l++) {
			int[] cell = storageCells.get(l);
			instance.loadsInCells[cell[0]][cell[1]] = l;
			loads.add(l);
		}
		
		instance.nrOfJobs = config.jobs;
		instance.jobLoad = new int[config.jobs];
		instance.jobZone = new int[config.jobs];
		instance.jobPriority = new int[config.jobs];
		instance.jobRelease = new int[config.jobs];
		Collections.shuffle(loads, random);
		for(int j=0;j<config.jobs;j++) {
			instance.jobLoad[j] = loads.get(j);
			instance.jobZone[j] = random.nextInt(instance.nrOfZones);
			instance.jobPriority[j] = config.minPriority + random.nextInt(config.maxPriority - config.minPriority + 1);
			instance.jobRelease[j] = config.minRelease + random.nextInt(config.maxRelease - config.minRelease + 1);
		}
		
		instance.nrOfShuttles = 2;
		
		return instance;
	}
	
}
