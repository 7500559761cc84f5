package components;

import javax.swing.JButton;

/**
 * Blank placeholder: the art of the About dialog's example button is missing, so it is a plain
 * JButton.
 */
public class testingButton extends JButton
{
}
