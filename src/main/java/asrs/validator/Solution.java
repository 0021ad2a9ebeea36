/*
 * Holds an ordered list of stops, and the validator treats list order as execution order.
 */
package asrs.validator;

import java.util.ArrayList;
import java.util.List;

public class Solution {

	public List<Stop> stops;
	
	public Solution() {
		stops = new ArrayList<>();
	}
	
	public void addStop(Stop stop) {
		this.stops.add(stop);
	}
	
}
