/*
 * Shows a one-message error dialog: the constructor lays out an OK button and a label, puts the
 * given text in the label and makes the dialog visible, so creating an instance is all a caller
 * does. Pressing OK or closing the window disposes it.
 */
package cbuild;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class Error extends JDialog
{
    /** Creates new form Error */
    public Error(java.awt.Frame parent, boolean modal, String err)
    {
        super(parent, modal);
        initComponents();
        error.setText(err);
        // Shown last so the label already holds err; with modal true this call blocks the caller
        // until the dialog is closed.
        setVisible(true);
    }
    private void initComponents()//GEN-BEGIN:initComponents
    {
        jButton1 = new JButton();
        error = new JLabel();

        getContentPane().setLayout(new AbsoluteLayout());

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Error");
        setResizable(false);
        jButton1.setText("OK");
        jButton1.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton1ActionPerformed(evt);
            }
        });

        getContentPane().add(jButton1, new AbsoluteConstraints(260, 60, -1, -1));

        // The label has fixed 220 by 20 pixel bounds, so a long message is cut off rather than
        // widening the dialog.
        getContentPane().add(error, new AbsoluteConstraints(40, 30, 220, 20));

        pack();
    }//GEN-END:initComponents
    
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton1ActionPerformed
    {//GEN-HEADEREND:event_jButton1ActionPerformed
        setVisible(false);
        dispose();
    }//GEN-LAST:event_jButton1ActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButton1;
    private JLabel error;
    // End of variables declaration//GEN-END:variables
    
}
