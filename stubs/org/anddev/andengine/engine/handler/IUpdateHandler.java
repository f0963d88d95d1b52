// Stand-in for the 2011 AndEngine: a plain engine that keeps its entities and time and draws nothing.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(final float pSecondsElapsed);

	public void reset();
}
