/*
 * Drives the program through its real Swing windows: each test starts with a fresh, visible GUIx
 * and ends with every window disposed. Swing is touched only through onEdt, which runs code on the
 * event thread and waits for it. Dialogs that block while they are shown are opened with
 * invokeLater, so the test thread can go on to find them with showing, which polls the open
 * windows. The find and collect helpers walk the component tree, and pixels paints a component
 * off-screen so its colors can be asserted. Exiting is tested in a separate JVM that runs main.
 */
package cbuild;

import static org.junit.Assert.*;

import components.importb;
import components.mCanvas;
import components.pen;
import components.pencil;
import components.testingButton;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Drives the program's windows as a user would; needs a display (the README runs it under Xvfb). */
public class GUIxTest
{
	/**
	 * Each test gets a new folder, which is deleted afterwards.
	 */
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	private GUIx gui;

	@Before public void setUp() throws Exception
	{
		// Created and shown on the event thread, as all later Swing access is.
		onEdt(() -> { gui = new GUIx(); gui.setVisible(true); });
	}
	@After public void tearDown() throws Exception
	{
		// Also disposes dialogs and Error windows a test left open, so showing in the next test
		// cannot find them.
		onEdt(() -> { for(Window w : Window.getWindows()) w.dispose(); });
	}

	@Test public void splashPaintsTheLogo() throws Exception
	{
		Starter st = new Starter();
		BufferedImage img = new BufferedImage(430, 250, BufferedImage.TYPE_INT_RGB);
		st.paint(img.getGraphics());
		st.dispose();
		// Only the RGB bits of one pixel of the off-screen paint are checked.
		assertEquals(0xffffff, img.getRGB(200, 100) & 0xffffff);
	}

	@Test public void startOpensNewDialogWhoseDesignShowsInItsColourAndTakesRulerAndPencil() throws Exception
	{
		// The newFile dialog is not taken from start; showing waits for it to appear.
		onEdt(() -> { gui.dispose(); gui.start(); });
		newFile dialog = showing(newFile.class);
		onEdt(() -> {
			// Text fields come in tree order: name, width, height.
			find(dialog, JTextField.class, 0).setText("arrow");
			find(dialog, JTextField.class, 1).setText("120");
			find(dialog, JTextField.class, 2).setText("40");
		});
		// The background button opens a modal JColorChooser dialog.
		SwingUtilities.invokeLater(() -> buttons(dialog).get(0).doClick());
		// The newFile dialog is also a showing JDialog, so the holding type picks the one with the
		// chooser.
		JDialog chooser = showing(JDialog.class, JColorChooser.class);
		onEdt(() -> {
			find(chooser, JColorChooser.class, 0).setColor(Color.yellow);
			// Closing the chooser with OK makes the background yellow, which the dialog's OK then
			// passes on.
			button(chooser, "OK").doClick();
		});
		onEdt(() -> button(dialog, "OK").doClick());
		assertFalse(dialog.isShowing());
		assertEquals("Jleeker 1.1 - arrow", gui.getTitle());
		mCanvas canvas = find(gui, mCanvas.class, 0);
		assertEquals(120, pixels(canvas).getWidth());
		assertEquals(40, pixels(canvas).getHeight());
		// (119, 39) is the last pixel of the 120 by 40 map, so the background fills the whole
		// area.
		assertEquals(Color.yellow.getRGB(), pixels(canvas).getRGB(119, 39));

		onEdt(() -> {
			// The main window's own chooser sets the drawing color, first for the pen tool and
			// then for the pencil.
			find(gui, JColorChooser.class, 0).setColor(Color.blue);
			find(gui, pen.class, 0).doClick();
			// Events go straight to the canvas with button 1 down; no real pointer is used.
			mouse(canvas, MouseEvent.MOUSE_PRESSED, 10, 5);
			mouse(canvas, MouseEvent.MOUSE_RELEASED, 30, 15);
			find(gui, pencil.class, 0).doClick();
			mouse(canvas, MouseEvent.MOUSE_PRESSED, 60, 20);
			mouse(canvas, MouseEvent.MOUSE_DRAGGED, 61, 20);
			mouse(canvas, MouseEvent.MOUSE_DRAGGED, 62, 21);
			mouse(canvas, MouseEvent.MOUSE_RELEASED, 62, 21);
		});
		BufferedImage img = pixels(canvas);
		// The pen draws a line from (10, 5) to (30, 15), half a pixel down per pixel across; for
		// example, x = 20 expects y = 5 + 10/2 = 10.
		for(int x=10; x< 30; x+=2) assertEquals(Color.blue.getRGB(), img.getRGB(x, 5 + (x-10)/2));
		assertEquals(Color.blue.getRGB(), img.getRGB(61, 20));
		assertEquals(Color.blue.getRGB(), img.getRGB(62, 21));
		// (11, 15) is off the line and not under a pencil drag, so it keeps the background.
		assertEquals(Color.yellow.getRGB(), img.getRGB(11, 15));

		// A second File > New replaces the design.
		onEdt(() -> gui.getJMenuBar().getMenu(0).getItem(0).doClick());
		newFile second = showing(newFile.class);
		onEdt(() -> button(second, "OK").doClick());
		// The dialog's defaults of 100 wide and white now fill the same canvas object.
		assertEquals(100, pixels(canvas).getWidth());
		assertEquals(Color.white.getRGB(), pixels(canvas).getRGB(10, 10));
	}

	@Test public void newDialogRefusesAnEmptyNameAndABadSize() throws Exception
	{
		// Each row trips one refusal: a blank name, a width that is not a number, a zero height.
		String[][] bad = { { "", "120", "40" }, { "arrow", "abc", "40" }, { "arrow", "120", "0" } };
		for(String[] values : bad)
		{
			// Created afresh each round; non-modal, so onEdt returns at once.
			onEdt(() -> new newFile(gui, false));
			newFile dialog = showing(newFile.class);
			onEdt(() -> {
				for(int i=0; i< 3; i++) find(dialog, JTextField.class, i).setText(values[i]);
				button(dialog, "OK").doClick();
			});
			Error error = showing(Error.class);
			assertTrue(dialog.isShowing());
			// An unchanged title shows that GUIx.newFile was not called.
			assertEquals("Jleeker 1.1", gui.getTitle());
			// Both are disposed so the next round's showing finds only the new ones.
			onEdt(() -> { error.dispose(); dialog.dispose(); });
		}
	}

	@Test public void importPutsThePictureInTheDesignAndRefusesOtherFiles() throws Exception
	{
		onEdt(() -> gui.newFile("pic", 50, 30, Color.white.getRGB()));
		BufferedImage picture = new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB);
		// The picture is black except one marked pixel at its bottom-right corner.
		picture.setRGB(19, 9, 0x123456);
		File png = tmp.newFile("p.png");
		ImageIO.write(picture, "png", png);
		File text = tmp.newFile("notes.txt");
		Files.writeString(text.toPath(), "no picture");

		importFile(png);
		BufferedImage img = pixels(find(gui, mCanvas.class, 0));
		assertEquals(0xff123456, img.getRGB(19, 9));
		// pixels paints into ARGB, so colors carry an opaque alpha of 0xff; (0, 0) is the
		// picture's black.
		assertEquals(0xff000000, img.getRGB(0, 0));
		// (20, 10) lies just outside the 20 by 10 picture, so the design's white stays there.
		assertEquals(Color.white.getRGB(), img.getRGB(20, 10));

		importFile(text);
		// A text file is not a picture, so the importer answers with an Error window.
		assertNotNull(showing(Error.class));
	}

	@Test public void buildWritesCompilesAndPaintsTheDesign() throws Exception
	{
		// A photo-like design: every pixel its own colour, at the largest size that must compile.
		Random random = new Random(1);
		// The fixed seed makes the random pixels the same on every run.
		BufferedImage photo = new BufferedImage(150, 50, BufferedImage.TYPE_INT_RGB);
		for(int x=0; x< 150; x++) for(int y=0; y< 50; y++) photo.setRGB(x, y, random.nextInt());
		File png = tmp.newFile("photo.png");
		ImageIO.write(photo, "png", png);
		onEdt(() -> gui.newFile("arrow", 150, 50, Color.white.getRGB()));
		importFile(png);
		File out = tmp.newFolder("out");

		build("Made by hand", true, out.getPath(), "Build & Compile");
		String source = Files.readString(new File(out, "arrow.java").toPath());
		// Each comment line is written with a leading "// ".
		assertTrue(source.startsWith("// Made by hand\n"));
		// Loads arrow.class from the output folder that the build compiled into.
		URLClassLoader loader = new URLClassLoader(new URL[] { out.toURI().toURL() });
		JButton made = (JButton)loader.loadClass("arrow").getDeclaredConstructor().newInstance();
		assertEquals(150, made.getPreferredSize().width);
		assertEquals(50, made.getPreferredSize().height);
		// pixels uses the component's size, which stays 0 by 0 until it is set.
		made.setSize(made.getPreferredSize());
		BufferedImage shown = pixels(made);
		// Every pixel of the built button must match the photo exactly.
		for(int x=0; x< 150; x++) for(int y=0; y< 50; y++) assertEquals(photo.getRGB(x, y), shown.getRGB(x, y));

		// Build only, with Info unchecked: no comments and no compiling, into a path ending in a separator.
		File again = tmp.newFolder("again");
		build("Made by hand", false, again.getPath() + File.separator, "Build only");
		assertTrue(Files.readString(new File(again, "arrow.java").toPath()).startsWith("import"));
		// Without compiling, only the source is written.
		assertFalse(new File(again, "arrow.class").exists());

		// The assertion needs writing to this folder to fail, so an Error window shows.
		build("", true, "C:\\", "Build only");
		assertNotNull(showing(Error.class));
	}

	@Test public void infoOpensAboutWhoseExampleButtonClosesIt() throws Exception
	{
		// The third menu's first item opens the about dialog.
		onEdt(() -> gui.getJMenuBar().getMenu(2).getItem(0).doClick());
		about dialog = showing(about.class);
		onEdt(() -> find(dialog, testingButton.class, 0).doClick());
		assertFalse(dialog.isShowing());
	}

	@Test public void exitQuitsWithSuccess() throws Exception
	{
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// Runs this class's main with the running JVM and the same class path.
		Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), GUIxTest.class.getName()).inheritIO().start();
		boolean ended = p.waitFor(60, TimeUnit.SECONDS);
		// Kills the process if it is still running; exitValue would throw for a live process, so
		// the timeout assertion comes first.
		p.destroyForcibly();
		assertTrue(ended);
		// File > Exit must end the process with status 0.
		assertEquals(0, p.exitValue());
	}

	/** Run by exitQuitsWithSuccess in a JVM of its own: opens the main window and picks File > Exit. */
	public static void main(String[] args) throws Exception
	{
		// The first menu's third item is Exit; the JVM must end by itself.
		onEdt(() -> { GUIx g = new GUIx(); g.setVisible(true); g.getJMenuBar().getMenu(0).getItem(2).doClick(); });
	}

	private void importFile(File file) throws Exception
	{
		onEdt(() -> find(gui, importb.class, 0).doClick());
		importer dialog = showing(importer.class);
		onEdt(() -> {
			JFileChooser chooser = find(dialog, JFileChooser.class, 0);
			chooser.setSelectedFile(file);
			// approveSelection fires the APPROVE_SELECTION action that the importer listens for.
			chooser.approveSelection();
		});
		// The importer hides itself whether or not the file could be read.
		assertFalse(dialog.isShowing());
	}

	private void build(String comments, boolean info, String path, String action) throws Exception
	{
		onEdt(() -> button(gui, "Build").doClick());
		buildInput dialog = showing(buildInput.class);
		onEdt(() -> {
			find(dialog, JTextArea.class, 0).setText(comments);
			// doClick toggles the box, so it is clicked only when its state differs from info.
			if(find(dialog, JCheckBox.class, 0).isSelected() != info) find(dialog, JCheckBox.class, 0).doClick();
			find(dialog, JTextField.class, 1).setText(path);
			button(dialog, action).doClick();
		});
	}

	private static void mouse(Component c, int id, int x, int y)
	{
		// Event time 0, one click, not a popup trigger.
		c.dispatchEvent(new MouseEvent(c, id, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
	}

	private static BufferedImage pixels(Component c) throws Exception
	{
		// A one-element array lets the lambda hand the image back to the calling thread.
		BufferedImage[] img = new BufferedImage[1];
		onEdt(() -> {
			img[0] = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_ARGB);
			c.paint(img[0].getGraphics());
		});
		return img[0];
	}

	private static void onEdt(Runnable r) throws Exception
	{
		// Blocks until r has run; an exception in r comes back wrapped in an
		// InvocationTargetException, which fails the test.
		SwingUtilities.invokeAndWait(r);
	}

	/** Waits for a showing window of the type, holding a component of the other type if given. */
	@SafeVarargs
	private static <T extends Window> T showing(Class<T> type, Class<? extends Component>... holding) throws Exception
	{
		// 100 tries 50 ms apart give a window about 5 seconds to appear.
		for(int i=0; i< 100; i++)
		{
			for(Window w : Window.getWindows())
			{
				// Only the first holding type is checked.
				if(type.isInstance(w) && w.isShowing() && (holding.length == 0 || find(w, holding[0], 0) != null)) return type.cast(w);
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no " + type.getSimpleName() + " window");
	}

	private static AbstractButton button(Container c, String text)
	{
		// The first button in tree order with exactly this text wins.
		for(AbstractButton b : buttons(c)) if(text.equals(b.getText())) return b;
		throw new AssertionError("no button " + text);
	}

	private static List<AbstractButton> buttons(Container c)
	{
		List<AbstractButton> all = new ArrayList<>();
		collect(c, AbstractButton.class, all);
		return all;
	}

	private static <T extends Component> T find(Container c, Class<T> type, int index)
	{
		List<T> all = new ArrayList<>();
		collect(c, type, all);
		// Returns null when fewer than index + 1 matches exist.
		return index < all.size() ? all.get(index) : null;
	}

	private static <T extends Component> void collect(Container c, Class<T> type, List<T> all)
	{
		for(Component child : c.getComponents())
		{
			if(type.isInstance(child)) all.add(type.cast(child));
			// Depth-first in child order; children of a matching container are searched too.
			if(child instanceof Container) collect((Container)child, type, all);
		}
	}
}
