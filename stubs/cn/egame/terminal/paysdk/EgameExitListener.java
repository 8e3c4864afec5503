/*
 * Stand-in for the carrier billing SDK's exit listener, which no registry serves: the calls
 * PayHelper implements.
 */
package cn.egame.terminal.paysdk;

public interface EgameExitListener {
	void cancel();

	void exit();
}
