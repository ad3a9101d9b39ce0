package com.jalvorio.solution.activity.modules;

/**
 * State the nutrition tracker's modules hand to each other.
 */
public class NT_Constants {
	/** Day offset from today that the summary and food diary show. */
	public static int S_F_F_currentDateCounter = 0;
	/** The nutrient or water the graph shows, e.g. "Cal_Consumed". */
	public static String Graph_Current_Type = "Cal_Consumed";
	/** Day offset of the graph's last day. */
	public static int Graph_Current_Data_Counter = 0;
}
