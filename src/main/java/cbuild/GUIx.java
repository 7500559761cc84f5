/*
 * Runs the main editor window, made of a colour chooser, a drawing canvas, tool buttons, a Build
 * button and File, Edit and About menus. newFile has to run first, because it creates the
 * buttonData and the Vpane pixel map and hands vpane.map to both the buttonData and the canvas;
 * until then the drawing handlers, drawImage and Build work on null fields. Canvas mouse input
 * goes through cTool: a press records the start point, a pencil drag sets single pixels and a
 * ruler release draws a line, all in the chooser's current colour. The Build button passes the
 * same buttonData to a buildInput dialog.
 */
package cbuild;

import components.importb;
import components.mCanvas;
import components.pen;
import components.pencil;

import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JColorChooser;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * The core class of the application.
 * This gives the methods to create the area and tools for the button.
 * When the Build button is clicked the button engine is activated using
 * the button data.
 */
public class GUIx extends javax.swing.JFrame {
	
	/**
	 * The button data which will be passed to the buttonEngine class 
	 * to generate the (Button)Source Code
	 */
	private buttonData button;
	/**
	 * Canvas coordinates of the last mouse press, used as the start point of a ruler line on
	 * release.
	 */
	private int x=0 ,y=0;
	
	/**
	 * Active tool: 0 until a tool button is pressed, so nothing is drawn; 1 after the pen button,
	 * for a line from press to release; 2 after the pencil button, for dots while dragging.
	 */
	private int cTool =0;
	
	/**
	 * Copies of the size and background colour given to newFile.
	 */
	private int xsize,ysize, bColor;
	private String fileName;
	
	/**
	 * Stores the map which has the pixel data for the paint area
	 */
	private Vpane vpane;
	
	/**
	 * Its current colour is read at each draw event, so changing it affects only later strokes.
	 */
	private JColorChooser CP ;
	private mCanvas canvas ;
	private pen jButton1;
	private javax.swing.JLabel jLabel1;
	private pencil jButton2;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JSeparator jSeparator1;
	private javax.swing.JMenuItem jMenuItem4;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JMenuItem jMenuItem3;
	private javax.swing.JMenu jMenu2;
	private javax.swing.JMenu jMenu1;
	private javax.swing.JMenu jMenu4;
	private javax.swing.JMenuItem jMenuItem1;
	private javax.swing.JMenuBar jMenuBar1;
	private JButton jButton3;
	private importb jButton4;
	private javax.swing.JLabel jLabel3;
	private javax.swing.JPanel jPanel2;
	
	public GUIx()
	{
		initComponents();
	}
	/**
	 * Starts a new design: fileN becomes the class name, and xs by ys the size and bRGB the fill
	 * colour of a fresh Vpane. Calling it again replaces button and vpane with new objects, so
	 * earlier drawing is dropped and a buildInput dialog opened before keeps the old buttonData.
	 */
	public void newFile(String fileN, int xs, int ys, int bRGB)
	{
		button = new buttonData();
		button.setClassName(fileN);
		button.setSize(xs,ys);
		xsize=xs;
		ysize=ys;
		bColor=bRGB;
		vpane= new Vpane(xs,ys,bColor);
		
		// Both the buttonData and the canvas receive vpane.map; later drawing only changes vpane
		// and then repaints the canvas.
		button.setMap(vpane.map);
		canvas.setUp(vpane.map,xsize,ysize);
		setTitle("Jleeker 1.1 - " + fileN);
	}
	/**
	 * Copies an image onto the pixel map one pixel at a time through drawDot, which drops points
	 * outside the design: a 100 by 100 image on a 50 by 40 design sets only its top-left 50 by 40
	 * pixels. getRGB yields a packed ARGB int, so the alpha byte is stored too.
	 */
	public void drawImage(File image) throws IOException
	{
		BufferedImage theImage= ImageIO.read(image);
		
		for(int x=0; x <theImage.getWidth(); x++)
		{
			for(int y=0; y<theImage.getHeight(); y++)
			{
				vpane.drawDot(x,y,theImage.getRGB(x,y));
			}
		}
		canvas.repaint();
	}
	/** Initialization of components **/	
    private void initComponents() {//GEN-BEGIN:initComponents
        CP = new JColorChooser();
        jPanel1 = new javax.swing.JPanel();
        canvas = new mCanvas();
        jPanel2 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jButton1 = new pen();
        jButton2 = new pencil();
        jButton4 = new importb();
        jButton3 = new javax.swing.JButton();
        jMenuBar1 = new javax.swing.JMenuBar();
        jMenu1 = new javax.swing.JMenu();
        jMenuItem1 = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JSeparator();
        jMenuItem3 = new javax.swing.JMenuItem();
        jMenu4 = new javax.swing.JMenu();
        jMenu2 = new javax.swing.JMenu();
        jMenuItem4 = new javax.swing.JMenuItem();

        getContentPane().setLayout(new AbsoluteLayout());

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Jleeker 1.1");
        setBackground(new java.awt.Color(255, 255, 255));
        setForeground(java.awt.Color.white);
	    
        // The chooser's selection is the drawing colour for every tool.
        getContentPane().add(CP, new AbsoluteConstraints(450, 10, -1, -1));

        jPanel1.setLayout(new AbsoluteLayout());

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("Designer"));
        // Moving over the Designer panel outside the canvas restores the default cursor, undoing
        // the crosshair that the canvas handler sets on the frame.
        jPanel1.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseMoved(java.awt.event.MouseEvent evt) {
                jPanel1MouseMoved(evt);
            }
        });

        
        // Press and release bracket a ruler stroke, while drag and move feed the pencil and the
        // cursor.
        canvas.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                canvasMousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                canvasMouseReleased(evt);
            }
        });
        canvas.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                canvasMouseDragged(evt);
            }
            public void mouseMoved(java.awt.event.MouseEvent evt) {
                canvasMouseMoved(evt);
            }
        });
        jPanel1.add(canvas, new AbsoluteConstraints(200, 230, 20, 20));

        getContentPane().add(jPanel1, new AbsoluteConstraints(10, 10, 420, 470));

        jPanel2.setLayout(new AbsoluteLayout());

        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder("Tools"));
        jLabel1.setText("Pencil");
        jPanel2.add(jLabel1, new AbsoluteConstraints(100, 80, -1, -1));

        jLabel2.setText("Ruler");
        jPanel2.add(jLabel2, new AbsoluteConstraints(100, 40, -1, -1));

        jLabel3.setText("Import Picture");
        jPanel2.add(jLabel3, new AbsoluteConstraints(290, 40, -1, -1));

        jButton1.setText("pen1");
        jButton1.setMaximumSize(new java.awt.Dimension(30, 30));
        jButton1.setMinimumSize(new java.awt.Dimension(30, 30));
        jButton1.setPreferredSize(new java.awt.Dimension(30, 30));
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        // The pen button sits beside the Ruler label and the pencil button beside the Pencil
        // label; their handlers set cTool to 1 and 2.
        jPanel2.add(jButton1, new AbsoluteConstraints(50, 30, -1, -1));

        jButton2.setText("pencil1");
        jButton2.setMaximumSize(new java.awt.Dimension(30, 30));
        jButton2.setMinimumSize(new java.awt.Dimension(30, 30));
        jButton2.setPreferredSize(new java.awt.Dimension(30, 30));
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jPanel2.add(jButton2, new AbsoluteConstraints(50, 70, -1, -1));

        jButton4.setText("importb1");
        jButton4.setMaximumSize(new java.awt.Dimension(30, 30));
        jButton4.setMinimumSize(new java.awt.Dimension(30, 30));
        jButton4.setPreferredSize(new java.awt.Dimension(30, 30));
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jPanel2.add(jButton4, new AbsoluteConstraints(250, 30, -1, -1));

        getContentPane().add(jPanel2, new AbsoluteConstraints(450, 360, 430, 120));

        jButton3.setText("Build");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        getContentPane().add(jButton3, new AbsoluteConstraints(640, 500, -1, -1));

        jMenu1.setText("File");
        jMenu1.setBorderPainted(true);
        jMenuItem1.setText(" New                     ");
        jMenuItem1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem1);
        
        jMenu1.add(jSeparator1);

        jMenuItem3.setText("Exit");
        jMenuItem3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem3ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem3);

        jMenuBar1.add(jMenu1);

        jMenu4.setText("Edit");
        jMenuBar1.add(jMenu4);

        jMenu2.setText("About");
        jMenuItem4.setText("Info                   ");
        jMenuItem4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem4ActionPerformed(evt);
            }
        });
        jMenu2.add(jMenuItem4);
        
        jMenuBar1.add(jMenu2);

        setJMenuBar(jMenuBar1);

        pack();
    }//GEN-END:initComponents
    
    private void jPanel1MouseMoved(java.awt.event.MouseEvent evt)//GEN-FIRST:event_jPanel1MouseMoved
    {//GEN-HEADEREND:event_jPanel1MouseMoved
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }//GEN-LAST:event_jPanel1MouseMoved
    
    /**
     * Pencil stroke: each drag event sets one pixel, and the pixels between two events are not
     * joined. drawDot ignores points dragged outside the map. This handler does not repaint; the
     * release handler does.
     */
    private void canvasMouseDragged(java.awt.event.MouseEvent evt)//GEN-FIRST:event_canvasMouseDragged
    {//GEN-HEADEREND:event_canvasMouseDragged
        if(cTool==2)
        {
            vpane.drawDot(evt.getX(),evt.getY(),CP.getColor().getRGB());
        }
    }//GEN-LAST:event_canvasMouseDragged
    
    /**
     * With the ruler tool the line runs from the press point held in x,y to the release point. The
     * repaint runs for every tool, which is also what shows pencil strokes.
     */
    private void canvasMouseReleased(java.awt.event.MouseEvent evt)//GEN-FIRST:event_canvasMouseReleased
    {//GEN-HEADEREND:event_canvasMouseReleased
        if(cTool==1)
        {
            vpane.drawLine(x,y,evt.getX(),evt.getY(),CP.getColor().getRGB());
        }
        canvas.repaint();
    }//GEN-LAST:event_canvasMouseReleased
    
    /**
     * Records the start point for every tool, though only the ruler reads it.
     */
    private void canvasMousePressed(java.awt.event.MouseEvent evt)//GEN-FIRST:event_canvasMousePressed
    {//GEN-HEADEREND:event_canvasMousePressed
        x=evt.getX();
        y=evt.getY();
    }//GEN-LAST:event_canvasMousePressed
    
    private void canvasMouseMoved(java.awt.event.MouseEvent evt)//GEN-FIRST:event_canvasMouseMoved
    {//GEN-HEADEREND:event_canvasMouseMoved
        setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
    }//GEN-LAST:event_canvasMouseMoved
    
    private void jMenuItem4ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jMenuItem4ActionPerformed
    {//GEN-HEADEREND:event_jMenuItem4ActionPerformed
        // Opened non-modal, so the editor stays usable while the about dialog is up.
        new about(this,false);
    }//GEN-LAST:event_jMenuItem4ActionPerformed
    
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton4ActionPerformed
    {//GEN-HEADEREND:event_jButton4ActionPerformed
        new importer(this,false);
    }//GEN-LAST:event_jButton4ActionPerformed
    
    private void jMenuItem1ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jMenuItem1ActionPerformed
    {//GEN-HEADEREND:event_jMenuItem1ActionPerformed
        new newFile(this,false);
    }//GEN-LAST:event_jMenuItem1ActionPerformed
    
    private void jMenuItem3ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jMenuItem3ActionPerformed
    {//GEN-HEADEREND:event_jMenuItem3ActionPerformed
        // Exits the JVM at once with status 0, and no save is attempted.
        System.exit(0);
    }//GEN-LAST:event_jMenuItem3ActionPerformed
    
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton3ActionPerformed
	{//GEN-HEADEREND:event_jButton3ActionPerformed
		// Passes the live buttonData rather than a copy, so the values the dialog writes stay on
		// it for later builds; it is null if newFile has not run.
		new buildInput(this,button);
	}//GEN-LAST:event_jButton3ActionPerformed

	    private void formWindowStateChanged(java.awt.event.WindowEvent evt)//GEN-FIRST:event_formWindowStateChanged
	{//GEN-HEADEREND:event_formWindowStateChanged
	}//GEN-LAST:event_formWindowStateChanged
	    
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton2ActionPerformed
	{//GEN-HEADEREND:event_jButton2ActionPerformed
        cTool=2;
    }//GEN-LAST:event_jButton2ActionPerformed

    private void formWindowActivated(java.awt.event.WindowEvent evt)//GEN-FIRST:event_formWindowActivated
	{//GEN-HEADEREND:event_formWindowActivated
	}//GEN-LAST:event_formWindowActivated

    /**
     * Shows the window and opens a newFile dialog. setVisible is queued on the event thread while
     * the dialog is built at once on the calling thread, so the order in which the two appear is
     * not fixed.
     */
    public void start()
    {
        EventQueue.invokeLater(new Runnable()
        {
            public void run()
            {
                setVisible(true);
            }
        });
        new newFile(this,false);
    }
	private void jButton1ActionPerformed(ActionEvent evt)
	{
		cTool=1;
	}
}
