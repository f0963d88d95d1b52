// Stand-in for the 2011 AndEngine: runs the runnables queued in it, from any thread, on the next
// update.
package org.anddev.andengine.engine.handler.runnable;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class RunnableHandler extends ArrayList<Runnable> implements IUpdateHandler {
	private static final long serialVersionUID = 1L;

	public synchronized void postRunnable(final Runnable pRunnable) {
		this.add(pRunnable);
	}

	@Override
	public synchronized void onUpdate(final float pSecondsElapsed) {
		for (int i = 0; i < this.size(); i++) {
			this.get(i).run();
		}
		this.clear();
	}

	@Override
	public void reset() {
		this.clear();
	}
}
