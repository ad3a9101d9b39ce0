package com.jalvorio.solution.activity.delegates;

/**
 * Implemented by the nutrition tracker's host, so a module can ask it to show another module.
 */
public interface SlideMenuDelegate {
	void moveToFragment(String key, boolean addToBackStack);
}
