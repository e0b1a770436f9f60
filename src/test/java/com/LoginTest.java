package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Test;

public class LoginTest {

	@After
	public void close() {
		Ui.closeAll();
	}

	@Test
	public void mainOpensLoginWindowWithIconAndBackground() {
		login.main(new String[0]);
		JFrame frame = Ui.frame("帳號登入");
		assertNotNull(Ui.get(frame::getIconImage));
		assertTrue(Ui.get(() -> Ui.all(frame, JLabel.class).stream()
				.anyMatch(l -> l.getIcon() != null && l.getIcon().getIconWidth() > 0)));
	}

	@Test
	public void registerButtonAndBackButtonMoveBetweenWindows() {
		login lo = Ui.get(() -> {
			login l = new login();
			l.setVisible(true);
			return l;
		});
		Ui.click(Ui.button(lo, "註冊"));
		JFrame register = Ui.frame("帳號註冊");
		assertFalse(Ui.get(lo::isDisplayable));

		Ui.click(Ui.button(register, "返回登入"));
		Ui.frame("帳號登入");
		assertFalse(Ui.get(register::isDisplayable));
	}
}
