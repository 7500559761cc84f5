package cbuild;

/**
 * What buttonEngine needs to write a button class: the name, the size and pixel map of the
 * design, the target folder, the comments and whether to compile.
 */
public class buttonData
{
	String className;
	int xsize, ysize;
	/** The same array the designer draws into, indexed map[x][y]. */
	int map[][];
	String targetPath;
	/** Null when no comments are to be written. */
	String comments;
	boolean compile;

	public void setClassName(String name)
	{
		className = name;
	}
	public void setSize(int xs, int ys)
	{
		xsize = xs;
		ysize = ys;
	}
	public void setMap(int[][] theMap)
	{
		map = theMap;
	}
	public void setTargetPath(String path)
	{
		targetPath = path;
	}
	public void setComments(String text)
	{
		comments = text;
	}
	public void doCompile(boolean bool)
	{
		compile = bool;
	}
}
