/*
 * Collects a design's settings in fields prefilled with myButton, 100 by 30 and white, and keeps
 * the chosen background in bColor, which both the color button's face and the OK handler read. The
 * color button may be pressed any number of times before OK, and a cancelled chooser keeps the
 * previous color. OK checks the name first and then the size; on either fault it opens an Error
 * window and leaves this dialog open for correction. Only valid input reaches GUIx and closes the
 * dialog, while Cancel or the close box disposes it without touching the design.
 */
package cbuild;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Dialog that starts a new design: its name, width and height in pixels and background color. It
 * shows itself from its constructor; OK hands the values to GUIx.newFile.
 */
public class newFile extends JDialog
{
    private GUIx gui;
    /**
     * Changes only when the chooser returns a color, and reaches GUIx.newFile as the packed int
     * from getRGB.
     */
    private Color bColor = Color.white;

    /** Creates new form newFile */
    public newFile(GUIx parent, boolean modal)
    {
        super(parent, modal);
        // Kept both to hand the values on and as the parent of each Error window.
        gui = parent;
        initComponents();
        // Called last, once every component exists; for a modal dialog this call blocks the
        // constructor until the dialog is hidden.
        setVisible(true);
    }
    private void initComponents()//GEN-BEGIN:initComponents
    {
        jLabel1 = new JLabel();
        name = new JTextField();
        jLabel2 = new JLabel();
        width = new JTextField();
        jLabel3 = new JLabel();
        height = new JTextField();
        jLabel4 = new JLabel();
        color = new JButton();
        ok = new JButton();
        cancel = new JButton();

        // Each component below sits at fixed coordinates; a width or height of -1 in its
        // constraints means its preferred size.
        getContentPane().setLayout(new AbsoluteLayout());

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("New");
        // The fixed layout does not adapt to resizing.
        setResizable(false);
        jLabel1.setText("Name :");
        getContentPane().add(jLabel1, new AbsoluteConstraints(30, 20, -1, -1));

        name.setText("myButton");
        getContentPane().add(name, new AbsoluteConstraints(130, 20, 150, -1));

        jLabel2.setText("Width :");
        getContentPane().add(jLabel2, new AbsoluteConstraints(30, 55, -1, -1));

        width.setText("100");
        getContentPane().add(width, new AbsoluteConstraints(130, 55, 60, -1));

        jLabel3.setText("Height :");
        getContentPane().add(jLabel3, new AbsoluteConstraints(30, 90, -1, -1));

        height.setText("30");
        getContentPane().add(height, new AbsoluteConstraints(130, 90, 60, -1));

        jLabel4.setText("Background :");
        getContentPane().add(jLabel4, new AbsoluteConstraints(30, 125, -1, -1));

        // The button shows the chosen background color and opens the chooser.
        color.setBackground(bColor);
        color.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                colorActionPerformed(evt);
            }
        });

        getContentPane().add(color, new AbsoluteConstraints(130, 125, 60, 20));

        ok.setText("OK");
        ok.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                okActionPerformed(evt);
            }
        });

        getContentPane().add(ok, new AbsoluteConstraints(130, 170, -1, -1));

        cancel.setText("Cancel");
        cancel.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                cancelActionPerformed(evt);
            }
        });

        getContentPane().add(cancel, new AbsoluteConstraints(200, 170, -1, -1));

        pack();
    }//GEN-END:initComponents

    private void colorActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_colorActionPerformed
    {//GEN-HEADEREND:event_colorActionPerformed
        // showDialog blocks until the chooser closes, starts from the current bColor and returns
        // null on cancel, which the check below turns into no change.
        Color c = JColorChooser.showDialog(this, "Background", bColor);
        if(c != null)
        {
            bColor = c;
            color.setBackground(c);
        }
    }//GEN-LAST:event_colorActionPerformed

    private void okActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_okActionPerformed
    {//GEN-HEADEREND:event_okActionPerformed
        // A name of spaces only counts as empty; the trimmed text is what GUIx receives.
        if(name.getText().trim().length() == 0)
        {
            new Error(gui, false, "Give the design a name.");
            return;
        }
        int xs, ys;
        // Leading and trailing spaces are ignored, so " 40 " gives 40.
        try
        {
            xs = Integer.parseInt(width.getText().trim());
            ys = Integer.parseInt(height.getText().trim());
        }catch(NumberFormatException ex){
            // Text that is not an integer, such as "abc" or a number beyond int range, sets both
            // sizes to 0 so the single check below reports it with the same message as a zero or
            // negative size.
            xs = ys = 0;
        }
        // With width "120" and height "0", ys is 0 and the design is refused.
        if(xs <= 0 || ys <= 0)
        {
            new Error(gui, false, "Width or height is not valid.");
            return;
        }
        // Reached only with a non-blank name and both sizes of at least 1.
        gui.newFile(name.getText().trim(), xs, ys, bColor.getRGB());
        setVisible(false);
        dispose();
    }//GEN-LAST:event_okActionPerformed

    private void cancelActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_cancelActionPerformed
    {//GEN-HEADEREND:event_cancelActionPerformed
        // Nothing is handed to GUIx, so the current design stays as it was.
        setVisible(false);
        dispose();
    }//GEN-LAST:event_cancelActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel jLabel1;
    private JTextField name;
    private JLabel jLabel2;
    private JTextField width;
    private JLabel jLabel3;
    private JTextField height;
    private JLabel jLabel4;
    private JButton color;
    private JButton ok;
    private JButton cancel;
    // End of variables declaration//GEN-END:variables
}
