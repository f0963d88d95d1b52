package textureManager;

/**
 * One named region of a sprite sheet, as read from a SubTexture tag by TextureManager.
 */
public class SubTexture
{
	private final int x, y, height, width;
	private final String name;
	
	public SubTexture(int x, int y, int height, int width, String name)
	{
		this.x = x;
		this.y = y;
		this.height = height;
		this.width = width;
		this.name = name;
	}
	
	public String getName()
	{
		return name;
	}
	
	public int getX()
	{
		return x;
	}
	
	public int getY()
	{
		return y;
	}
	
	public int getWidth()
	{
		return width;
	}
	
	public int getHeight()
	{
		return height;
	}
}
