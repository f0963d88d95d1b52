/*
 * Loads one image asset into an AndEngine Texture and reads an XML resource whose SubTexture
 * elements name rectangles within that image, keeping them in a list. Callers then look a
 * rectangle up by name to get a TextureRegion on the shared texture. A parse error is printed, and
 * the list keeps whatever elements were read before it.
 */
package textureManager;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TextureManager
{
	private Texture texture;
	private ArrayList<SubTexture> textures;
	
	public TextureManager(String image, int xml, Context context, int width, int height)
	{
		this(image, xml, context, width, height, TextureOptions.BILINEAR);
	}
	
	public TextureManager(String image, int xml, Context context, int width, int height, TextureOptions textOpt)
	{
		textures = new ArrayList<SubTexture>(0);
		texture = new Texture(width, height, textOpt);
		// Places the image at the texture's top-left corner, so the XML coordinates line up with
		// texture coordinates.
		TextureRegionFactory.createFromAsset(texture, context, image, 0, 0);
		
		XmlResourceParser parser = context.getResources().getXml(xml);
		try
		{
			int eventType = parser.getEventType();
			String name;
			while(eventType != XmlPullParser.END_DOCUMENT)
			{
				if(eventType == XmlPullParser.START_TAG)
				{
					name = parser.getName();
					if(name.equals("SubTexture"))
					{
						name = "";
						// An attribute missing from the element keeps 0 (or an empty name), and
						// any other attribute is ignored. A non-numeric value makes parseInt throw
						// NumberFormatException, which neither catch below handles.
						int xVal = 0, yVal = 0, ht = 0, wd = 0;
						for(int i = 0; i < parser.getAttributeCount(); i++)
						{
							if(parser.getAttributeName(i).equals("name"))
							{
								name = parser.getAttributeValue(i);
								continue;
							}
							if(parser.getAttributeName(i).equals("x"))
							{
								xVal = Integer.parseInt(parser.getAttributeValue(i));
								continue;
							}
							if(parser.getAttributeName(i).equals("y"))
							{
								yVal = Integer.parseInt(parser.getAttributeValue(i));
								continue;
							}
							if(parser.getAttributeName(i).equals("width"))
							{
								wd = Integer.parseInt(parser.getAttributeValue(i));
								continue;
							}
							if(parser.getAttributeName(i).equals("height"))
							{
								ht = Integer.parseInt(parser.getAttributeValue(i));
								continue;
							}
						}
						Log.v("TexturManager", "xVal = " + xVal + ", yVal = " + yVal + ", ht = " + ht + ", wd = " + wd + ", name = " + name);
						// Height is passed before width here, matching the SubTexture
						// constructor's parameter order.
						textures.add(new SubTexture(xVal, yVal, ht, wd, name));
					}
				}
				eventType = parser.next();
			}
		}
		catch (XmlPullParserException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			// Runs on success and on a caught parse error alike, releasing the resource parser.
			parser.close();
		}
	}
	
	public Texture getTexture()
	{
		return texture;
	}
	
	public TextureRegion getTextureRegion(String nameT)
	{
		// Linear scan in XML order, so with duplicate names the first entry wins; no match returns
		// null, and each hit builds a new region.
		for(int i = 0; i < textures.size(); i++)
		{
			if(textures.get(i).getName().equals(nameT))
			{
				return new TextureRegion(texture, textures.get(i).getX(), textures.get(i).getY(), textures.get(i).getWidth(), textures.get(i).getHeight());
			}
		}
		return null;
	}
}
