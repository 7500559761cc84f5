package cbuild;

import java.io.File;
import java.io.IOException;

import javax.tools.ToolProvider;

/**
 * Writes the Java source of a JButton subclass that paints the design's map, and compiles it when
 * the button data asks for it. The constructor does the work.
 */
public class buttonEngine
{
	public buttonEngine(buttonData button)
	{
		File source = new File(button.targetPath, button.className + ".java");
		String code = writeSource(button);
		boolean compile = button.compile;
		// The compile flag and the comments serve this build only.
		button.doCompile(false);
		button.setComments(null);
		try
		{
			new FLmanager().createFile(source.getPath(), code);
		}catch(IOException ex){
			new Error(null, false, "Cannot write to " + button.targetPath);
			return;
		}
		if(compile && ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", source.getParent(), source.getPath()) != 0)
		{
			new Error(null, false, "Compiling " + source.getName() + " failed");
		}
	}
	/**
	 * The map stands in the source as one string a column, six hex digits of RGB a pixel, so a
	 * large design does not overflow the 64 KB a method's bytecode may hold.
	 */
	private String writeSource(buttonData button)
	{
		StringBuilder src = new StringBuilder();
		if(button.comments != null && button.comments.length() > 0)
		{
			for(String line : button.comments.split("\\R"))
			{
				src.append("// ").append(line).append('\n');
			}
			src.append('\n');
		}
		src.append("import java.awt.Dimension;\n");
		src.append("import java.awt.Graphics;\n");
		src.append("import java.awt.image.BufferedImage;\n\n");
		src.append("import javax.swing.JButton;\n\n");
		src.append("public class ").append(button.className).append(" extends JButton\n{\n");
		src.append("\tprivate static final String[] MAP = {\n");
		for(int x=0; x< button.xsize; x++)
		{
			src.append("\t\t\"");
			for(int y=0; y< button.ysize; y++)
			{
				src.append(String.format("%06x", button.map[x][y] & 0xffffff));
			}
			src.append("\",\n");
		}
		src.append("\t};\n");
		src.append("\tprivate final BufferedImage image = new BufferedImage(" + button.xsize + ", " + button.ysize + ", BufferedImage.TYPE_INT_RGB);\n\n");
		src.append("\tpublic ").append(button.className).append("()\n\t{\n");
		src.append("\t\tfor(int x=0; x< " + button.xsize + "; x++)\n");
		src.append("\t\t\tfor(int y=0; y< " + button.ysize + "; y++)\n");
		src.append("\t\t\t\timage.setRGB(x, y, Integer.parseInt(MAP[x].substring(6*y, 6*y+6), 16));\n");
		src.append("\t\tsetBorderPainted(false);\n");
		src.append("\t\tsetPreferredSize(new Dimension(" + button.xsize + ", " + button.ysize + "));\n");
		src.append("\t}\n\n");
		src.append("\tprotected void paintComponent(Graphics g)\n\t{\n");
		src.append("\t\tg.drawImage(image, 0, 0, null);\n");
		src.append("\t}\n}");
		return src.toString();
	}
}
