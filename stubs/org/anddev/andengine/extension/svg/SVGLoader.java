// Stand-in for the 2011 AndEngine SVG level extension: reads a level document from the assets; each
// <rect> and <circle> with an id becomes a static body at its centre.
package org.anddev.andengine.extension.svg;

import android.util.Xml;

import com.badlogic.gdx.physics.box2d.BodyDef;

import java.io.InputStream;

import org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.anddev.andengine.extension.svg.util.exception.SVGLoadException;
import org.xmlpull.v1.XmlPullParser;

public class SVGLoader {
	private final SVGDoc mSVGDoc;

	public SVGLoader(final SVGDoc pSVGDoc) {
		this.mSVGDoc = pSVGDoc;
	}

	public void loadFromAsset(final String pAssetPath) throws SVGLoadException {
		try (InputStream in = this.mSVGDoc.mContext.getAssets().open(pAssetPath)) {
			final XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				final String id = parser.getAttributeValue(null, "id");
				if (event != XmlPullParser.START_TAG || id == null) {
					continue;
				}
				final BodyDef bodyDef = new BodyDef();
				if (parser.getName().equals("rect")) {
					bodyDef.position.set(number(parser, "x") + number(parser, "width") / 2,
							number(parser, "y") + number(parser, "height") / 2);
				} else if (parser.getName().equals("circle")) {
					bodyDef.position.set(number(parser, "cx"), number(parser, "cy"));
				} else {
					continue;
				}
				bodyDef.position.scl(1 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
				this.mSVGDoc.mElements.put(id, new SVGDoc.SVGElement(this.mSVGDoc.mPhysicsWorld.createBody(bodyDef)));
			}
		} catch (final Exception e) {
			throw new SVGLoadException("Could not load the level " + pAssetPath, e);
		}
	}

	private static float number(final XmlPullParser pParser, final String pName) {
		final String value = pParser.getAttributeValue(null, pName);
		return value == null ? 0 : Float.parseFloat(value);
	}
}
