/*
 * Exercises the login window end to end through the Ui helpers. Before each test, the shipped
 * account file is copied into the working directory and a new login frame is shown. Each test then
 * types, clicks and answers dialogs, and checks which frame is showing afterwards. After each
 * test, every frame and dialog is disposed, so the next test starts with no windows.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LoginTest {

	private login lo;

	@Before
	public void open() throws IOException {
		// the account file that the project ships
		Files.copy(new File(System.getProperty("basedir"), "Account.csv").toPath(), new File("Account.csv").toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		// The copy above replaces any Account.csv left behind by RegisterTest, which deletes and
		// rewrites the same relative file.
		lo = Ui.show(login::new);
	}

	@After
	public void close() {
		Ui.closeAll();
	}

	@Test
	public void mainOpensLoginWindowWithIconAndBackground() {
		// The frame from setup is disposed first, so the title lookup can only find the frame that
		// main opens.
		Ui.run(lo::dispose);
		login.main(new String[0]);
		JFrame frame = Ui.frame("帳號登入");
		assertNotNull(Ui.get(frame::getIconImage));
		assertTrue(Ui.get(() -> Ui.all(frame, JLabel.class).stream()
				.anyMatch(l -> l.getIcon() != null && l.getIcon().getIconWidth() > 0)));
	}

	private void logIn(String account, String password) {
		Ui.type(lo, account, password);
		// clickLater is used because a failed login shows a modal dialog, and a waiting click
		// would block until that dialog closed.
		Ui.clickLater(Ui.button(lo, "登入/login"));
	}

	@Test
	public void defaultAccountOpensShop() {
		logIn("AAA", "123456");
		Ui.frame("KOMAME的藥草屋");
		// A successful login is expected to dispose the login frame, not just hide it.
		assertFalse(Ui.get(lo::isDisplayable));
	}

	@Test
	public void wrongPasswordShowsErrorAndEmptiesFields() {
		logIn("AAA", "654321");
		assertEquals("帳號密碼有誤，請重新輸入。", Ui.answer(JOptionPane.OK_OPTION));
		// Ui.answer lets the click finish after OK, so the field clearing is already visible here.
		assertTrue(Ui.get(() -> Ui.all(lo, JTextField.class).stream().allMatch(f -> f.getText().isEmpty())));
	}

	@Test
	public void registerButtonAndBackButtonMoveBetweenWindows() {
		// A plain click is enough because no dialog is expected.
		Ui.click(Ui.button(lo, "註冊"));
		JFrame register = Ui.frame("帳號註冊");
		assertFalse(Ui.get(lo::isDisplayable));

		Ui.click(Ui.button(register, "返回登入"));
		Ui.frame("帳號登入");
		assertFalse(Ui.get(register::isDisplayable));
	}
}
