/*
 * Collects the output settings for one build: the dialog shows the design's class name, a target
 * folder and optional comments, writes the edited values into the shared buttonData and then
 * constructs a buttonEngine with it. Build only and Build & Compile share the same write-and-build
 * path, with the latter first setting the compile flag. Cancel closes without touching buttonData.
 * The dialog is non-modal and disposes itself after building or cancelling.
 */
package cbuild;

import java.awt.Frame;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class buildInput extends JDialog
{
	/**
	 * Shared with GUIx rather than copied, so every setter called here changes the object that
	 * later builds start from.
	 */
	buttonData button;
    /** Creates new form buildInput */
    public buildInput(Frame parent,buttonData btn)
    {
      super(parent,false);
      button=btn;
      initComponents();
      // Runs after initComponents, which creates fileName with the default myButton; the design's
      // class name then replaces that default.
      fileName.setText(button.className);
      setVisible(true);
    }
    private void initComponents()//GEN-BEGIN:initComponents
    {
      jPanel1 = new JPanel();
      jScrollPane1 = new JScrollPane();
      comment = new JTextArea();
      info = new JCheckBox();
      build = new JButton();
      jPanel2 = new JPanel();
      jLabel3 = new JLabel();
      fileName = new JTextField();
      jLabel1 = new JLabel();
      jLabel2 = new JLabel();
      filePath = new JTextField();
      cancel = new JButton();
      jButton1 = new JButton();

      getContentPane().setLayout(new AbsoluteLayout());

      setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
      setTitle("Output");
      jPanel1.setLayout(new AbsoluteLayout());

      jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("Comments"));
      comment.setColumns(20);
      comment.setRows(5);
      jScrollPane1.setViewportView(comment);

      jPanel1.add(jScrollPane1, new AbsoluteConstraints(30, 40, 323, 81));

      // Starts checked, so the comment area starts enabled and its text is used unless the box is
      // cleared.
      info.setSelected(true);
      info.setText("Info");
      info.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
      info.setMargin(new Insets(0, 0, 0, 0));
      info.addActionListener(new java.awt.event.ActionListener()
      {
          public void actionPerformed(java.awt.event.ActionEvent evt)
          {
              infoActionPerformed(evt);
          }
      });

      jPanel1.add(info, new AbsoluteConstraints(30, 20, -1, -1));

      getContentPane().add(jPanel1, new AbsoluteConstraints(0, 160, 430, 140));

      build.setText("Build only");
      build.addActionListener(new java.awt.event.ActionListener()
      {
          public void actionPerformed(java.awt.event.ActionEvent evt)
          {
              buildActionPerformed(evt);
          }
      });

      getContentPane().add(build, new AbsoluteConstraints(330, 320, -1, -1));

      jPanel2.setLayout(new AbsoluteLayout());

      jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder("Output"));
      // The name field is followed by a .java label, so a name is entered without the extension.
      jLabel3.setText(".java");
      jPanel2.add(jLabel3, new AbsoluteConstraints(260, 40, -1, -1));

      fileName.setText("myButton");
      jPanel2.add(fileName, new AbsoluteConstraints(120, 40, 129, -1));

      jLabel1.setText("Output file :");
      jPanel2.add(jLabel1, new AbsoluteConstraints(50, 40, -1, -1));

      jLabel2.setText("Location :");
      jPanel2.add(jLabel2, new AbsoluteConstraints(60, 80, -1, -1));

      // The target folder defaults to a drive root path until edited.
      filePath.setText("C:\\");
      jPanel2.add(filePath, new AbsoluteConstraints(120, 80, 252, -1));

      getContentPane().add(jPanel2, new AbsoluteConstraints(0, 20, 430, 130));

      cancel.setText("Cancel");
      cancel.addActionListener(new java.awt.event.ActionListener()
      {
          public void actionPerformed(java.awt.event.ActionEvent evt)
          {
              cancelActionPerformed(evt);
          }
      });

      getContentPane().add(cancel, new AbsoluteConstraints(150, 320, -1, -1));

      jButton1.setText("Build & Compile");
      jButton1.addActionListener(new java.awt.event.ActionListener()
      {
          public void actionPerformed(java.awt.event.ActionEvent evt)
          {
              jButton1ActionPerformed(evt);
          }
      });

      getContentPane().add(jButton1, new AbsoluteConstraints(220, 320, -1, -1));

      pack();
    }//GEN-END:initComponents
	/**
	 * Sets the compile flag on the shared buttonData, then runs the same steps as Build only. This
	 * dialog never resets the flag, so it stays set on that object for later builds.
	 */
	private void jButton1ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton1ActionPerformed
	{//GEN-HEADEREND:event_jButton1ActionPerformed
		button.doCompile(true);
		buildActionPerformed(evt);
	}//GEN-LAST:event_jButton1ActionPerformed
	
	/**
	 * Greys out the comment area when Info is cleared; its text stays but is not sent on build.
	 */
	private void infoActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_infoActionPerformed
	{//GEN-HEADEREND:event_infoActionPerformed
	    comment.setEnabled(info.isSelected());
	}//GEN-LAST:event_infoActionPerformed
	
	/**
	 * The fields are written to buttonData before buttonEngine is constructed with it, so the
	 * engine is handed the edited values. With Info cleared, setComments is skipped and any
	 * comments already on buttonData remain.
	 */
	private void buildActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_buildActionPerformed
	{//GEN-HEADEREND:event_buildActionPerformed
		button.setClassName(fileName.getText());
		button.setTargetPath(filePath.getText());
		if(info.isSelected())button.setComments(comment.getText());
		new buttonEngine(button);
		setVisible(false);
		dispose();

	}//GEN-LAST:event_buildActionPerformed
	
	/**
	 * Closes without writing anything to buttonData.
	 */
	private void cancelActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_cancelActionPerformed
	{//GEN-HEADEREND:event_cancelActionPerformed
		setVisible(false);
		dispose();

	}//GEN-LAST:event_cancelActionPerformed
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JPanel jPanel2;
	private JLabel jLabel3;
	private JTextField fileName;
	private JButton build;
	private JCheckBox info;
	private JTextArea comment;
	private JScrollPane jScrollPane1;
	private JPanel jPanel1;
	private JTextField filePath;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JButton cancel;
	private JButton jButton1;
	// End of variables declaration//GEN-END:variables
	  
}
