package components;

import javax.swing.JButton;

/**
 * Blank placeholder: the art of this tool button is missing, so it is a plain JButton.
 */
public class importb extends JButton
{
}
