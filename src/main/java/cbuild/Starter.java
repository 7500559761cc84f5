/*
 * Shows a splash window while the editor starts. main displays an undecorated 430 by 250 frame
 * that paints a logo image and builds the GUIx window. It then cycles the title through one to
 * three dots five times with 800 ms pauses, 5 × 3 × 800 = 12 seconds in all, before starting the
 * editor and disposing the splash.
 */
package cbuild;

import java.awt.Graphics;
import java.awt.Image;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

import org.netbeans.lib.awtextra.AbsoluteLayout;

public class Starter extends JFrame
{
	public Starter()
	{
		initComponents();
		repaint();
	}
	  
	/**
	 * Reloads logo/image.jpg on every paint, resolving the path against the working directory; a
	 * read error is printed and nothing is drawn.
	 */
	public void paint(Graphics g)
    {
		File theFile = new File("logo/image.jpg");
		try
		{
	      	Image theImage = ImageIO.read(theFile);
	      	g.drawImage(theImage, 0, 0,null);
		}catch(IOException ex){
			ex.printStackTrace();
		}
	}
	private void initComponents()//GEN-BEGIN:initComponents
	{  
		getContentPane().setLayout(new AbsoluteLayout());
	
		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		setTitle("Starting Jleeker");
		setBounds(new java.awt.Rectangle(300, 300, 430, 250));
		setForeground(java.awt.Color.white);
		setResizable(false);
		setUndecorated(true);
	}//GEN-END:initComponents
   
	  /**
	   * @param args the command line arguments
	   */
	public static void main(String args[])
	{  
		Starter st = new Starter();
		st.setLocation(300,300);
		st.setVisible(true);
		st.repaint();
		GUIx gui = new GUIx();
		for(int i=0;i<5;i++){
			st.setTitle("Starting Jleeker.");
			try
			{
				Thread.currentThread().sleep(800);
			} catch(InterruptedException ex){ 
			   	ex.printStackTrace();
			}
			st.setTitle("Starting Jleeker..");
			try
			{
				Thread.currentThread().sleep(800);         
			}catch(InterruptedException ex){ 
		   		ex.printStackTrace();
			}
			st.setTitle("Starting Jleeker...");
			try
			{
				Thread.currentThread().sleep(800);   
			}catch(InterruptedException ex){ 
		   		ex.printStackTrace();
		   	}
		}
		// start shows the editor and its new-file dialog before the splash is removed.
		gui.start();
		st.setVisible(false);
		st.dispose();
	}//end:main
	  
	// Variables declaration - do not modify//GEN-BEGIN:variables
	  // End of variables declaration//GEN-END:variables
}
