// Stand-in for the 2011 AndEngine: the update-handler interface, called with the seconds elapsed on each engine update.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(final float pSecondsElapsed);

	public void reset();
}
