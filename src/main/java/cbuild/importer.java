package cbuild;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Dialog in which the user picks a picture; its pixels go into the design from the top-left
 * corner through GUIx.drawImage. It shows itself from its constructor.
 */
public class importer extends JDialog
{
    private GUIx gui;

    /** Creates new form importer */
    public importer(GUIx parent, boolean modal)
    {
        super(parent, modal);
        gui = parent;
        initComponents();
        setVisible(true);
    }
    private void initComponents()//GEN-BEGIN:initComponents
    {
        chooser = new JFileChooser();

        getContentPane().setLayout(new AbsoluteLayout());

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Import Picture");
        chooser.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                chooserActionPerformed(evt);
            }
        });

        getContentPane().add(chooser, new AbsoluteConstraints(0, 0, -1, -1));

        pack();
    }//GEN-END:initComponents

    private void chooserActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_chooserActionPerformed
    {//GEN-HEADEREND:event_chooserActionPerformed
        if(JFileChooser.APPROVE_SELECTION.equals(evt.getActionCommand()))
        {
            try
            {
                gui.drawImage(chooser.getSelectedFile());
            }catch(Exception ex){
                // ImageIO.read gives null for a file it cannot read as a picture, so drawImage
                // fails with a NullPointerException rather than an IOException.
                new Error(gui, false, "Not a readable picture.");
            }
        }
        setVisible(false);
        dispose();
    }//GEN-LAST:event_chooserActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JFileChooser chooser;
    // End of variables declaration//GEN-END:variables
}
