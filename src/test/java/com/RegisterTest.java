/*
 * Drives the registration window against Account.csv in the working directory, which is deleted
 * before each test so every test starts with no file. Each registration types the account and
 * password, clicks without waiting, answers the message dialog with OK and returns its text. The
 * file is then compared character for character.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RegisterTest {

	private final File accounts = new File("Account.csv");
	private registerUI frame;

	@Before
	public void open() {
		accounts.delete();
		frame = Ui.show(registerUI::new);
	}

	@After
	public void close() {
		Ui.closeAll();
	}

	private String register(String account, String password) {
		Ui.type(frame, account, password);
		Ui.clickLater(Ui.button(frame, "註冊"));
		return Ui.answer(JOptionPane.OK_OPTION);
	}

	private String accounts() throws IOException {
		return Files.readString(accounts.toPath());
	}

	@Test
	public void registerCreatesFileWithHeaderAndRefusesTheSameAccountAgain() throws IOException {
		assertEquals("註冊成功！", register("Bob", "pw"));
		// The expected file holds a BOM, a header line, then one account per line, each ending in
		// \n.
		assertEquals("\ufeff帳號,密碼\nBob,pw\n", accounts());

		assertEquals("帳號已存在，註冊失敗！", register("Bob", "other"));
		// A duplicate account must leave the file exactly as it was.
		assertEquals("\ufeff帳號,密碼\nBob,pw\n", accounts());
	}

	@Test
	public void commaInAccountOrPasswordWritesNothing() {
		String refused = "帳號或密碼不可包含逗號或換行，註冊失敗！";
		assertEquals(refused, register("a,b", "pw"));
		assertEquals(refused, register("ab", "p,w"));
		// Since setup deleted the file, neither refused input may create it.
		assertFalse(accounts.exists());
	}
}
