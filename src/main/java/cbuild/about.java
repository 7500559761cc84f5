/*
 * Shows an about dialog: a disabled text area in a scroll pane holds fixed text, and a
 * testingButton below it closes the dialog, since the window's own close control does nothing.
 */
package cbuild;

import components.testingButton;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class about extends JDialog
{
	/** Creates new form about */
	public about(java.awt.Frame parent, boolean modal)
	{
	  super(parent, modal);
	  initComponents();
	  // Shown from the constructor, so creating an instance displays it; with modal true this call
	  // would block until the button is pressed.
	  setVisible(true);
	}
	//GEN-BEGIN:initComponents
	private void initComponents()
	{  
	  jScrollPane1 = new JScrollPane();
	  jTextArea1 = new JTextArea();
	  testingButton1= new testingButton();
	  getContentPane().setLayout(new AbsoluteLayout());
	
	  // The window's close control is ignored, so the dialog stays open until the button's handler
	  // disposes it.
	  setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
	  setTitle("About");
	  setResizable(false);
	  jTextArea1.setColumns(20);
	  jTextArea1.setFont(new Font("Trebuchet MS", Font.PLAIN, 14));
	  jTextArea1.setRows(5);
	  jTextArea1.setText( "   Hi guys, Well this is still under development. Soo watch out for better \n"+
											"releases ahead. There's a simple example of what jleeker can do. Look \n"+
											"straight below and go ahead and click it.\n"+
											"   Oh and about the weird name Jleeker, it stands for Java Sleeker. Well \n"+
											"then thanks for trying it out. Your feedback is always appreciated.\n"+
											"                                                                                    "+"Sam\n"+
											"                                                                           "+"sam@mail.example");

	  // Disabled so the text cannot be edited; Swing also paints it in the disabled colour.
	  jTextArea1.setEnabled(false);
	  jScrollPane1.setViewportView(jTextArea1);

	  // The scroll pane has fixed 460 by 190 bounds. The text area's 20 columns and 5 rows only
	  // set its preferred size, and longer text scrolls.
	  getContentPane().add(jScrollPane1, new AbsoluteConstraints(0, 20, 460, 190));

	  testingButton1.setText("testingButton1");
	  testingButton1.setPreferredSize(new Dimension(117, 26));
	  testingButton1.addActionListener(new java.awt.event.ActionListener()
	  {
	      public void actionPerformed(java.awt.event.ActionEvent evt)
	      {
	          testingButton1ActionPerformed(evt);
	      }
	  });

	  getContentPane().add(testingButton1, new AbsoluteConstraints(160, 240, -1, -1));

	  pack();
	}//GEN-END:initComponents
		
	/**
	 * Hides and releases the dialog; each About click builds a new instance.
	 */
	private void testingButton1ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_testingButton1ActionPerformed
	{//GEN-HEADEREND:event_testingButton1ActionPerformed
		setVisible(false);
		dispose();
	}//GEN-LAST:event_testingButton1ActionPerformed
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private testingButton testingButton1;
	private JTextArea jTextArea1;
	private JScrollPane jScrollPane1;
	// End of variables declaration//GEN-END:variables
	  
}
