/*
 * Checks a stop sequence against an instance and scores it. validate first checks counts and the
 * pickup and delivery pairing of each job. It then replays the stops on a copy of the rack and one
 * slot a shuttle, delivering each load into an empty cell of its job's zone. The two score methods
 * walk the same sequence from the initial cell, using the larger of the row and column distances as
 * the travel time.
 */
package asrs.validator;

import asrs.generator.Instance;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SolutionValidator {

	public static boolean validate(Instance instance, Solution solution) {
		// Each job needs exactly one pickup and one delivery, so n jobs need 2n stops.
		if(2*instance.nrOfJobs!=solution.stops.size()) {
			System.out.println("INFEASIBLE! -> not enough stops! Required " + (2*instance.nrOfJobs) + ", Actual: " + solution.stops.size());
			return false;
		}
		
		//load to job map, a load maps to one job, because all loads must be unique!
		Map<Integer,Integer> loadToJobMap = new HashMap<>();
		// If two jobs share a load, the later job overwrites the earlier entry in the map.
		for(int j=0;j<instance.nrOfJobs;j++) {
			loadToJobMap.put(instance.jobLoad[j], j);
		}
		
		//First check if all loads are moved once
		int[] pickupPosition = new int[instance.nrOfJobs];
		int[] deliveryPosition = new int[instance.nrOfJobs];
		// -1 means the job has no stop of that kind yet.
		for(int j=0;j<instance.nrOfJobs;j++) {
			pickupPosition[j]=-1;
			deliveryPosition[j]=-1;
		}
		// A repeated pickup or delivery overwrites the earlier position, so each entry keeps the
		// last index seen.
		for(int s=0;s<solution.stops.size();s++) {
			Stop stop = solution.stops.get(s);
			if(!loadToJobMap.containsKey(stop.load)) {
				System.out.println("INFEASIBLE! -> moving a load [" + stop.load + "] not part of the instance!");
				return false;
			}
			int job = loadToJobMap.get(stop.load);
			
			if(stop.action==0) {
				pickupPosition[job]=s;
			} else if(stop.action==1){
				deliveryPosition[job]=s;
			} else {
				System.out.println("INFEASIBLE! -> Invalid action [" + stop.action + "]");
				return false;
			}
			
		}
		// There are exactly 2n stops and every job needs both kinds, so passing this loop means
		// each job has exactly one pickup and one delivery.
		for(int j=0;j<instance.nrOfJobs;j++) {
			if(pickupPosition[j]==-1) {
				System.out.println("INFEASIBLE! ->No pickup for job " + j + " with load " + instance.jobLoad[j] + "!");
				return false;
			} 
			if(deliveryPosition[j]==-1) {
				System.out.println("INFEASIBLE! ->No delivery for job " + j + " with load " + instance.jobLoad[j] + "!");
				return false;
			}
			if(pickupPosition[j]>=deliveryPosition[j]) {
				System.out.println("INFEASIBLE! -> Pickup of job " + j + " with load " + instance.jobLoad[j] + " not before its delivery!");
				return false;				
			} 
			
			if(solution.stops.get(pickupPosition[j]).shuttle != solution.stops.get(deliveryPosition[j]).shuttle) {
				System.out.println("INFEASIBLE! -> Pickup of job " + j + " with load " + instance.jobLoad[j] + " does not have the same shuttle as the delivery!");
				return false;
			}
		}
		
		// The rack is copied so the replay never changes the instance. Here -1 marks an empty
		// cell.
		int[][] loadsInRack = new int[instance.nrOfRows][instance.nrOfCols];
		for(int r=0;r<instance.nrOfRows;r++) {
			for(int c=0;c<instance.nrOfCols;c++) {
				loadsInRack[r][c] = instance.loadsInCells[r][c];
			}
		}
		
		// Each slot is indexed by shuttle number and holds the carried load, or -1 when the
		// shuttle is empty, so only shuttles 0 to nrOfShuttles-1 fit.
		int[] shuttles = new int[instance.nrOfShuttles];
		Arrays.fill(shuttles, -1);
		
		for(int s=0;s<solution.stops.size();s++) {
			Stop stop = solution.stops.get(s);
			
			if(stop.shuttle<0 || stop.shuttle>=shuttles.length) {
				System.out.println("INFEASIBLE! -> Shuttle " + stop.shuttle + " is not part of the instance!");
				return false;
			}
			if(stop.action==0) { //PICKUP, load in rack to shuttle
				if(shuttles[stop.shuttle]!=-1) {
					System.out.println("INFEASIBLE! -> Shuttle " + stop.shuttle + " not empty for pickup of load " + stop.load + " !");
					return false;					
				}
				if(loadsInRack[stop.row][stop.col]!=stop.load) {
					System.out.println("INFEASIBLE! -> Load " + stop.load + " not in rack for pickup!");
					return false;
				}
				shuttles[stop.shuttle] = stop.load;
				// The cell becomes empty, so it can take a later delivery.
				loadsInRack[stop.row][stop.col] = -1;				
			} else if(stop.action==1) {//DELIVERY, load in shuttle to rack
				if(shuttles[stop.shuttle]!=stop.load) {
					System.out.println("INFEASIBLE! -> Shuttle " + stop.shuttle + " does not have" + "load " +  stop.load + " for delivery !");
					return false;					
				}	
				
				// The target cell must be empty at this point in the replay, which can happen
				// after its own load was picked up earlier.
				if(loadsInRack[stop.row][stop.col]!=-1) {
					System.out.println("INFEASIBLE! -> Position " + stop.row + "," + stop.col + " not empty for delivery of load " + stop.load + "!");
					return false;
				}

				int zone = instance.jobZone[loadToJobMap.get(stop.load)];
				if(instance.zones[stop.row][stop.col]!=zone) {
					System.out.println("INFEASIBLE! -> Position " + stop.row + "," + stop.col + " not in zone " + zone + " for delivery of load " + stop.load + "!");
					return false;
				}

				shuttles[stop.shuttle] = -1;	
				//loads delivered to zone 1 leave the rack
				if(instance.zones[stop.row][stop.col]!=1) {
					loadsInRack[stop.row][stop.col] = stop.load;
				}
				
				
			} else {
				System.out.println("INFEASIBLE! -> Action " + stop.action + " is not a possible action [0,1]!");
				return false;
			}
			
		}
		
		return true;
	}

	/**
	 * Adds up travel between stops, starting at the initial cell. It counts neither service time
	 * nor a return trip.
	 */
	public static int calculateTotalTravelTime(Instance instance, Solution solution) {
		int totalTravelTime = 0;
		
		int prevR = instance.initialRow;
		int prevC = instance.initialCol;
		for(int s=0;s<solution.stops.size();s++) {
			Stop stop = solution.stops.get(s);
			
			int r = stop.row;
			int c = stop.col;
			
			int time = time(prevR,prevC,r,c);
			totalTravelTime+=time;
			
			prevR=r;
			prevC=c;
		}
		
		
		return totalTravelTime;
	}
	
	
	//travel time is the larger of the row and column distance
	private static int time(int prevR, int prevC, int r, int c) {
		int dr = Math.abs(prevR-r);
		int dc = Math.abs(prevC-c);
		// For example, moving from (0,0) to (3,5) costs max(3,5) = 5.
		return Math.max(dr,dc);
	}

	/**
	 * Keeps a clock T over the stops and weights the completion time of each delivery by the job's
	 * priority.
	 */
	public static int calculateTotalPrioritizedWaitingTime(Instance instance, Solution solution) {
		int tpwt=0;
		
		int serviceTime = instance.serviceTime;
		
		//load to job map, a load maps to one job, because all loads must be unique!
		Map<Integer,Integer> loadToJobMap = new HashMap<>();
		for(int j=0;j<instance.nrOfJobs;j++) {
			loadToJobMap.put(instance.jobLoad[j], j);
		}
		
		int prevR = instance.initialRow;
		int prevC = instance.initialCol;
		int T=0;
		for(int s=0;s<solution.stops.size();s++) {
			Stop stop = solution.stops.get(s);
			
			int r = stop.row;
			int c = stop.col;
			
			int time = time(prevR,prevC,r,c);
			// Each stop adds travel plus service. With service 1, a first stop at (0,2) gives newT
			// = 0+2+1 = 3, and a delivery next at (1,2) gives 3+1+1 = 5.
			int newT=T+time+serviceTime;
			
			int job=loadToJobMap.get(stop.load);
			
			if(stop.action==1) { //delivery
				// Pickups only move the clock forward. For the delivery above, priority 2 and
				// release 0 add 2 × (5 − 0) = 10.
				tpwt+=instance.jobPriority[job] * (newT - instance.jobRelease[job]);
			}
			
			// Prints a trace line for each stop with the job, the running total, and the start and
			// end times.
			System.out.println(job + "	" + tpwt + "	" + T + "	" + newT);
			
			T=newT;
			
			prevR=r;
			prevC=c;
		}
		
		
		return tpwt;
		
	}
	
	
	
	
	
}
