// Stand-in for the 2011 AndEngine: the view fills the surface; nothing is drawn, so it holds nothing.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
