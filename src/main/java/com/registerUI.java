/*
 * Shows the registration window, laid out like the sign-in window, and appends new
 * account,password rows to Account.csv. A click on the register button first rejects input holding
 * a comma or line break. It then creates the file with a BOM and header row when the file is
 * absent, and rejects an account whose trimmed name matches the first field of an existing line;
 * otherwise it appends the row. The return button reopens the login frame and disposes this one.
 */
package com;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Scanner;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class registerUI extends JFrame {

	private JPanel contentPane;
	private JTextField addAC;
	private JTextField addPW;
	private JLabel lblNewLabel;
	private JLabel lblNewLabel_1;
	private JFrame login;
	private JLabel lblNewLabel_2;
	private JLabel loginBG;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					registerUI frame = new registerUI();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
		
	}
	/**
	 * Create the frame.
	 */
	public registerUI() {
		setTitle("帳號註冊");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 803, 625);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(null);
		setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/komame.jpg")));
		
		JPanel panel = new JPanel();
		panel.setBounds(0, 0, 787, 586);
		contentPane.add(panel);
		panel.setLayout(null);
		
		
		
		JButton loginBtn = new JButton("返回登入");
		loginBtn.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				login lo = new login();
				lo.setVisible(true);
				// Disposing only after the login frame is visible keeps a displayable window open,
				// so the application keeps running.
				registerUI.this.dispose();
			}
		});
		loginBtn.setBounds(249, 356, 112, 39);
		panel.add(loginBtn);loginBtn.setFont(new Font("微軟正黑體", Font.BOLD, 15));
		
		
		addAC = new JTextField();
		addAC.setColumns(10);
		addAC.setBounds(309, 230, 160, 30);
		panel.add(addAC);
		
		addPW = new JTextField();
		addPW.setColumns(10);
		addPW.setBounds(309, 285, 160, 30);
		panel.add(addPW);
		
		

		
		lblNewLabel = new JLabel("帳號/Account  :");
		lblNewLabel.setForeground(new Color(255, 128, 64));
		lblNewLabel.setFont(new Font("微軟正黑體", Font.BOLD, 15));
		lblNewLabel.setBounds(183, 229, 116, 30);
		panel.add(lblNewLabel);
		
		lblNewLabel_1 = new JLabel("密碼/Password:");
		lblNewLabel_1.setForeground(new Color(255, 128, 64));
		lblNewLabel_1.setFont(new Font("微軟正黑體", Font.BOLD, 15));
		lblNewLabel_1.setBounds(183, 285, 116, 30);
		panel.add(lblNewLabel_1);
		
		lblNewLabel_2 = new JLabel("歡迎蒞臨 KOMAME的藥草屋");
		lblNewLabel_2.setForeground(Color.MAGENTA);
		lblNewLabel_2.setFont(new Font("微軟正黑體", Font.BOLD, 18));
		lblNewLabel_2.setBounds(273, 96, 235, 39);
		panel.add(lblNewLabel_2);
		
		
		
		JButton exitBtn = new JButton("離開/Exit");
		exitBtn.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				System.exit(0);
			}
		});
		JButton add = new JButton("註冊");
		add.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Stored untrimmed, while the duplicate check and login both trim: " AAA" is
				// refused if AAA exists, and if it is stored it still logs in as AAA.
				String account = addAC.getText();
		        String password = addPW.getText();

		        // The row format has no quoting, so a password such as a,b would be written as
		        // three fields and login would read only a as the password.
		        if (containsSeparator(account) || containsSeparator(password)) {
		            JOptionPane.showMessageDialog(null, "帳號或密碼不可包含逗號或換行，註冊失敗！");
		            return;
		        }

		        try {
					File file = new File("Account.csv");
		            // Read before the FileWriter opens, because append mode creates a missing file
		            // and exists would then report true, skipping the header.
		            boolean fileExists = file.exists();
		            FileWriter fileWriter = new FileWriter(file, true);
		            BufferedWriter writer = new BufferedWriter(fileWriter);

		            if (!fileExists) {
		                // Add BOM at the beginning of the file
		                writer.write("\ufeff");
		                // This is the line login skips before comparing rows.
		                writer.write("帳號,密碼");
		                writer.newLine();
		            }

		            // The scan reads the file on disk; text still held in the BufferedWriter, such
		            // as a header just written to a new file, is not seen until close flushes it.
		            if (checkDuplicateAccount(file, account)) {
		                JOptionPane.showMessageDialog(null, "帳號已存在，註冊失敗！");
		            } else {
		                writer.write(account + "," + password);
		                writer.newLine();
		                JOptionPane.showMessageDialog(null, "註冊成功！");
		            }

		            // Closing flushes the buffered header and row to the file.
		            writer.close();
		        } catch (IOException ex) {
		            ex.printStackTrace();
		            JOptionPane.showMessageDialog(null, "將資料匯出時發生錯誤！");
		        }
			}
		});
		add.setFont(new Font("微軟正黑體", Font.BOLD, 15));
		add.setBounds(414, 356, 112, 39);
		panel.add(add);
		
		
		exitBtn.setFont(new Font("微軟正黑體", Font.BOLD, 15));
		exitBtn.setBounds(635, 39, 112, 39);
		panel.add(exitBtn);
		
		// Added last, so it is painted behind the controls.
		loginBG = new JLabel("登入背景圖片");
		loginBG.setIcon(new ImageIcon(getClass().getResource("/bg.jpg")));
		loginBG.setBounds(0, 0, 787, 586);
		panel.add(loginBG);
	}
	
	/**
	 * Scans every line, header included, and returns true at the first line whose trimmed first
	 * field equals the trimmed account; a line like "," splits to an empty array, which the length
	 * guard skips.
	 */
	private boolean checkDuplicateAccount(File file, String account) throws IOException {
	    // Check if the account already exists in the file
	    Scanner scanner = new Scanner(file);
	    while (scanner.hasNextLine()) {
	        String line = scanner.nextLine();
	        String[] values = line.split(",");
	        if (values.length > 0 && values[0].trim().equals(account.trim())) {
	            scanner.close();
	            return true;

	        }
	    }
	    scanner.close();
	    return false;

	}

	/**
	 * Carriage returns count too, since a line reader also ends a line at a carriage return and
	 * the row would split there.
	 */
	private static boolean containsSeparator(String value) {
	    return value.indexOf(',') >= 0 || value.indexOf('\n') >= 0 || value.indexOf('\r') >= 0;
	}

}
