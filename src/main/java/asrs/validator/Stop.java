/*
 * Describes one step of a schedule: at cell (row, col), the given shuttle picks up a load (action
 * 0) or delivers it (action 1).
 */
package asrs.validator;

public class Stop {

	public int row;
	public int col;
	public int load;
	public int action;
	public int shuttle;
	
	public Stop(int row, int col, int load, int action, int shuttle) {
		this.row=row;
		this.col=col;
		this.load=load;
		this.action=action;
		this.shuttle=shuttle;
	}
	
}
