package com;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Drives the real frames as a user does: finds components, clicks buttons and answers the
 * dialogs that show. Everything that touches a component runs on the event thread.
 */
final class Ui {

	static <T> T get(Callable<T> call) {
		AtomicReference<T> result = new AtomicReference<>();
		try {
			SwingUtilities.invokeAndWait(() -> {
				try {
					result.set(call.call());
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return result.get();
	}

	static void run(Runnable r) {
		get(() -> {
			r.run();
			return null;
		});
	}

	/** Builds a window as the program does and shows it. */
	static <T extends Window> T show(Callable<T> create) {
		return get(() -> {
			T window = create.call();
			window.setVisible(true);
			return window;
		});
	}

	/** Types the texts into the text fields below c, in order. */
	static void type(Container c, String... texts) {
		run(() -> {
			List<JTextField> fields = all(c, JTextField.class);
			for (int i = 0; i < texts.length; i++) {
				fields.get(i).setText(texts[i]);
			}
		});
	}

	/** Polls until find returns something, for ten seconds at most. */
	static <T> T await(Callable<T> find) {
		long end = System.currentTimeMillis() + 10000;
		for (T found = get(find); ; found = get(find)) {
			if (found != null) {
				return found;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The components of that type below c, in the order they were added. */
	static <T extends Component> List<T> all(Container c, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Container) {
				found.addAll(all((Container) child, type));
			}
		}
		return found;
	}

	static JButton button(Container c, String text) {
		return get(() -> all(c, JButton.class).stream().filter(b -> text.equals(b.getText())).findFirst()
				.orElseThrow(() -> new AssertionError("no button " + text)));
	}

	private static void dispatchClick(JButton b) {
		b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false,
				MouseEvent.BUTTON1));
	}

	static void click(JButton b) {
		run(() -> dispatchClick(b));
	}

	/** Clicks without waiting, for a button that opens a modal dialog. */
	static void clickLater(JButton b) {
		SwingUtilities.invokeLater(() -> dispatchClick(b));
	}

	static JFrame frame(String title) {
		return await(() -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JFrame && w.isShowing() && title.equals(((JFrame) w).getTitle())) {
					return (JFrame) w;
				}
			}
			return null;
		});
	}

	private static JDialog showingDialog() {
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialog && w.isShowing()) {
				return (JDialog) w;
			}
		}
		return null;
	}

	/**
	 * Waits for a dialog, answers it with option, lets the click that opened it finish and returns
	 * the dialog's message (or, for another dialog, its title).
	 */
	static String answer(int option) {
		JDialog dialog = await(Ui::showingDialog);
		String message = get(() -> {
			List<JOptionPane> panes = all(dialog, JOptionPane.class);
			if (panes.isEmpty()) {
				dialog.dispose();
				return dialog.getTitle();
			}
			panes.get(0).setValue(option);
			return String.valueOf(panes.get(0).getMessage());
		});
		run(() -> {
		});
		return message;
	}

	/** Runs after every click already queued, so a dialog that a click opens is showing by then. */
	static boolean dialogShowing() {
		return get(Ui::showingDialog) != null;
	}

	static void closeAll() {
		run(() -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JFrame || w instanceof JDialog) {
					w.dispose();
				}
			}
		});
	}
}
