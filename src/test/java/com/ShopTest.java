/*
 * Tests the shop frame by position. Setup collects its text fields, two text areas and table in
 * the order Ui.all finds them, and the helpers fill fields by index, pick a membership radio
 * button by label and press buttons by text. price fills an order and presses calculate. pay
 * enters the amount received, presses checkout and returns the receipt text. Buttons that open a
 * modal dialog use clickLater followed by Ui.answer.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ShopTest {

	/**
	 * Matches a clock text such as 2000-01-31 23:59:59, both to find the clock label and to check
	 * the receipt's order time.
	 */
	private static final String TIME = "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}";
	/** 1 orange potion (90) for Amy as 高級會員 (0.7) */
	private static final String DETAIL = "\t您的訂單細目:\n                    =============\n\t客戶名: Amy\n\t橙色藥水: 1 瓶"
			+ "\n                    =============\n\t總計:63元\n";

	private ShopUI shop;
	/** red, blue, orange, green, customer, amount due, amount received */
	private List<JTextField> fields;
	private JTextArea detail;
	private JTextArea receipt;
	private JTable table;

	@Before
	public void open() {
		shop = Ui.show(ShopUI::new);
		fields = Ui.get(() -> Ui.all(shop, JTextField.class));
		List<JTextArea> areas = Ui.get(() -> Ui.all(shop, JTextArea.class));
		// Index 0 and 1 rely on Ui.all returning components depth first, in the order they were
		// added.
		detail = areas.get(0);
		receipt = areas.get(1);
		table = Ui.get(() -> Ui.all(shop, JTable.class).get(0));
	}

	@After
	public void close() {
		Ui.closeAll();
	}

	private void set(int field, String text) {
		Ui.run(() -> fields.get(field).setText(text));
	}

	private String text(int field) {
		return Ui.get(fields.get(field)::getText);
	}

	private void price(String customer, String red, String blue, String orange, String green, String member) {
		set(4, customer);
		set(0, red);
		set(1, blue);
		set(2, orange);
		set(3, green);
		// If no radio button carries that label, get() throws and the test fails.
		Ui.run(() -> Ui.all(shop, JRadioButton.class).stream().filter(r -> member.equals(r.getText())).findFirst()
				.get().setSelected(true));
		Ui.click(Ui.button(shop, "計算"));
	}

	private String pay(String received) {
		set(6, received);
		Ui.click(Ui.button(shop, "結帳"));
		return Ui.get(receipt::getText);
	}

	/** The clock label's text once it shows a time; call on the event thread. */
	private String clock() {
		// Returns null while no label matches, so Ui.await keeps polling.
		return Ui.all(shop, JLabel.class).stream().map(JLabel::getText).filter(t -> t.matches(TIME)).findFirst()
				.orElse(null);
	}

	@Test
	public void priceListsNonzeroPotionsAndDiscountedTotal() {
		price("Amy", "0", "0", "1", "0", "高級會員");
		assertEquals(DETAIL, Ui.get(detail::getText));
		// 63 comes from 90 × 0.7 for one orange potion at this tier.
		assertEquals("63", text(5));

		// The Shop class is checked directly: after setGP(2), the same one-potion order is
		// expected to sum to 250.
		Shop order = new Shop("Amy", 0, 0, 1, 0);
		order.setGP(2);
		assertEquals(250, order.getSum());
	}

	@Test
	public void checkoutCopiesDetailWithChangeAndTimeAndAddsRow() {
		// Waits until the clock shows a time before checkout, because the receipt must end with an
		// order time matching TIME.
		Ui.await(this::clock);
		price("Amy", "0", "0", "1", "0", "高級會員");
		String paid = pay("100");
		// Change is 100 − 63 = 37.
		assertTrue(paid, paid.startsWith(DETAIL + "\t找零:37元\n\n      訂單成立時間:"));
		assertTrue(paid, paid.matches("(?s).*訂單成立時間:" + TIME));
		// A table row holds name, four counts, total and tier, in that order.
		assertEquals(Arrays.asList("Amy", 0, 0, 1, 0, 63, "高級會員"),
				Ui.get(() -> ((DefaultTableModel) table.getModel()).getDataVector().get(0)));
	}

	@Test
	public void notAWholeNumberShowsErrorAndEmptiesFields() {
		price("Amy", "1", "x", "0", "0", "無會員");
		assertTrue(Ui.get(detail::getText).startsWith("輸入的數字有誤"));
		// Bad input empties the four counts and the customer name.
		for (int i = 0; i < 5; i++) {
			assertEquals("", text(i));
		}
		// A negative count is rejected like a non-number.
		price("Amy", "-1", "0", "0", "0", "無會員");
		assertTrue(Ui.get(detail::getText).startsWith("輸入的數字有誤"));
	}

	@Test
	public void clearResetsCountsAndEmptiesNameAndBoxes() {
		price("Bob", "2", "1", "0", "0", "無會員");
		pay("200");
		// Clearing sets the counts to "0" and empties the name, the amount due and both areas.
		Ui.click(Ui.button(shop, "清除"));
		for (int i = 0; i < 4; i++) {
			assertEquals("0", text(i));
		}
		assertEquals("", text(4));
		assertEquals("", text(5));
		assertEquals("", Ui.get(detail::getText));
		assertEquals("", Ui.get(receipt::getText));
	}

	@Test
	public void checkoutRefusesShortNegativeOrMissingPayment() {
		// Checkout before any calculation is refused.
		assertEquals("\t尚未選擇商品或未填入實收金額", pay("100"));
		price("Bob", "2", "0", "0", "0", "無會員");
		assertEquals("\t尚未選擇商品或未填入實收金額", pay(""));
		assertEquals("\t實收金額的數字有誤,請輸入大於等於0之整數", pay("-1"));
		// Two red potions without membership total 100, so 70 is 30 short.
		assertEquals("\t還缺少30元", pay("70"));
		set(0, "1");
		// Changing a count after calculating makes checkout refuse again, and none of these
		// attempts adds a table row.
		assertEquals("\t尚未選擇商品或未填入實收金額", pay("100"));
		assertEquals(0, (int) Ui.get(table::getRowCount));
	}

	@Test
	public void printOpensDialogOnlyAfterFullPayment() {
		price("Bob", "2", "0", "0", "0", "無會員");
		pay("100");
		// Only after full payment does print open a dialog, whatever that dialog is.
		Ui.clickLater(Ui.button(shop, "列印明細"));
		// Java's print dialog, or its "No print service found." message where no printer is set up
		Ui.answer(JOptionPane.OK_OPTION);

		pay("70");
		Ui.clickLater(Ui.button(shop, "列印明細"));
		// dialogShowing runs after the queued click, so a dialog opened by that click would
		// already be showing.
		assertFalse(Ui.dialogShowing());
	}

	@Test
	public void exportWritesTableToCsvOrWarnsWhenEmpty() throws IOException {
		File csv = new File("Custom.csv");
		csv.delete();
		// With an empty table, export warns and writes no file.
		Ui.clickLater(Ui.button(shop, "輸出Excel"));
		assertEquals("沒有資料無法輸出成excel", Ui.answer(JOptionPane.OK_OPTION));
		assertFalse(csv.exists());

		price("Bob", "2", "0", "0", "0", "無會員");
		pay("100");
		Ui.clickLater(Ui.button(shop, "輸出Excel"));
		assertEquals("輸出成功", Ui.answer(JOptionPane.OK_OPTION));
		// Each CSV line, the header included, ends with a comma before the newline, after a
		// leading BOM.
		assertEquals("\ufeff客戶名,紅水數量,藍水數量,橘水數量,綠水數量,總價,會員等級,\nBob,2,0,0,0,100,無會員,\n",
				Files.readString(csv.toPath()));
	}

	@Test
	public void deleteRemovesOnlyTheSelectedRow() {
		price("Bob", "2", "0", "0", "0", "無會員");
		pay("100");
		price("Amy", "0", "1", "0", "0", "無會員");
		pay("100");
		// With no row selected, delete removes nothing.
		Ui.click(Ui.button(shop, "刪資料"));
		assertEquals(2, (int) Ui.get(table::getRowCount));

		Ui.run(() -> table.setRowSelectionInterval(0, 0));
		Ui.click(Ui.button(shop, "刪資料"));
		assertEquals(1, (int) Ui.get(table::getRowCount));
		assertEquals("Amy", Ui.get(() -> table.getValueAt(0, 0)));
	}

	@Test
	public void logoutAsksAndOnYesOpensLogin() {
		Ui.clickLater(Ui.button(shop, "登出"));
		assertEquals("確定要登出?", Ui.answer(JOptionPane.NO_OPTION));
		// Answering NO keeps the shop open.
		assertTrue(Ui.get(shop::isShowing));

		Ui.clickLater(Ui.button(shop, "登出"));
		assertEquals("確定要登出?", Ui.answer(JOptionPane.YES_OPTION));
		Ui.frame("帳號登入");
		assertFalse(Ui.get(shop::isDisplayable));
	}

	@Test
	public void clockShowsDateAndTimeEverySecond() {
		String first = Ui.await(this::clock);
		// Polls until the clock text differs from the first reading; Ui.await gives up after ten
		// seconds.
		String next = Ui.await(() -> {
			String now = clock();
			return first.equals(now) ? null : now;
		});
		assertNotEquals(first, next);
	}
}
