/*
 * Generates a batch of instances and writes each one to a text file. For every job count from 5 to
 * 20 and every load from 30 to 90 percent in steps of 10, it updates one shared Configuration,
 * generates ten instances and writes them out. That gives 16 × 7 × 10 = 1120 files.
 */
package asrs.generator;

import asrs.generator.io.InstanceWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Random;

/**
 * This is the main file used for instance generation.
 * 
 * The variables in main are used to customize the instance properties.
 *
 */

public class BatchInstanceGeneratorMain {

	public static void main(String[] args) throws FileNotFoundException {
		//output folder
		String outPutFolder = "output/dataset-small";
		
		//configuration to overwrite the defaults
		Configuration config = new Configuration();

		for(int size=5;size<=20;size++) {
			for(int load=30;load<=90;load+=10) {
				String instanceName = "jobs" + size + "-load" + load;	
				int nrOfInstances = 10;



				File outPutFolderFile = new File(outPutFolder + "/");

					if(!outPutFolderFile.exists()) {
						outPutFolderFile.mkdirs();
					}
				

				config.jobs = size;
				// This turns a percent into a fraction, so 70 becomes 0.7.
				config.load = load/100.0;

				InstanceGenerator ig = new InstanceGenerator();

				for(int i=0;i<nrOfInstances;i++) {
					// The seed is the instance index, so runs can be repeated, and instance i of
					// every size and load pair uses the same seed i.
					Instance instance = ig.generateInstance(config, new Random(i));

					// For example, size 5, load 30 and i 0 give
					// output/dataset-small/jobs5-load30-0.txt.
					String filePath = outPutFolder + "/" + instanceName + "-" + i + ".txt";
					InstanceWriter.writeInstance(instance, filePath);									

					System.out.println("Writing file to:\t" + filePath);
				}

				System.out.println("Finished generating " + nrOfInstances + " instances.");
			}
		}


	}

}
