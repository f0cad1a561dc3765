package midevan.demo.thietkeapp.observablescrollview;

/**
 * Denotes the direction of detected scroll.
 */
public enum ScrollDirection {

	/**
	 * Denotes that no scroll is in progress.
	 */
	STOP,

	/**
	 * Denotes an upwards scroll.
	 */
	UP,

	/**
	 * Denotes a downwards scroll.
	 */
	DOWN
}
