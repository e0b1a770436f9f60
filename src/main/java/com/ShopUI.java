/*
 * Builds a potion order window on a null layout. 計算 parses four quantity fields into a Shop, fills
 * outPut with its lines, and writes the rounded total after the selected membership discount into
 * the read-only pay1. 結帳 compares pay1 with the amount typed in pay2, copies the bill, change and
 * clock time into outPut2, and appends an order row to the JTable. pay1 is the gate shared by both
 * buttons: listeners on the name field, the quantity fields and the membership radios empty it, so
 * checkout only goes through while pay1 holds the total of a successful 計算 for the current inputs.
 * 列印明細 prints outPut2, 輸出Excel writes the table to a CSV file, 刪資料 removes the selected row, and a
 * background thread refreshes the clock label every second.
 */
package com;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PrinterException;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

public class ShopUI extends JFrame {

	private JPanel contentPane;
	private JTextField RV;
	private JTextField BV;
	private JTextField OV;
	private JTextField GV;
	private final ButtonGroup buttonGroup = new ButtonGroup();
	private JTextField nameAc;
	private JTextField pay1;
	private JTextField pay2;
	private JFrame ShopUI;
	JLabel timelb;
	private JTable list;
	/**
	 * Frame-level discount, written only by the 結帳 handler; the 計算 handler declares its own
	 * discount field, so the two never share a value.
	 */
	double discount;                                                                                                                                                                                                                                                                                          
	/**
	 * Membership label written by 結帳 and stored in the table's last column.
	 */
	String member;
	/**
	 * Holds the itemized bill from 計算; 結帳 copies its text into outPut2, and that is what 列印明細
	 * prints.
	 */
	JTextArea outPut;
	JTextArea outPut2;
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		
		// Builds and shows the window on the event dispatch thread.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					ShopUI frame = new ShopUI();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// Builds a second ShopUI without calling setVisible, so it stays hidden; because it is
		// never displayable, its clock loop stops after the first pass.
		SwingUtilities.invokeLater(() -> new ShopUI());
	}

	/**
	 * Create the frame.
	 */public ShopUI() {
		setFont(new Font("Dialog", Font.BOLD, 14));//設定成粗體
		
		setBackground(new Color(128, 64, 0));//背景顏色
		setTitle("KOMAME的藥草屋");//表題
		
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);//設定關閉問題
		setBounds(100, 100, 900, 700);//版面大小長寬X-Y
		//關於內容板面
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/komame.jpg")));//設定視窗圖示
		setContentPane(contentPane);
		// With no layout manager every child keeps exactly the bounds set on it, so moving a
		// control means editing its setBounds numbers.
		contentPane.setLayout(null);
		
		JPanel panel_1 = new JPanel();//小於整版面大小
		panel_1.setBackground(new Color(186, 201, 182));//背景顏色
		panel_1.setBounds(0, 0, 884, 661);//位置跟長度
		contentPane.add(panel_1);
		panel_1.setLayout(null);
		
		// RV, BV, OV and GV are read with Integer.parseInt by both 計算 and 結帳, in that order, as
		// the four counts passed to Shop.
		RV = new JTextField();
		RV.setFont(new Font("Arial", Font.PLAIN, 14));
		RV.setBackground(Color.LIGHT_GRAY);
		RV.setBounds(174, 121, 96, 21);
		panel_1.add(RV);
		RV.setColumns(10);
		
		BV = new JTextField();
		BV.setFont(new Font("Arial", Font.PLAIN, 14));
		BV.setBackground(Color.LIGHT_GRAY);
		BV.setBounds(174, 152, 96, 21);
		BV.setColumns(10);
		panel_1.add(BV);
		
		OV = new JTextField();
		OV.setFont(new Font("Arial", Font.PLAIN, 14));
		OV.setBackground(Color.LIGHT_GRAY);
		OV.setBounds(174, 183, 96, 21);
		OV.setColumns(10);
		panel_1.add(OV);
		
		GV = new JTextField();
		GV.setFont(new Font("Arial", Font.PLAIN, 14));
		GV.setBackground(Color.LIGHT_GRAY);
		GV.setBounds(174, 214, 96, 21);
		GV.setColumns(10);
		panel_1.add(GV);
		
		JLabel lblNewLabel_1 = new JLabel("紅色藥水");
		lblNewLabel_1.setForeground(Color.RED);
		lblNewLabel_1.setBounds(49, 121, 69, 21);
		lblNewLabel_1.setFont(new Font("微軟正黑體", Font.BOLD, 17));
		panel_1.add(lblNewLabel_1);
		
		JLabel lblNewLabel_1_1 = new JLabel("藍色藥水");
		lblNewLabel_1_1.setForeground(new Color(128, 255, 255));
		lblNewLabel_1_1.setBounds(49, 151, 69, 21);
		lblNewLabel_1_1.setFont(new Font("微軟正黑體", Font.BOLD, 17));
		panel_1.add(lblNewLabel_1_1);
		
		JLabel lblNewLabel_1_2 = new JLabel("橙色藥水");
		lblNewLabel_1_2.setForeground(new Color(255, 128, 0));
		lblNewLabel_1_2.setBounds(49, 183, 69, 21);
		lblNewLabel_1_2.setFont(new Font("微軟正黑體", Font.BOLD, 17));
		panel_1.add(lblNewLabel_1_2);
		
		JLabel lblNewLabel_1_3 = new JLabel("錄色藥水");
		lblNewLabel_1_3.setForeground(Color.GREEN);
		lblNewLabel_1_3.setBounds(49, 215, 69, 21);
		lblNewLabel_1_3.setFont(new Font("微軟正黑體", Font.BOLD, 17));
		panel_1.add(lblNewLabel_1_3);
			
		// The ButtonGroup keeps at most one of the three radios selected; memberA starts selected,
		// so if nothing is changed the discount is 1.
		JRadioButton memberA = new JRadioButton("無會員");
		memberA.setBounds(67, 252, 80, 34);
		memberA.setBackground(new Color(186, 201, 182));
		memberA.setFont(new Font("新細明體", Font.BOLD, 13));
		buttonGroup.add(memberA);
		memberA.setSelected(true);
		panel_1.add(memberA);
		
		JRadioButton memberB = new JRadioButton("一般會員");
		memberB.setBounds(176, 252, 80, 34);
		memberB.setBackground(new Color(186, 201, 182));
		memberB.setFont(new Font("新細明體", Font.BOLD, 13));
		buttonGroup.add(memberB);
		panel_1.add(memberB);
		
		JRadioButton memberC = new JRadioButton("高級會員");
		memberC.setBounds(281, 252, 80, 34);
		memberC.setBackground(new Color(186, 201, 182));
		memberC.setFont(new Font("新細明體", Font.BOLD, 13));
		buttonGroup.add(memberC);
		panel_1.add(memberC);
		
		// These price labels are only displayed; the shown code never reads them, and every total
		// comes from Shop.getSum().
		JLabel lblNewLabel_1_4 = new JLabel("50元");
		lblNewLabel_1_4.setForeground(Color.LIGHT_GRAY);
		lblNewLabel_1_4.setBounds(128, 121, 43, 21);
		lblNewLabel_1_4.setFont(new Font("新細明體", Font.BOLD, 14));
		panel_1.add(lblNewLabel_1_4);
		
		JLabel lblNewLabel_1_1_1 = new JLabel("70元");
		lblNewLabel_1_1_1.setForeground(Color.LIGHT_GRAY);
		lblNewLabel_1_1_1.setBounds(128, 151, 43, 21);
		lblNewLabel_1_1_1.setFont(new Font("新細明體", Font.BOLD, 14));
		panel_1.add(lblNewLabel_1_1_1);
		
		JLabel lblNewLabel_1_2_1 = new JLabel("90元");
		lblNewLabel_1_2_1.setForeground(Color.LIGHT_GRAY);
		lblNewLabel_1_2_1.setBounds(128, 183, 43, 21);
		lblNewLabel_1_2_1.setFont(new Font("新細明體", Font.BOLD, 14));
		panel_1.add(lblNewLabel_1_2_1);
		
		JLabel lblNewLabel_1_3_1 = new JLabel("80元");
		lblNewLabel_1_3_1.setForeground(Color.LIGHT_GRAY);
		lblNewLabel_1_3_1.setBounds(128, 215, 43, 21);
		lblNewLabel_1_3_1.setFont(new Font("新細明體", Font.BOLD, 14));
		panel_1.add(lblNewLabel_1_3_1);
		
		JLabel lblNewLabel_1_3_1_1 = new JLabel("瓶");
		lblNewLabel_1_3_1_1.setForeground(Color.LIGHT_GRAY);
		lblNewLabel_1_3_1_1.setBounds(277, 217, 43, 18);
		lblNewLabel_1_3_1_1.setFont(new Font("新細明體", Font.BOLD, 14));
		panel_1.add(lblNewLabel_1_3_1_1);
		
		JLabel lblNewLabel_1_2_1_1 = new JLabel("瓶");
		lblNewLabel_1_2_1_1.setForeground(Color.LIGHT_GRAY);
		lblNewLabel_1_2_1_1.setBounds(277, 185, 43, 18);
		lblNewLabel_1_2_1_1.setFont(new Font("新細明體", Font.BOLD, 14));
		panel_1.add(lblNewLabel_1_2_1_1);
		
		JLabel lblNewLabel_1_1_1_1 = new JLabel("瓶");
		lblNewLabel_1_1_1_1.setForeground(Color.LIGHT_GRAY);
		lblNewLabel_1_1_1_1.setBounds(277, 153, 43, 18);
		lblNewLabel_1_1_1_1.setFont(new Font("新細明體", Font.BOLD, 14));
		panel_1.add(lblNewLabel_1_1_1_1);
		
		JLabel lblNewLabel_1_4_1 = new JLabel("瓶");
		lblNewLabel_1_4_1.setForeground(Color.LIGHT_GRAY);
		lblNewLabel_1_4_1.setBounds(277, 123, 43, 18);
		lblNewLabel_1_4_1.setFont(new Font("新細明體", Font.BOLD, 14));
		panel_1.add(lblNewLabel_1_4_1);
		
		//顯示文字板
		 outPut = new JTextArea();
		outPut.setFont(new Font("微軟正黑體", Font.BOLD, 15));
		outPut.setBackground(Color.LIGHT_GRAY);
		outPut.setForeground(Color.BLACK);
		outPut.setBounds(67, 305, 294, 202);
		panel_1.add(outPut);
		outPut.setEditable(false);
		
		outPut2 = new JTextArea();
		outPut2.setFont(new Font("微軟正黑體", Font.BOLD, 15));
		outPut2.setForeground(Color.BLACK);
		outPut2.setEditable(false);
		outPut2.setBackground(Color.LIGHT_GRAY);
		outPut2.setBounds(520, 249, 300, 255);
		panel_1.add(outPut2);
		
				// The panel's GroupLayout stretches the scroll pane to fill it, so the table uses
				// the panel's whole 410 by 97 area.
				JPanel panel = new JPanel();
				panel.setBounds(67, 539, 410, 97);
				panel_1.add(panel);
				
				JScrollPane scrollPane = new JScrollPane();
				GroupLayout gl_panel = new GroupLayout(panel);
				gl_panel.setHorizontalGroup(
					gl_panel.createParallelGroup(Alignment.LEADING)
						.addComponent(scrollPane, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 423, Short.MAX_VALUE)
				);
				gl_panel.setVerticalGroup(
					gl_panel.createParallelGroup(Alignment.LEADING)
						.addComponent(scrollPane, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 97, Short.MAX_VALUE)
				);
				
				// The table starts with no rows; only 結帳 adds rows and only 刪資料 removes them.
				list = new JTable();
				list.setModel(new DefaultTableModel(
					new Object[][] {
					},
					new String[] {
						"客戶名", "紅水數量", "藍水數量", "橘水數量", "綠水數量", "總價","會員級別"
					}
				));
				scrollPane.setViewportView(list);
				panel.setLayout(gl_panel);
				
				JButton clear = new JButton("清除");
				clear.setBounds(346, 196, 87, 39);
				clear.setFont(new Font("新細明體", Font.BOLD, 14));
				clear.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent e) {
						// Quantities are reset to "0" rather than emptied so they still parse;
						// changing them empties pay1, and pay2 keeps its value.
						RV.setText("0");
						BV.setText("0");
						OV.setText("0");
						GV.setText("0");
						nameAc.setText("");
						outPut.setText("");
						outPut2.setText("");

					}
				});
				panel_1.add(clear);
				
				// These starting zeros are written before the document listener is attached
				// further down, so they fire nothing; pay1 has not been created yet at this point.
				RV.setText("0");
				BV.setText("0");
				OV.setText("0");
				GV.setText("0");
				
				
				
				JButton Cal = new JButton("計算");
				Cal.setBounds(346, 118, 87, 39);
				Cal.setFont(new Font("新細明體", Font.BOLD, 14));
				Cal.addMouseListener(new MouseAdapter() {
					// This field shadows the frame's discount inside this handler.
					private double discount;

					@Override
						public void mouseClicked(MouseEvent e) {
							String nameac = nameAc.getText();
							String rv = RV.getText();
							String bv = BV.getText();
							String ov = OV.getText();
							String gv = GV.getText();
							
							try {
								// parseInt throws NumberFormatException for an empty field, for
								// text such as "2.5" or " 3", and for values beyond the int range,
								// and all of these reach the catch below.
								int a = Integer.parseInt(rv);
								int b = Integer.parseInt(bv);
								int c = Integer.parseInt(ov);
								int d = Integer.parseInt(gv);
								// Negative counts are turned into the same exception so that they
								// share the one error message and reset.
								if (a < 0 || b < 0 || c < 0 || d < 0) {
									throw new NumberFormatException();
								}

								Shop z =new Shop(nameac, a, b, c, d);
								// The discount multiplies the Shop sum: if getSum() returns 500,
								// 一般會員 gives 450 and 高級會員 gives 350.
								if(memberB.isSelected()) {
									discount = 0.9;
								}else if (memberC.isSelected()) {
									discount = 0.7;
								}else {
									discount = 1;
								}							
								 outPut.setText(z.show());

									// A line is appended only for a getter that returns nonzero,
									// so items left at zero do not appear on the bill.
									if(z.getRP() != 0) {
										 outPut.append(z.show2());
									}
									if(z.getBP() != 0) {
										 outPut.append(z.show3());
									}
									if(z.getOP() != 0) {
										 outPut.append(z.show4());
									}
									if(z.getGP() != 0) {
										 outPut.append(z.show5());
									}
								 // Math.round returns a long, so the total text has no decimal
								 // point; for example 500 × 0.7 = 350.0 becomes "350", which 結帳
								 // can read back with Integer.parseInt.
								 outPut.append("\n"
													+ "                    =============\n" + "\t總計:"
													+ Math.round(z.getSum() *discount) + "元\n");
								// The amount due is then checked against pay2 at checkout.
								pay1.setText(Math.round(z.getSum()*discount)+"");
							} catch (NumberFormatException ex) {
								// Any quantity that is empty, negative or not an integer lands here, and
								// every input field is cleared, including the customer name.
								outPut.setText("輸入的數字有誤,\n" + "請再重新輸入大於等於0的整數");
								// Each of these calls that removes text fires the document
								// listener, so pay1 is left empty as well.
								RV.setText("");
								BV.setText("");
								OV.setText("");
								GV.setText("");
								nameAc.setText("");
								
								
							}
							
						}
					});
				panel_1.add(Cal);
				
				JButton off = new JButton("離開");
				off.setBounds(759, 22, 87, 39);
				off.setFont(new Font("新細明體", Font.BOLD, 14));
				off.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent e) {
						// Ends the whole JVM, which also stops the clock thread.
						System.exit(0);
					}
				});
				panel_1.add(off);
				
				JLabel lblNewLabel = new JLabel("KOMAME的魔法藥草");
				lblNewLabel.setForeground(new Color(255, 128, 192));
				lblNewLabel.setBounds(133, 22, 156, 39);
				panel_1.add(lblNewLabel);
				lblNewLabel.setFont(new Font("微軟正黑體", Font.BOLD, 16));
				lblNewLabel.setBackground(Color.WHITE);
				
				//登出
				JButton logOut = new JButton("登出");
				logOut.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent e) {
						int result = JOptionPane.showConfirmDialog(ShopUI, "確定要登出?","提示",JOptionPane.YES_NO_OPTION);
						// Choosing No, or closing the dialog, returns another value and leaves
						// this window open.
						if(result == JOptionPane.YES_OPTION) {
							login lo = new login();
							lo.setVisible(true);
							ShopUI.this.dispose();
						}
					}
				});
				logOut.setFont(new Font("新細明體", Font.BOLD, 14));
				logOut.setBounds(633, 22, 87, 39);
				panel_1.add(logOut);
				
				JLabel lblNewLabel_1_5 = new JLabel("客戶名稱");
				lblNewLabel_1_5.setForeground(new Color(255, 128, 64));
				lblNewLabel_1_5.setFont(new Font("微軟正黑體", Font.BOLD, 17));
				lblNewLabel_1_5.setBounds(81, 74, 69, 21);
				panel_1.add(lblNewLabel_1_5);
				
				 // The name is never checked, so an empty name is accepted and stored as an empty
				 // table cell.
				 nameAc = new JTextField();
				nameAc.setFont(new Font("微軟正黑體", Font.PLAIN, 14));
				nameAc.setColumns(10);
				nameAc.setBackground(Color.LIGHT_GRAY);
				nameAc.setBounds(174, 75, 96, 21);
				panel_1.add(nameAc);
				
				//應付金額
				pay1 = new JTextField();
				pay1.setFont(new Font("Arial", Font.PLAIN, 14));
				// Not editable, so only 計算 fills it and only the listeners below empty it.
				pay1.setEditable(false);
				pay1.setBackground(Color.LIGHT_GRAY);
				pay1.setBounds(626, 96, 96, 21);
				panel_1.add(pay1);
				pay1.setColumns(10);
				// Any change to the order after 計算 empties the amount due, so 結帳 waits for the
				// next 計算 instead of taking a total that no longer fits the order.
				DocumentListener orderChanged = new DocumentListener() {
					// pay1 is never one of the watched fields; a listener that edited the document
					// it listens to would get an IllegalStateException from Swing.
					public void insertUpdate(DocumentEvent e) { pay1.setText(""); }
					public void removeUpdate(DocumentEvent e) { pay1.setText(""); }
					// Plain text fields do not fire attribute changes while the user types, so
					// nothing is needed here.
					public void changedUpdate(DocumentEvent e) { }
				};
				// The listener is attached only after pay1 exists, because each event writes to
				// it.
				for (JTextField field : new JTextField[] { nameAc, RV, BV, OV, GV }) {
					field.getDocument().addDocumentListener(orderChanged);
				}
				for (JRadioButton button : new JRadioButton[] { memberA, memberB, memberC }) {
					// An ItemListener fires for both the deselected radio and the newly selected
					// one, so one switch empties pay1 twice, with the same result.
					button.addItemListener(e -> pay1.setText(""));
				}
				
				
				
				JLabel lblNewLabel_2 = new JLabel("應付金額");
				lblNewLabel_2.setForeground(new Color(0, 255, 64));
				lblNewLabel_2.setFont(new Font("微軟正黑體", Font.BOLD, 16));
				lblNewLabel_2.setBounds(545, 96, 69, 21);
				panel_1.add(lblNewLabel_2);
				
				JLabel lblNewLabel_2_1 = new JLabel("實收金額");
				lblNewLabel_2_1.setForeground(Color.CYAN);
				lblNewLabel_2_1.setFont(new Font("微軟正黑體", Font.BOLD, 16));
				lblNewLabel_2_1.setBounds(545, 141, 69, 21);
				panel_1.add(lblNewLabel_2_1);
				
				// The only editable amount field; its changes do not empty pay1, so the amount
				// received can be retyped and 結帳 pressed again.
				pay2 = new JTextField();
				pay2.setFont(new Font("Arial", Font.PLAIN, 14));
				pay2.setColumns(10);
				pay2.setBackground(Color.LIGHT_GRAY);
				pay2.setBounds(626, 141, 96, 21);
				panel_1.add(pay2);
				
				
				
				JButton checkout = new JButton("結帳");
				checkout.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						
					}
				});
				// The checkout work runs in mouseClicked, which Swing fires when the mouse is
				// pressed and released on the button without moving.
				checkout.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent e) {
						try {
						// 獲取應付金額和實收金額的值
					    int i = Integer.parseInt(pay1.getText());
					    // If pay1 was emptied by an order change or never filled, or if pay2 is
					    // blank or not an integer, parsing throws and the catch shows its combined
					    // message.
					    int j = Integer.parseInt(pay2.getText());


					    if(pay1.getText().equals("")) {
					    	outPut2.setText("\t尚未選擇商品");
					    	return;
					    }
					    // A negative amount received is rejected before any change is computed.
					    if (j < 0) {
					        // 顯示錯誤信息
					    	
					        outPut2.setText("\t實收金額的數字有誤,請輸入大於等於0之整數");
					        return;
					    }
					    // 計算差價
					    int k = i - j;
					    // k is the amount due minus the amount received: with pay1 at 350 and pay2
					    // at 500, k is -150 and 找零:150元 is shown; with pay2 at 300, k is 50 and
					    // the shortfall branch runs instead.
					    if (k <= 0) {
					        outPut2.setText(outPut.getText());
					        outPut2.append("\t找零:" + Math.abs(k) + "元\n" );
					        // The order time is whatever the clock label shows at the click, so it
					        // can trail the real time by up to about a second.
					        outPut2.append("\n      訂單成立時間:" + timelb.getText());
					    } else if (k > 0) {
					        
					        // Returning here means a short payment adds no table row.
					        outPut2.setText("\t還缺少" + k + "元");
					        return;

					    }
					    // 將訂單添加到JTable中
					    DefaultTableModel table = (DefaultTableModel) list.getModel();
					    // The headers are set again on every checkout, and this call names the
					    // last column 會員等級 rather than the constructor's 會員級別.
					    table.setColumnIdentifiers(new Object[]{ "客戶名", "紅水數量", "藍水數量", "橘水數量", "綠水數量","總價","會員等級"});
					   String nameac = nameAc.getText();
					   String rv = RV.getText();
					   String bv = BV.getText();
					   String ov = OV.getText();
					   String gv = GV.getText();

						// These parse because pay1 was non-empty, which means the last 計算
						// succeeded and no quantity field has changed since; any change would have
						// emptied pay1.
						int a = Integer.parseInt(rv);
						int b = Integer.parseInt(bv);
						int c = Integer.parseInt(ov);
					    int d = Integer.parseInt(gv);

					   
					    // A fresh Shop is built from the same inputs so that the row's columns
					    // take the values of getRP through getGP.
					    Shop z =new Shop(nameac, a, b, c, d);
					    // The radio choice cannot differ from the one 計算 used, because switching
					    // it would have emptied pay1.
					    if(memberB.isSelected()) {
							discount = 0.9;
							member = "一般會員";
						}else if (memberC.isSelected()) {
							discount = 0.7;
							member = "高級會員";
							
						}else {
							discount = 1;
							member = "無會員";
						}	
					    // The total is stored as the rounded discounted sum, the same expression
					    // that Calculate writes to pay1.
					    table.addRow(new Object[]{nameac,z.getRP(),z.getBP(),z.getOP(),z.getGP(),(int) Math.round(z.getSum() *discount),member});
					   
					} catch (NumberFormatException ex) {
					    // 捕獲數字格式異常並顯示錯誤信息
					    outPut2.setText("\t尚未選擇商品或未填入實收金額");
					}

						
						
					}
				});
				checkout.setFont(new Font("新細明體", Font.BOLD, 14));
				checkout.setBounds(635, 192, 87, 39);
				panel_1.add(checkout);

				
				JButton PR = new JButton("列印明細");
				PR.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent e) {
					    try {
					        // 獲取應付金額和實收金額的值
					        int i = Integer.parseInt(pay1.getText());
					        // Uses the same parsing and checks as 結帳; any parse failure is
					        // swallowed by the catch below.
					        int j = Integer.parseInt(pay2.getText());

					        if(pay1.getText().equals("")) {
					        	return;
					        }
					        if (j < 0) {
					        	return;
					        }
					        // 計算差價
					        int k = i - j;
					        // Printing happens only when the amount received covers the amount
					        // due, but it does not require 結帳 to have been pressed, so outPut2
					        // prints whatever text it holds at that moment.
					        if (k <= 0) {
					        	// print() opens the system print dialog and blocks until printing
					        	// finishes or is cancelled.
					        	outPut2.print();
					        }
							} catch (PrinterException e1) {
								e1.printStackTrace();
							} catch (NumberFormatException e1) {
								// Before 計算 or without 實收金額 there is nothing to print, as in the checks above.
							}
					}
				});
				PR.setFont(new Font("新細明體", Font.BOLD, 14));
				PR.setBounds(697, 555, 96, 39);
				panel_1.add(PR);
				
				timelb = new JLabel("");
				timelb.setFont(new Font("微軟正黑體 Light", Font.BOLD, 16));
				timelb.setForeground(new Color(255, 128, 64));
				timelb.setHorizontalAlignment(SwingConstants.CENTER);
				timelb.setBackground(Color.LIGHT_GRAY);
				timelb.setBounds(319, 0, 184, 36);
				panel_1.add(timelb);
				// Must come after timelb is created, because the thread's first pass posts an
				// update to it.
				updateDateTime();

				
				JButton excelOutput = new JButton("輸出Excel");
				excelOutput.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent e) {
						// 判斷有沒有資料，如果沒有警告使用者
						if(list.getRowCount() == 0) {
							JOptionPane.showMessageDialog(null, "沒有資料無法輸出成excel");
						}
						else {
							TableModel model;
							// 取得list的model
							model = list.getModel();
							
							BufferedWriter out;
							try {
								// The file name is relative to the working directory, and
								// FileOutputStream replaces any earlier Custom.csv.
								out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("Custom.csv"), "UTF-8"));
								// 加入這個char 可讓excel 不會亂碼
								out.write(0xFEFF);
								// 把欄位的名稱印出來
								for(int i = 0; i < model.getColumnCount(); i++) {
									// Every header and cell is followed by a comma, including the
									// last; a value with a comma or quote is quoted.
									out.write(model.getColumnName(i) + ",");
								}
								// Each row ends with a plain "\n" line feed.
								out.write("\n");
								// 把其他資料印出來
								for(int i = 0; i < model.getRowCount(); i++) {
									for(int j = 0; j < model.getColumnCount(); j++) {
										String value = model.getValueAt(i, j).toString();
										if (value.contains(",") || value.contains("\"")) {
											// Quotes are doubled and the value is wrapped in
											// quotes, so 小,明 is written as "小,明" and a"b as
											// "a""b".
											value = "\"" + value.replace("\"", "\"\"") + "\"";
										}
										out.write(value + ",");
									}
									out.write("\n");
								}
								out.flush();
								// The success dialog appears only after the stream is closed; an
								// IOException at any earlier step skips to the catch.
								out.close();
								JOptionPane.showMessageDialog(null, "輸出成功");
							} catch (IOException e1) {
								e1.printStackTrace();
								JOptionPane.showMessageDialog(null, "將資料匯出時發生錯誤！");
							}
						}
					}
				});
				excelOutput.setFont(new Font("新細明體", Font.BOLD, 14));
				excelOutput.setBounds(557, 555, 96, 39);
				panel_1.add(excelOutput);
				
				JButton delete = new JButton("刪資料");
				// With nothing selected, getSelectedRow returns -1 and nothing is removed; no row
				// sorter is set, so the view index is also the model row.
				delete.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent e) {
				        // 獲取所選行的索引
				        int selectedRow = list.getSelectedRow();

				        // 檢查是否有行被選擇
				        if (selectedRow != -1) {
				            // 獲取JTable的DefaultTableModel
				            DefaultTableModel table = (DefaultTableModel) list.getModel();

				            // 移除選擇的行
				            table.removeRow(selectedRow);
				        }
					}
				});
				delete.setFont(new Font("新細明體", Font.BOLD, 14));
				delete.setBounds(390, 468, 87, 39);
				panel_1.add(delete);
				
				JLabel BG = new JLabel("背景圖片");
				BG.setForeground(new Color(255, 128, 192));
				BG.setIcon(new ImageIcon(this.getClass().getResource("/bg.jpg")));
				BG.setBounds(0, 0, 884, 661);
				// Added last, so in this null-layout panel the background label sits behind every
				// earlier component, and Swing paints those on top of it.
				panel_1.add(BG);
		
	}
    
    // 每秒在背景執行緒更新日期時間
    private void updateDateTime() {
        // A new thread is started for each frame; each pass formats the current time as yyyy-MM-dd
        // HH:mm:ss.
        Thread updateThread = new Thread(() -> {
            // The loop ends once the frame is disposed (登出); its first pass runs before
            // the frame is shown.
            do {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String dateTime = dateFormat.format(new Date());
                // The label is updated on the event dispatch thread, where Swing components are
                // meant to be changed.
                SwingUtilities.invokeLater(() -> timelb.setText(dateTime));
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt is only printed; the loop keeps running while the frame is
                    // displayable.
                    e.printStackTrace();
                }
            } while (isDisplayable());
        });
        updateThread.start();
    }
}
