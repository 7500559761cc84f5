package components;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * The designer's drawing area. It shows a pixel map at 1:1, map[x][y] at pixel (x, y), and reads
 * the map again at every paint, so changes made to the same array show on repaint().
 */
public class mCanvas extends JPanel
{
	private int map[][];
	private int xsize, ysize;

	/**
	 * Shows the given map and resizes the canvas to the design's size where it stands in its
	 * parent's AbsoluteLayout.
	 */
	public void setUp(int[][] theMap, int xs, int ys)
	{
		map = theMap;
		xsize = xs;
		ysize = ys;
		((AbsoluteLayout)getParent().getLayout()).addLayoutComponent(this, new AbsoluteConstraints(getX(), getY(), xs, ys));
		revalidate();
		repaint();
	}

	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		if(map == null) return;
		BufferedImage image = new BufferedImage(xsize, ysize, BufferedImage.TYPE_INT_RGB);
		for(int x=0; x< xsize; x++)
		{
			for(int y=0; y< ysize; y++)
			{
				image.setRGB(x, y, map[x][y]);
			}
		}
		g.drawImage(image, 0, 0, null);
	}
}
